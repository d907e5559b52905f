/*
 * Fills the picture field of a picture row holder through Butter Knife when constructed, and
 * clears that field again on unbind.
 */
package com.ixtetro.funny.view.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class JokeImgAdapter$PicViewHolder_ViewBinding<T extends JokeImgAdapter.PicViewHolder> implements Unbinder {
    protected T target;

    public JokeImgAdapter$PicViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.picImgView = Utils.findRequiredViewAsType(source, R.id.img_conent_pic, "field 'picImgView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.picImgView = null;

        // Dropping the target makes any later unbind call throw, so each binding can be cleared
        // only once.
        this.target = null;
    }
}
