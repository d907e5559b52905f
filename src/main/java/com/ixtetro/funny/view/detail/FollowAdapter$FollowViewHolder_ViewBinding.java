/*
 * Copies four views from an inflated follow row into the matching FollowViewHolder fields, and
 * clears them again on unbind. The constructor fails fast through Utils.findRequiredViewAsType
 * when a view id is absent or has the wrong type. unbind may run only once: a second call finds
 * target null and throws.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FollowAdapter$FollowViewHolder_ViewBinding<T extends FollowAdapter.FollowViewHolder> implements Unbinder {
    protected T target;

    public FollowAdapter$FollowViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgProtrait = Utils.findRequiredViewAsType(source, R.id.img_protrait, "field 'imgProtrait'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.userSignView = Utils.findRequiredViewAsType(source, R.id.user_sign_view, "field 'userSignView'", TextView.class);
        target.btnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'btnState'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the holder's references to the row views.
        target.imgProtrait = null;
        target.textName = null;
        target.userSignView = null;
        target.btnState = null;

        this.target = null;
    }
}
