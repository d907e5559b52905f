/*
 * Fills the five view fields of a resource row holder from the row's layout, and clears them again
 * on unbind. The constructor needs every id to be present in source. unbind works only once,
 * because it clears target and throws on a second call.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmResourceAdapter$ResourceViewHolder_ViewBinding<T extends FilmResourceAdapter.ResourceViewHolder> implements Unbinder {

    protected T target;

    public FilmResourceAdapter$ResourceViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // No listeners are set here; the adapter attaches click handlers to textLike and
        // copyPassBtn each time a row is bound.
        target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.passTextView = Utils.findRequiredViewAsType(source, R.id.pass_text_view, "field 'passTextView'", TextView.class);
        target.copyPassBtn = Utils.findRequiredViewAsType(source, R.id.copy_pass_btn, "field 'copyPassBtn'", TextView.class);
        target.passLayout = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'passLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.textLike = null;
        target.imgRight = null;
        target.passTextView = null;
        target.copyPassBtn = null;
        target.passLayout = null;
        this.target = null;
    }
}
