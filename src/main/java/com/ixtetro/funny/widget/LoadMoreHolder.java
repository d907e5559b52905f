/*
 * Holds a RecyclerView footer row with a package-visible text and a public content view, both
 * bound by ButterKnife when the holder is constructed.
 */
package com.ixtetro.funny.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.ixtetro.ttqian.R;

/* Holder for "加载更多"项
 */

public class LoadMoreHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_more)
    TextView textMore;

    @BindView(R.id.content)
    public View content;

    public LoadMoreHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
