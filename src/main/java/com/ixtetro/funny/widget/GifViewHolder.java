/*
 * Base RecyclerView view holder for GIF items: subclasses supply the GIF drawable and its view. An
 * autoPlay flag, true by default, is stored for callers to read and change.
 */
package com.ixtetro.funny.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.droidsonroids.gif.GifImageView;

public abstract class GifViewHolder extends RecyclerView.ViewHolder {

    public GifViewHolder(View itemView) {
        super(itemView);
    }

    public abstract pl.droidsonroids.gif.GifDrawable getGifImage();
    public abstract GifImageView getGifView();

    boolean autoPlay = true;

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
