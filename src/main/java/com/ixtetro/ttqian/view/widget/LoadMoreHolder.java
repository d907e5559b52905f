/*
 * Wraps one RecyclerView row and keeps its text_more TextView and content view, bound once in the
 * constructor via ButterKnife; textMore is package-private, content public.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

public class LoadMoreHolder  extends RecyclerView.ViewHolder {

    @BindView(R.id.text_more)
    TextView textMore;

    @BindView(R.id.content)
    public View content;

    public LoadMoreHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
