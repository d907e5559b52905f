/*
 * Supplies the rows of ShareBoard. The constructor picks a locale-specific ShareItem list once.
 * onCreateViewHolder inflates one of two item layouts. onBindViewHolder sizes the icon, shows or
 * hides the label, and installs a click handler that turns the item's type code into one
 * ShareChannel call. The handler reads the listener field when the click happens, so a listener
 * set later through setLisenter also serves rows that were already bound.
 */
package com.ixtetro.funny.share;

import android.support.constraint.ConstraintLayout;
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
import com.ixtetro.ttqian.data.bean.Language;

import java.util.List;

public class ShareBoardAdapter extends RecyclerView.Adapter {

    ShareChannel listener;
    List<ShareItem> list;

    boolean showName;
    int iconWidth;
    boolean includeMoreItems;
    boolean includeExtraItems;
    int txtColor;
    boolean useLargeLayout;

    /**
     * The listener argument may be null; clicks are ignored until setLisenter supplies one.
     */
    public ShareBoardAdapter(boolean showName, boolean includeExtraItems, int iconWidth, boolean includeMoreItems, int txtColor, boolean useLargeLayout, ShareChannel listener) {
        this.showName = showName;
        this.iconWidth = iconWidth;
        this.includeMoreItems = includeMoreItems;
        this.txtColor = txtColor;
        this.useLargeLayout = useLargeLayout;
        this.includeExtraItems = includeExtraItems;
        // Simplified Chinese locales get the Chinese item set and every other locale gets the
        // English one. The two include flags decide which extra entries each set contains. Nothing
        // in this class rebuilds the list afterwards.
        list = Language.fromLocale() == Language.SIMPLIFIED_CHINESE ? ShareItem.getChineseShareItems(includeExtraItems, includeMoreItems) : ShareItem.getEnShareItems(includeExtraItems, includeMoreItems);
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShareViewHolder sbHolder = (ShareViewHolder) holder;
        // When shown, the label text comes from the item's string resource and takes txtColor.
        // When hidden, GONE also removes its space from the layout.
        if (showName) {
            sbHolder.shareNameTxtView.setVisibility(View.VISIBLE);
            sbHolder.shareNameTxtView.setText(sbHolder.shareNameTxtView.getContext().getString(list.get(position).getTxt_id()));
            sbHolder.shareNameTxtView.setTextColor(txtColor);
        } else {
            sbHolder.shareNameTxtView.setVisibility(View.GONE);
        }
        // Gives every icon a square box of iconWidth pixels, whatever the item layout declares; an
        // iconWidth of 140 gives 140 by 140 px.
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(iconWidth, iconWidth);
        sbHolder.shareIcon.setLayoutParams(params1);
        sbHolder.shareIcon.setImageResource(list.get(position).getIcon_id());
        // The handler captures the position passed to this bind call and looks up that list entry
        // when clicked.
        sbHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                // Dispatch by the share item's type
                switch (list.get(position).getType()) {
                    // Types 3, 1, 0 and 2 call shareLinkType4, shareLinkType0, shareLinkType1 and
                    // shareLinkType8. Types 5, 6, 7 and 9 call shareInternal, shareOther,
                    // shareInstagram and shareWhatsApp. Any other type falls through with no call.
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
        // useLargeLayout picks item_share_board3 over item_share_board2. Passing parent with
        // attachToRoot false keeps the XML layout params and leaves adding the view to
        // RecyclerView.
        View itemView = useLargeLayout ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_board3, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_board2, parent, false);
        return new ShareViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (list == null) return 0;
        return list.size();
    }

    public void setLisenter(ShareChannel lisenter) {
        this.listener = lisenter;
    }

    /**
     * Its constructor binds shareIcon and shareNameTxtView by id, so both are set before any bind
     * call reaches them.
     */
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
