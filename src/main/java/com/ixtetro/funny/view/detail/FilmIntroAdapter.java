/*
 * Turns one film page into a vertical list of up to four sections: intro text, actors, videos and
 * reviews. setFilm stores the page and rebuilds itemTypes, in which each entry is a view type (0
 * intro, 1 actors, 2 videos, 3 reviews). getItemViewType reads that list by position, and
 * onCreateViewHolder turns each type into the matching holder. onBindViewHolder dispatches on the
 * holder class. The actor, video and review sections each install a nested RecyclerView with its
 * own adapter, and their clicks are forwarded to the DetailView2 listener. The expanded flag,
 * changed through setExpanded, decides whether a long intro is shown cut or whole.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Celebrity;
import com.ixtetro.funny.model.FilmPage;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.view.home.HomeItemListener;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.content.ContextCompat;

public class FilmIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives actor, film, video and expand-toggle events and is set through setListener; the
     * actor callback and the intro toggle skip the call when it is null.
     */
    DetailView2 listener;
    private FilmPage film;

    /**
     * Read fresh on every intro bind, so a change only shows once setExpanded triggers a rebind.
     */
    boolean expanded=false;

    /**
     * One view type per row, in display order: row n shows section itemTypes.get(n). Once a film
     * is set, intro and actors are always present, while videos and reviews are present only when
     * their lists are non-empty.
     */
    private List<Integer> itemTypes=new ArrayList<>();

    /**
     * Every bind creates a new horizontal LinearLayoutManager and a new FilmActorAdapter over the
     * film's stars, so the actor row is rebuilt from the current film on each rebind.
     */
    private void bindActors(ActorHolder viewHolder, int position) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.recyclerActor.getContext(), LinearLayoutManager.HORIZONTAL,false);
        viewHolder.recyclerActor.setLayoutManager(layoutManager);
        FilmActorAdapter adapter = new FilmActorAdapter(film.getFilm_detail().getStars());
        adapter.setListener(new ReviewCallback() {
            @Override
            public void onActorClick(Celebrity celebrity) {
                if (listener != null) {
                    listener.onActorClick(celebrity);
                }
            }
        });
        viewHolder.recyclerActor.setAdapter(adapter);
    }


    /**
     * Intros of 80 characters or fewer are shown unchanged. A longer intro gets a trailing label
     * string, made clickable by a span, which asks for the opposite of the current expanded state.
     */
    private void bindIntro(final IntroHolder viewHolder, int position) {
        if (film == null) {
            return;
        }

        String desc = film.getFilm_detail().getIntro();

        StringBuilder stringBuilder = new StringBuilder();
        // Long intros end with a clickable toggle that asks the listener to expand or collapse them
        if (desc.length() > 80) {
            TtApplication.getAppContext();
            // Collapsed state: keep only the first 80 characters and append the collapsed-state
            // label. For example, a 200-character intro shows characters 0 to 79 followed by the
            // label.
            if(!expanded){
                stringBuilder.append(desc.substring(0, 80));
                final String word = stringBuilder.append(viewHolder.textDesc.getContext().getString(2131624240)).toString();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                SpannableStringBuilder spannableString = new SpannableStringBuilder(word);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            // The span only makes a request. expanded itself changes when
                            // setExpanded is called, and the rebind that follows redraws the text
                            // with the other label.
                            listener.onExpandToggle(!expanded);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Gives the label its own color and removes the default underline that a
                        // ClickableSpan would draw.
                        ds.setColor(ContextCompat.getColor(viewHolder.textDesc.getContext(), 2131034231));
                        ds.setUnderlineText(false);
                    }
                };
                int start = word.indexOf(viewHolder.textDesc.getContext().getString(2131624240));
                // The span covers only the appended label, from its start index to start plus the
                // label's length, so taps on the intro text itself do nothing.
                spannableString.setSpan(clickableSpan, start, start +viewHolder.textDesc.getContext().getString(2131624240).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
                // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick and the
                // label behaves as plain text.
                viewHolder.textDesc.setMovementMethod(LinkMovementMethod.getInstance());

                viewHolder.textDesc.setText(spannableStringBuilder);
            }else{
                // Expanded state: the whole intro followed by the expanded-state label, made
                // clickable in the same way.
                stringBuilder.append(desc);
                final String word = stringBuilder.append(viewHolder.textDesc.getContext().getString(2131624239)).toString();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                SpannableStringBuilder spannableString = new SpannableStringBuilder(word);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onExpandToggle(!expanded);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(viewHolder.textDesc.getContext(), 2131034231));
                        ds.setUnderlineText(false);
                    }
                };
                int start = word.indexOf(viewHolder.textDesc.getContext().getString(2131624239));
                spannableString.setSpan(clickableSpan, start, start +viewHolder.textDesc.getContext().getString(2131624239).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
                viewHolder.textDesc.setMovementMethod(LinkMovementMethod.getInstance());

                viewHolder.textDesc.setText(spannableStringBuilder);
            }

        }else {
            // Short intros get neither a span nor a toggle.
            viewHolder.textDesc.setText(desc);
        }

    }


    /**
     * Vertical list of the film's reviews. Tapping a review passes its FilmRecommend to
     * listener.onFilmClick, and ad callbacks do nothing.
     */
    private void bindReviews(ReviewHolder viewHolder, int position) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.recyclerReview.getContext());
        viewHolder.recyclerReview.setLayoutManager(layoutManager);
        viewHolder.recyclerReview.setAdapter(new ReviewListAdapter(film.getFilm_reviews(), new HomeItemListener() {
            @Override
            public void onItemClick(View view, FilmRecommend review) {
                listener.onFilmClick(review);
            }

            @Override
            public void onAdShow() {

            }
        }));
    }

    /**
     * Horizontal list over film.getVideos(); a tap on a video passes its MovieItem to
     * listener.onVideoClick.
     */
    private void bindVideos(VideoHolder holder, int position) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.recyclerVideo.getContext(), LinearLayoutManager.HORIZONTAL,false);
        holder.recyclerVideo.setLayoutManager(layoutManager);
        FilmVideoAdapter adapter = new FilmVideoAdapter(film.getVideos(), new StoryCallback() {
            @Override
            public void onVideoClick(MovieItem movieItem) {
                listener.onVideoClick(movieItem);
            }
        });
       holder.recyclerVideo.setAdapter(adapter);
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntroHolder) {
            bindIntro((IntroHolder) holder, position);
        } else if (holder instanceof ActorHolder) {
            bindActors((ActorHolder) holder, position);
       } else if (holder instanceof VideoHolder) {
           bindVideos((VideoHolder) holder,position);
        } else if (holder instanceof ReviewHolder) {
            bindReviews((ReviewHolder) holder, position);
        }
    }


    /**
     * Replaces the film and rebuilds the section list. For example, a page with videos but no
     * reviews gives itemTypes [0, 1, 2], which makes three rows. filmDto must not be null, because
     * its videos and reviews are read right away.
     */
    public void setFilm(FilmPage filmDto) {
        this.film=filmDto;
        itemTypes.clear();
        notifyDataSetChanged();

        itemTypes.add(0);
        itemTypes.add(1);
        if(this.film.getVideos()!=null&&!this.film.getVideos().isEmpty()){
            itemTypes.add(2);
        }

          if(this.film.getFilm_reviews()!=null&&!this.film.getFilm_reviews().isEmpty()){
            itemTypes.add(3);
        }
    }

    public void setListener(DetailView2 listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to a layout and a holder; a type outside 0 to 3 falls back to the
        // intro layout and IntroHolder.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427583, parent, false);
                return new IntroHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427581, parent, false);
                return new ActorHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427586, parent, false);
                return new VideoHolder(view);
            }

            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427584, parent, false);
                return new ReviewHolder(view);
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427583, parent, false);
        return new IntroHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds every row: bindIntro runs again with the new state, and the
     * nested adapters of the other sections are rebuilt too.
     */
    public void setExpanded(boolean expand) {
        this.expanded = expand;
        notifyDataSetChanged();
    }

    static class IntroHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_desc)
        TextView textDesc;

        public IntroHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    static class ActorHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_actor)
        RecyclerView recyclerActor;

        public ActorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ReviewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_review)
        RecyclerView recyclerReview;


        public ReviewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_video)
        RecyclerView recyclerVideo;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getItemCount() {
        // Zero rows until setFilm is first called; after that, one row per itemTypes entry, which
        // gives 2 to 4 rows.
        if (film == null) {
            return 0;
        }
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type is the same value that onCreateViewHolder later switches on.
        return itemTypes.get(position);
    }
}
