/*
 * Lists up to five source links in a RecyclerView and, while there are fewer than five, adds one
 * extra row for adding a source. getItemCount and getItemViewType use the same threshold, so the
 * extra row is always the last position. onCreateViewHolder picks the layout from the view type,
 * and onBindViewHolder fills either kind of holder. Clicks go to a CommentDialogView: a source row
 * passes its link to showHint, and the add row calls show unless the FilmDownloadInfo marks a link
 * as already added.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.FilmDownloadInfo;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

import java.util.List;

public class SourcesAdapter extends RecyclerView.Adapter {

    /**
     * Source links in display order; only the first five are ever shown.
     */
    List<String> list;
    /**
     * Only its add-link flag is read, to choose the add row's state.
     */
    FilmDownloadInfo source;
    CommentDialogView listener;

    // While fewer than five sources exist, the row after them is the "add" row
    @Override
    public int getItemViewType(int position) {
        if (list.size() < 5) {
            return position == list.size() ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == 1)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_source_add, parent, false);
            return new AddViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_source, parent, false);
        return new SourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SourceViewHolder) {
            bindSourceHolder((SourceViewHolder) holder, position);
        } else if (holder instanceof AddViewHolder) {
            bindAddHolder((AddViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // With 3 links this returns 4 rows: positions 0 to 2 for links and 3 for the add row. With
        // 0 links it returns 1, the add row alone. With 7 links it returns 5, with no add row.
        if (list.size() < 5) {
            return list.size() + 1;
        } else {
            return 5;
        }
    }

    private void bindSourceHolder(SourceViewHolder holder, int position) {

        String sourceLink = list.get(position);
        holder.textLike.setText(sourceLink);

        // The link is captured on each bind, so a recycled row reports the link it currently
        // shows.
        holder.content.setOnClickListener(v -> onSourceClick(sourceLink, v));

    }

    private void bindAddHolder(AddViewHolder holder, int position) {


        // Both branches set visibility, text, color and the click listener, because a recycled add
        // row may still carry the other state.
        if(source.isAdd_link()==true){

            holder.imgAdd.setVisibility(View.GONE);
            holder.textState.setText(R.string.comment_dialog_view_text_pending);
            holder.textState.setTextColor(ContextCompat.getColor(TtApplication.getAppContext(), R.color.back_hint_color));
            // A no-op listener replaces any earlier onAddClick, so tapping a pending row does
            // nothing.
            holder.llayoutState.setOnClickListener(SourcesAdapter::onNoopClick);

        }else{

            holder.imgAdd.setVisibility(View.VISIBLE);
            holder.textState.setTextColor(ContextCompat.getColor(TtApplication.getAppContext(), R.color.front_current_color));
            holder.textState.setText(R.string.comment_dialog_view_text_add_source);
            holder.llayoutState.setOnClickListener(this::onAddClick);
        }

    }

    private static void onNoopClick(View v) {
    }

    private void onAddClick(View v) {
        listener.show();
    }

    private void onSourceClick(String source, View v) {
        listener.showHint(source);
    }

    static class SourceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_like)
        TextView textLike;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.content)
        ConstraintLayout content;

        public SourceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.text_state)
        TextView textState;
        @BindView(R.id.llayout_state)
        LinearLayout llayoutState;
        @BindView(R.id.content)
        ConstraintLayout content;

        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
