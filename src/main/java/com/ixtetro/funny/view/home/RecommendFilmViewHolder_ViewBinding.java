/*
 * Copies five views from an inflated layout into a RecommendFilmViewHolder's fields, and clears
 * them again on unbind. Construction is marked for the UI thread, and each lookup is required, so
 * a missing id or a wrong view type fails at bind time. Only one unbind is allowed.
 */
package com.ixtetro.funny.view.home;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

import pl.droidsonroids.gif.GifImageView;

public class RecommendFilmViewHolder_ViewBinding<T extends RecommendFilmViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendFilmViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", GifImageView.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", CardView.class);
    target.filmReviewTitle = Utils.findRequiredViewAsType(source, R.id.film_review_title, "field 'filmReviewTitle'", TextView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorNameView'", TextView.class);
    target.filmReviewContainer = Utils.findRequiredViewAsType(source, R.id.film_review_container, "field 'filmReviewContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPoster = null;
    target.cardContent = null;
    target.filmReviewTitle = null;
    target.authorNameView = null;
    target.filmReviewContainer = null;

    // Dropping the reference is what marks the bindings as cleared.
    this.target = null;
  }
}
