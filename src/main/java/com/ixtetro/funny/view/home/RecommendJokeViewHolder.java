/*
 * Binds one joke Post to a recycled card. It fills the author, the text and the counts, and shows
 * a three-column picture grid only when the joke has pictures. Taps on the text, through both the
 * read-more view's own callback and a plain click listener, and taps on the comment count all
 * report the joke to HomeItemSelector. Taps on pictures are handled by JokeImgAdapter with the
 * HomeTagView.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.widget.OnTextClickListener;
import com.ixtetro.funny.widget.ReadMoreTextView;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

/**
 * Joke card of the recommend feed (category 5): author, text with "read more", a grid of its
 * pictures, and the up and comment counts. A tap on the text or the comment count selects the
 * joke; a tap on a picture hands the pictures to the tag view.
 */
public class RecommendJokeViewHolder extends RecyclerView.ViewHolder {

    CircleImageView authorImgView;
    TextView authorNameView;
    ReadMoreTextView contentTxtView;
    RecyclerView conentImgRecycler;
    TextView upNumberView;
    TextView commentNumView;

    HomeItemSelector listener;
    HomeTagView imageClickListener;

    public RecommendJokeViewHolder(View itemView, HomeItemSelector listener, HomeTagView imageClickListener) {
        super(itemView);
        authorImgView = itemView.findViewById(R.id.authorImgView);
        authorNameView = itemView.findViewById(R.id.authorNameView);
        contentTxtView = itemView.findViewById(R.id.contentTxtView);
        conentImgRecycler = itemView.findViewById(R.id.conentImgRecycler);
        upNumberView = itemView.findViewById(R.id.upNumberView);
        commentNumView = itemView.findViewById(R.id.commentNumView);
        this.listener = listener;
        this.imageClickListener = imageClickListener;
    }

    public void bindJoke(final Post joke) {
        // With no author, the name and avatar are left as they were, so a recycled card keeps the
        // previous joke's author.
        if (joke.getAuthor() != null) {
            authorNameView.setText(joke.getAuthor().getName());
            GlideApp.with(authorImgView).load(joke.getAuthor().getPortrait()).placeholder(R.drawable.icon_default_avatar).into(authorImgView);
        }
        // BufferType.NORMAL hands the text over as a plain, non-editable, non-spannable buffer.
        contentTxtView.setText(joke.getContent(), TextView.BufferType.NORMAL);
        // Counts are shown as raw numbers, with no shortening.
        upNumberView.setText(String.valueOf(joke.getUp()));
        commentNumView.setText(String.valueOf(joke.getComment()));

        // A null or empty picture list hides the grid with GONE, so it takes no space.
        if (joke.getPics() != null && joke.getPics().size() > 0) {
            conentImgRecycler.setVisibility(View.VISIBLE);
            // A new grid manager and adapter are created on each bind, so no state carries over
            // from the joke bound before.
            conentImgRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            conentImgRecycler.setAdapter(new JokeImgAdapter(joke.getPics(), imageClickListener));
        } else {
            conentImgRecycler.setVisibility(View.GONE);
        }

        // ReadMoreTextView takes its own click callback through setLisenter, and a normal
        // OnClickListener is set as well. Both lead to onItemSelected.
        contentTxtView.setLisenter(new OnTextClickListener() {
            @Override
            public void onTextClick(View view) {
                if (listener != null) {
                    listener.onItemSelected(joke);
                }
            }
        });
        // One listener is shared by the text and the comment count. The final joke it captures is
        // the one from the latest bind.
        View.OnClickListener selectListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is checked at tap time, so a holder built with no selector ignores
                // taps.
                if (listener != null) {
                    listener.onItemSelected(joke);
                }
            }
        };
        contentTxtView.setOnClickListener(selectListener);
        commentNumView.setOnClickListener(selectListener);
    }
}
