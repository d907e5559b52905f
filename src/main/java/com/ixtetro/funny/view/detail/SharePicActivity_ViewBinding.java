/*
 * Wires a SharePicActivity to its layout. The constructor fills closeBtn, shareImgView and
 * shareBoardLayout and routes close clicks to onViewClicked. unbind nulls the fields and detaches
 * the listener.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.widget.LongImageView;
import com.ixtetro.ttqian.R;

public class SharePicActivity_ViewBinding<T extends SharePicActivity> implements Unbinder {
    protected T target;

    /**
     * Held separately so unbind can still remove the click listener after the activity's closeBtn
     * field is nulled.
     */
    private View closeBtnView;

    public SharePicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
        target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        closeBtnView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shareImgView = Utils.findRequiredViewAsType(source, R.id.share_img_view, "field 'shareImgView'", LongImageView.class);
        target.shareBoardLayout = Utils.findRequiredViewAsType(source, R.id.share_board_layout, "field 'shareBoardLayout'", ShareBoard.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.closeBtn = null;
        target.shareImgView = null;
        target.shareBoardLayout = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

        this.target = null;
    }
}
