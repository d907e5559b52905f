/*
 * Binds one article item into a recommended-film card: the intro text, an author label, and a
 * poster that Glide downloads as a cached file and decodes into either an animated GifDrawable or
 * a BitmapDrawable. The constructor injects the views through ButterKnife, so bind() relies on
 * those fields already being set. The GifViewHolder base controls playback through getGifImage()
 * and getGifView(), which expose whatever drawable the poster view currently holds. isAutoPlay()
 * decides whether a freshly decoded GIF is stopped at once. Clicks on the review container go to
 * an optional listener.
 */
package com.ixtetro.funny.view.home;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.widget.GifViewHolder;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.MultiCallback;

public class RecommendFilmViewHolder extends GifViewHolder {
    @BindView(R.id.img_poster)
    GifImageView imgPoster;
    @BindView(R.id.card_content)
    CardView cardContent;
    @BindView(R.id.film_review_title)
    TextView filmReviewTitle;
    @BindView(R.id.author_name)
    TextView authorNameView;
    @BindView(R.id.film_review_container)
    ConstraintLayout filmReviewContainer;

    /**
     * May be null; the click handler checks it before each call.
     */
    HomeCardListener listener;
    public RecommendFilmViewHolder(View itemView, HomeCardListener listener) {
        super(itemView);
        // Fills every @BindView field from itemView; bind() and the getters assume they are
        // non-null afterwards.
        ButterKnife.bind(this, itemView);
        this.listener=listener;
    }

    public void bind(final ArticleItem film) {
        filmReviewTitle.setText(film.getIntro());
        // Author type 0 shows the bare name; any other type wraps the name in the
        // film_review_author format string.
        if(film.getAuthor().getType()==0){
            authorNameView.setText(film.getAuthor().getName());
        }else {
            authorNameView.setText(TtApplication.getAppContext().getString(R.string.film_review_author,film.getAuthor().getName()));
        }


        // The DATA disk cache keeps the original downloaded bytes, so onResourceReady receives the
        // raw poster file rather than a re-encoded image.
        GlideApp.with(imgPoster).asFile().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .load(film.getPoster()).into(new CustomViewTarget<GifImageView, File>(imgPoster) {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(final File resource, Transition<? super File> transition) {
                try
                {
                    GifDrawable gifDrawable = new GifDrawable(resource);
                    // This radius is 8 raw pixels, while the second block converts 8 dp to pixels.
                    gifDrawable.setCornerRadius(8.0F);
                    if (!isAutoPlay()) {
                        gifDrawable.stop();
                    }
                    getView().setImageDrawable(gifDrawable);
                }  catch (IOException e) {
                    Log.e("gif","exception");
                }
                try
                {
                    Drawable drawable;
                    // The decoder is chosen from the poster text: "a/b.gif" gives index 3, so the
                    // GIF branch runs; ".gif" found only at position 0, or not at all, sends the
                    // file to the bitmap branch.
                    if (film.getPoster().lastIndexOf(".gif")>0){
                        GifDrawable gifDrawable = new GifDrawable(resource);
                        drawable=gifDrawable;
                        gifDrawable.setCornerRadius(AppUtil.dipToPx(TtApplication.getAppContext(), 8));
                        gifDrawable.setCallback(new MultiCallback());
                        if (!isAutoPlay()) {
                            gifDrawable.stop();
                        }
                        getView().setImageDrawable(drawable);
                    }else {
                        // Decodes the cached file by its absolute path using the application's
                        // resources for density.
                        drawable=new BitmapDrawable(TtApplication.getAppContext().getResources(),resource.getAbsolutePath());
                        getView().setImageDrawable(drawable);
                    }
                }  catch (IOException e) {
                    Log.e("gif","exception");
                }

            }
        });
        filmReviewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onHeaderClick(film);
                }
            }
        });
    }

    /**
     * Returns null while the poster holds no drawable or a BitmapDrawable, so base-class callers
     * must check before controlling playback.
     */
    @Override
    public GifDrawable getGifImage() {
        if (imgPoster != null && imgPoster.getDrawable() instanceof GifDrawable) {
            return (GifDrawable) imgPoster.getDrawable();
        }
        return null;
    }

    @Override
    public GifImageView getGifView() {
        return imgPoster;
    }

    @Override
    public void setAutoPlay(boolean autoPlay){
        super.setAutoPlay(autoPlay);
    }
}
