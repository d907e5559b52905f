/*
 * A simpler share-icon adapter. It sets only the icon image and the label's visibility, with no
 * sizing, text or colour, and routes clicks through the same type-to-channel switch as
 * ShareBoardAdapter. It has no constructor or setters here, so list, showName and listener keep
 * their Java defaults (null, false, null) unless code in the package assigns them. getItemCount
 * returns 0 while list is null.
 */
package com.ixtetro.funny.share;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.ShareItem;
import com.ixtetro.ttqian.R;

import java.util.List;

public class ShareIconAdapter extends RecyclerView.Adapter {


    ShareChannel listener;
    List<ShareItem> list;

    boolean showName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShareViewHolder sbHolder = (ShareViewHolder) holder;
        // With showName false the label is GONE; the label text is never set in this class.
        sbHolder.shareNameTxtView.setVisibility(showName ? View.VISIBLE : View.GONE);
        sbHolder.shareIcon.setImageResource(list.get(position).getIcon_id());
        sbHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no channel is set.
                if (listener == null) return;
                // Dispatch by the share item's type
                switch (list.get(position).getType()) {
                    case 3:
                        listener.shareLinkType4();
                        break;
                    case 1:
                        listener.shareLinkType0();
                        break;
                    case 5:
                        listener.shareInternal();
                        break;
                    case 7:
                        listener.shareInstagram();
                        break;
                    case 9:
                        listener.shareWhatsApp();
                        break;
                    case 0:
                        listener.shareLinkType1();
                        break;
                    case 6:
                        listener.shareOther();
                        break;
                    case 2:
                        listener.shareLinkType8();
                        break;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, LayoutInflater ignores the layout_ attributes of the item's root view,
        // and RecyclerView assigns its default params instead.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_icon, null);
        return new ShareViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.share_icon)
        ImageView shareIcon;
        @BindView(R.id.share_name_txt)
        TextView shareNameTxtView;

        ShareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
