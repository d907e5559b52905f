/*
 * Fills one film review row with the film's intro as title, the author's name and portrait, and
 * the poster, and passes the film to a HomeItemListener on click. ButterKnife.bind in the
 * constructor fills the @BindView fields, so it must finish before bindData runs. The holder is
 * reused across list positions. Each bindData call therefore clears the poster request left by the
 * previous bind, then loads the new poster into a file and builds either a GifDrawable or a
 * BitmapDrawable from it.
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

import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.widget.GifViewHolder;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.view.widget.CircleImageView;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FilmReviewListViewHolder extends GifViewHolder {
    @BindView(R.id.img_poster)
    GifImageView imgPoster;
    @BindView(R.id.cardContent)
    CardView cardContent;
    @BindView(R.id.filmReviewTitle)
    TextView filmReviewTitle;
    @BindView(R.id.imgView_author_img)
    CircleImageView authorImgView;
    @BindView(R.id.txtview_author_name)
    TextView authorNameView;
    @BindView(R.id.filmReviewContainer)
    ConstraintLayout filmReviewContainer;

    /**
     * Holds the poster request from the latest bindData so the next bind on this reused holder can
     * cancel it; without that, a slow earlier download could land in a row now showing another
     * film.
     */
    private com.bumptech.glide.request.target.SimpleTarget<File> posterTarget;

    public FilmReviewListViewHolder(View itemView) {
        super(itemView);
        // Until this assigns the @BindView fields they are null, so no field may be used earlier.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public GifDrawable getGifImage() {
        return null;
    }

    @Override
    public GifImageView getGifView() {
        return null;
    }

    public void bindData(final int position, final FilmRecommend film, final HomeItemListener listener) {
        filmReviewTitle.setText(film.getIntro());

        String authorName=null;

        // When isUpped is true, the author's name is passed as the format argument of
        // string_hasstar_author_name; otherwise the raw name is shown.
        if(film.isUpped()){
            authorName= TtApplication.getAppContext().getString(R.string.string_hasstar_author_name,film.getAuthor().getName());
        }
        else{
            authorName=film.getAuthor().getName();
        }
        authorNameView.setText(authorName);
        GlideApp.with(authorImgView).load(film.getAuthor().getPortrait()).placeholder(R.drawable.author_img_default).into(authorImgView);
        if (posterTarget != null) {
            GlideApp.with(imgPoster).clear(posterTarget);
        }
        // asFile delivers the cached file rather than a decoded bitmap, so the same file can be
        // opened as an animated GifDrawable or decoded as a bitmap below.
        posterTarget = GlideApp.with(imgPoster).asFile().load(film.getPoster()).into(new com.bumptech.glide.request.target.SimpleTarget<File>() {

            @Override
            public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> transition) {
                try {
                    Drawable drawable;
                    // GIF posters get rounded corners and only play when autoplay is on
                    if(film.getPoster().lastIndexOf(".gif")>0) {
                        drawable = new GifDrawable(resource);
                        ((GifDrawable)drawable).setCornerRadius(8);
                        ((GifDrawable)drawable).setCallback(new pl.droidsonroids.gif.MultiCallback());
                        if(!isAutoPlay())
                        {
                            ((GifDrawable)drawable).stop();
                        }
                    }
                    else{
                        // This BitmapDrawable constructor decodes the image from the file path on
                        // disk.
                        drawable = new BitmapDrawable(TtApplication.getAppContext().getResources(),resource.getAbsolutePath());
                    }
                    imgPoster.setImageDrawable(drawable);
                } catch (IOException e) {
                    Log.e("gif", "exception");
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });

        // A new listener replaces the old one on every bind, so a click always reports the film
        // bound most recently to this holder.
        filmReviewContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,film);
            }
        });
    }

}
