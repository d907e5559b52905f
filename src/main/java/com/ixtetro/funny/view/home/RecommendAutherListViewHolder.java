/*
 * Holds one home row that shows a horizontal strip of authors. Each bindAuthors call builds a
 * fresh horizontal layout manager and a new RecommendAuthorListAdapter over the given authors,
 * passing on the listener received at construction. Rebinding a recycled row therefore replaces
 * the previous adapter instead of updating it.
 */
package com.ixtetro.funny.view.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Author;

import java.util.List;

public class RecommendAutherListViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131230800)
    RecyclerView authorRecyclerView;

    @BindView(2131230802)
    TextView authorTitleView;

    LinearLayoutManager layoutManager;

    /**
     * Passed on to every author cell and to the more cell in the strip.
     */
    HomeCardListener listener;

    public RecommendAutherListViewHolder(View itemView, HomeCardListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bindAuthors(Context context, List<Author> authors) {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecommendAuthorListAdapter authorListAdapter = new RecommendAuthorListAdapter(context, authors, listener);
        authorRecyclerView.setLayoutManager(layoutManager);
        authorRecyclerView.setAdapter(authorListAdapter);
    }
}
