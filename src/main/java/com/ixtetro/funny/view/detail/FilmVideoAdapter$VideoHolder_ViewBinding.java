/*
 * Fills the three view fields of a video row holder from its layout and clears them on unbind.
 * Every id must exist in source, because findRequiredViewAsType throws otherwise. A second unbind
 * call throws because target is already null.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmVideoAdapter$VideoHolder_ViewBinding<T extends FilmVideoAdapter.VideoHolder> implements Unbinder {

    protected T target;

    public FilmVideoAdapter$VideoHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
        target.filmTitleView = Utils.findRequiredViewAsType(source, R.id.film_video_title_view, "field 'filmTitleView'", TextView.class);
        target.filmLengthView = Utils.findRequiredViewAsType(source, R.id.film_length_view, "field 'filmLengthView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target is how a repeat unbind call is detected.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.imgPortrait = null;
        target.filmTitleView = null;
        target.filmLengthView = null;
        this.target = null;
    }
}
