/*
 * Glide target for the blurred backdrop on MovieShare's card. When the poster bitmap has loaded,
 * Blurry blurs it with radius 20 using the share's activity and sets the result into the given
 * ImageView.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.blurry.Blurry;

class PosterBlurTarget extends SimpleTarget<Bitmap> {
    final MovieShare share;
    final ImageView imageView;

    PosterBlurTarget(MovieShare share, ImageView imageView) {
        this.share = share;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Blurry.with(this.share.activity).radius(20).from(resource).into(this.imageView);
    }
}
