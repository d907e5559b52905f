/*
 * Binds the review comment screen's views into the activity's fields and routes clicks on the back
 * image to onViewClicked; unbind undoes both. The constructor needs every id to be present in
 * source. unbind clears the fields, then the listener, then target, so it can run only once.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmReviewCommentActivity_ViewBinding<T extends FilmReviewCommentActivity> implements Unbinder {

    protected T target;

    private View imgLeftView;

    /**
     * Lookups run in the order written, so the first missing id throws and leaves the fields after
     * it unset.
     */
    public FilmReviewCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // img_left is both a field and a click source, so it is found once, cast for the field,
        // and kept in imgLeftView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new FilmReviewCommentActivity_ViewBinding$1(this, target));
        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.layout_list_header, "field 'titleLayout'", ConstraintLayout.class);
        target.filmCoverImgView = Utils.findRequiredViewAsType(source, R.id.img_film_cover, "field 'filmCoverImgView'", ImageView.class);
        target.filmTitleView = Utils.findRequiredViewAsType(source, R.id.film_title_view, "field 'filmTitleView'", TextView.class);
        target.authorNameView = Utils.findRequiredViewAsType(source, R.id.author_name_view, "field 'authorNameView'", TextView.class);
        target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call throws here instead of reaching
        // the nulled imgLeftView.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.imgLeft = null;
        target.titleView = null;
        target.titleLayout = null;
        target.filmCoverImgView = null;
        target.filmTitleView = null;
        target.authorNameView = null;
        target.commentContainer = null;
        // Detaching the listener drops the view's reference to the activity.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        this.target = null;
    }
}
