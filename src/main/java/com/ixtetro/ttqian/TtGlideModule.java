package com.ixtetro.ttqian;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp, GlideRequests and
 * GlideRequest from it.
 */
@GlideModule
public final class TtGlideModule extends AppGlideModule {
}
