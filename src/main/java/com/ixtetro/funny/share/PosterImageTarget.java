/*
 * Glide target for the share card's poster that shades the loaded bitmap and sets it on the card's
 * image view. The shading starts at a height scaled down from the bitmap's own height by the card
 * width, so the gradient covers the poster's lower part.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;

class PosterImageTarget extends SimpleTarget<Bitmap> {

    final SharePresenter owner;
    final int width;
    final ImageView imageView;

    PosterImageTarget(SharePresenter presenter, int width, ImageView imageView) {
        super();
        owner = presenter;
        this.width = width;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        int height = resource.getHeight();
        // Scales the height by (width - 98dp) / width, multiplying before the integer division to
        // keep precision; e.g. width 990px, 98dp = 294px at density 3, bitmap height 600 gives 600
        // * 696 / 990 = 421, so the gradient starts at row 421.
        height = height * (width - AppUtil.dipToPx(TtApplication.getAppContext(), 98)) / width;
        imageView.setImageBitmap(owner.applyGradient(resource, height));
    }
}
