// Stand-in for the image loader the app hands to BannerLayout (obfuscated as com.shizhefei.view.indicator.h in the
// code): loads each banner URL with Glide.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements BannerLayout.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
