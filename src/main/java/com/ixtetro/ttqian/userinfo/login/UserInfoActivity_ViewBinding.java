/*
 * Binds UserInfoActivity's five view fields from source and sends taps on the cancel button and
 * the deregister row to onCancelBtnClicked and onUnregistLayoutClicked through debouncing
 * listeners. unbind clears the fields, detaches both listeners and nulls target, so it works once
 * and throws on a repeat call.
 */
package com.ixtetro.ttqian.userinfo.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    protected T target;

    private View cancelBtnView;
    private View unregistLayoutView;

    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout without cancel_btn, or where it is not a TextView, fails
        // here at bind time.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onCancelBtnClicked'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelBtnClicked(v);
            }
        });
        target.userImgView = Utils.findRequiredViewAsType(source, R.id.user_portrait_img_view, "field 'userImgView'", CircleImageView.class);
        target.nickNameTxtView = Utils.findRequiredViewAsType(source, R.id.nick_name_txt_view, "field 'nickNameTxtView'", TextView.class);
        target.genderTxtView = Utils.findRequiredViewAsType(source, R.id.gener_txt_view, "field 'genderTxtView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unregist_layout, "field 'unregistLayout' and method 'onUnregistLayoutClicked'");
        target.unregistLayout = Utils.castView(view, R.id.unregist_layout, "field 'unregistLayout'", LinearLayout.class);
        unregistLayoutView = view;
        // Debounced, so a quick double tap reaches onUnregistLayoutClicked once and does not stack
        // two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUnregistLayoutClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cancelBtn = null;
        target.userImgView = null;
        target.nickNameTxtView = null;
        target.genderTxtView = null;
        target.unregistLayout = null;

        // The listeners reach target through their anonymous classes; removing them lets the
        // activity be released.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        unregistLayoutView.setOnClickListener(null);
        unregistLayoutView = null;

        this.target = null;
    }
}
