/*
 * A view holder for a loading row. The constructor has ButterKnife bind the spinner image and the
 * content view from the item view. startLoadingAnimation loads the rotate animation with the
 * application context and starts it on the image.
 */
package com.ixtetro.funny.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

public class LoadingHolder  extends RecyclerView.ViewHolder {
    @BindView(R.id.img_loading)
    ImageView imgLoading;

    @BindView(R.id.content)
    public View content;

    public LoadingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void startLoadingAnimation(){
        // Each call loads a fresh Animation instance before starting it.
        Animation animation = AnimationUtils.loadAnimation(TtApplication.getAppContext() , R.anim.ttq_animation_rotate);
        imgLoading.startAnimation(animation);
    }
}
