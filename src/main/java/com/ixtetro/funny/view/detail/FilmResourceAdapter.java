/*
 * Shows a list of resource links with one row per entry. Tapping the link text copies the link and
 * tapping the copy button copies the pass, and each copy is followed by a toast.
 * onCreateViewHolder inflates a row whose views ButterKnife binds. onBindViewHolder fills the row
 * from the entry at that position and attaches listeners that hold the position. The pass area is
 * hidden when an entry has no pass.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.ResourceLink;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.ClipboardHelper;
import com.ixtetro.util2.ToastUtil;

import java.util.List;

public class FilmResourceAdapter extends RecyclerView.Adapter {

    /**
     * The listeners share this list and call list.get(position) when clicked, so changing the list
     * without rebinding makes a click copy whatever entry now sits at that index.
     */
    List<ResourceLink> list;

    DetailMarkerTwo listener;

    public FilmResourceAdapter(List<ResourceLink> list, DetailMarkerTwo listener) {
        super();
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only ResourceViewHolder, so this check always passes for
        // holders this adapter created.
        if (holder instanceof ResourceViewHolder) {
            ResourceViewHolder viewHolder = (ResourceViewHolder) holder;
            viewHolder.textLike.setText(list.get(position).getLink());
            viewHolder.textLike.setOnClickListener(new CopyLinkClickListener(this, position));
            // A null pass and an empty pass both count as no pass. For example, a pass of "" sets
            // passLayout to GONE, so the row collapses instead of leaving blank space. The copy
            // listener is set only when a pass is shown.
            if (list.get(position).getPass() == null || list.get(position).getPass().length() == 0) {
                viewHolder.passLayout.setVisibility(View.GONE);
            } else {
                viewHolder.passLayout.setVisibility(View.VISIBLE);
                viewHolder.passTextView.setText(list.get(position).getPass());
                viewHolder.copyPassBtn.setOnClickListener(new CopyPassClickListener(this, position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detail_resource_two, parent, false);
        return new ResourceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class CopyLinkClickListener implements View.OnClickListener {

        final FilmResourceAdapter viewHolder;

        final int position;

        CopyLinkClickListener(FilmResourceAdapter viewHolder, int i) {
            super();
            this.viewHolder = viewHolder;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            // The link is read from the adapter's list at click time, using the stored position.
            ClipboardHelper.getInstance().copyText(viewHolder.list.get(position).getLink());
            ToastUtil.showToast(TtApplication.getAppContext(), TtApplication.getAppContext().getString(R.string.success_copy));
        }
    }

    static class CopyPassClickListener implements View.OnClickListener {

        final FilmResourceAdapter viewHolder;

        final int position;

        CopyPassClickListener(FilmResourceAdapter viewHolder, int i) {
            super();
            this.viewHolder = viewHolder;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            ClipboardHelper.getInstance().copyText(viewHolder.list.get(position).getPass());
            ToastUtil.showToast(TtApplication.getAppContext(), TtApplication.getAppContext().getString(R.string.success_copy_pass));
        }
    }

    static class ResourceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_like)
        TextView textLike;

        @BindView(R.id.img_right)
        ImageView imgRight;

        @BindView(R.id.pass_text_view)
        TextView passTextView;

        @BindView(R.id.copy_pass_btn)
        TextView copyPassBtn;

        @BindView(R.id.layout_pass)
        ConstraintLayout passLayout;

        ResourceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
