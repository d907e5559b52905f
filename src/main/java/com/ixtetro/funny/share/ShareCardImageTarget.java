/*
 * Glide target for the card's poster: it darkens the lower part with the presenter's gradient,
 * then shows the bitmap in the card's image view.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.ttqian.TtApplication;

class ShareCardImageTarget extends SimpleTarget<Bitmap> {

    final int cardWidth;
    final ImageView imageView;
    final StoryShareDialogPresenter presenter;

    ShareCardImageTarget(StoryShareDialogPresenter presenter, int cardWidth, ImageView imageView) {
        this.presenter = presenter;
        this.cardWidth = cardWidth;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        int top = cardWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 172);
        // Scales the offset from card pixels to bitmap rows: with cardWidth 1050, 172 dp as 516 px
        // and a height of 1200, top becomes 534 * 1200 / 1050 = 610 after integer division.
        top = (top * resource.getHeight()) / cardWidth;
        presenter.applyGradient(resource, top);
        imageView.setImageBitmap(resource);
    }
}
