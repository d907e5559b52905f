/*
 * Assigns the six view fields of a FilmReviewListViewHolder from a row view and clears them again
 * on unbind. Each lookup throws if the id is missing or the view has a different class. No
 * listeners are set, so unbind only nulls the fields and then its own target. A second unbind call
 * therefore throws.
 */
package com.ixtetro.funny.view.home;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class FilmReviewListViewHolder_ViewBinding<T extends FilmReviewListViewHolder> implements Unbinder {
  protected T target;

  public FilmReviewListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted strings only name the field in the exception raised when a lookup fails.
    target.filmReviewContainer = Utils.findRequiredViewAsType(source, R.id.filmReviewContainer, "field 'filmReviewContainer'", ConstraintLayout.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", GifImageView.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'cardContent'", CardView.class);
    target.filmReviewTitle = Utils.findRequiredViewAsType(source, R.id.filmReviewTitle, "field 'filmReviewTitle'", TextView.class);
    target.authorImgView = Utils.findRequiredViewAsType(source, R.id.imgView_author_img, "field 'authorImgView'", CircleImageView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.txtview_author_name, "field 'authorNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.filmReviewContainer = null;
    target.imgPoster = null;
    target.cardContent = null;
    target.filmReviewTitle = null;
    target.authorImgView = null;
    target.authorNameView = null;
    // Nulling target last is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
