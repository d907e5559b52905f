/*
 * Plain row holder that keeps a reference to the MimoAdsManager that created it.
 */
package com.ixtetro.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MimoAdViewHolder extends RecyclerView.ViewHolder {

    final MimoAdsManager manager;

    public MimoAdViewHolder(MimoAdsManager manager, View view) {
        super(view);
        this.manager = manager;
    }
}
