/*
 * Keeps a RecyclerView row with the same two ids as LoadMoreHolder, text_more and content, bound
 * in the constructor through ButterKnife so each lookup happens once.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

public class LoadNoMoreHolder  extends RecyclerView.ViewHolder {

    @BindView(R.id.text_more)
    TextView textMore;

    @BindView(R.id.content)
    public View content;

    public LoadNoMoreHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
