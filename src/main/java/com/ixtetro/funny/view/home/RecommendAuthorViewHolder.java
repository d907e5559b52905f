/*
 * Shows one author in the horizontal strip: name, signature and portrait, with the portrait loaded
 * through GlideApp. Each bind replaces the click listeners, so a recycled holder always acts on
 * the author it was last bound to. Every click goes to the HomeCardListener given at construction
 * and is dropped when that listener is null.
 */
package com.ixtetro.funny.view.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Author;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.view.widget.CircleImageView;

public class RecommendAuthorViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131230891)
    CircleImageView circleImageView;
    @BindView(2131230798)
    TextView authorNameView;
    @BindView(2131230801)
    TextView authorSignatureView;
    @BindView(2131231104)
    Button followBtn;

    HomeCardListener listener;

    public RecommendAuthorViewHolder(Context context, View itemView, HomeCardListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bindAuthor(final Author author) {
        authorNameView.setText(author.getName());
        authorSignatureView.setText(author.getSign());

        GlideApp.with(circleImageView).load(author.getPortrait()).into(circleImageView);

        // Tapping the portrait passes the author to onStoryShown.
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStoryShown(author);
                }
            }
        });

        // 0: not followed yet
        if (author.getFollowState() == 0) {
            // Follow state 0 sets one label and routes the button to onStoryClick; any other state
            // sets the other label and routes the button to onStoryAction.
            followBtn.setText(2131624248);
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStoryClick(author);
                    }
                }
            });
        } else {
            followBtn.setText(2131624253);
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStoryAction(author);
                    }
                }
            });
        }

    }
}
