/*
 * Binds UserInfoActivity's four annotated fields and routes taps on six views to its
 * onViewClicked. The constructor looks up each required view in source and assigns the back
 * button, title, portrait and nickname fields. It also keeps every clickable view in a private
 * field next to a debounced listener. unbind reverses this once: it nulls the activity's fields,
 * detaches the listeners and releases its own references.
 */
package com.ixtetro.ttqian.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove listeners. For the four rows and the logout button this is the
     * only reference kept, since the activity has no field for them.
     */
    private View viewLeftBtn;
    private View viewPortraitRow;
    private View viewNicknameRow;
    private View viewAccountInfoRow;
    private View viewPasswordRow;
    private View viewLogoutButton;

    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlayout_withdraw_back_btn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
        target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_withdraw_back_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        viewLeftBtn = view;
        // The shared debounce drops clicks on any debounced view until its posted re-enable runs,
        // so a double tap on a row or on logout opens only one screen or dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_withdraw_title, "field 'txtviewTitle'", TextView.class);
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.user_logo_portrait, "field 'imgPortrait'", ImageView.class);
        target.textNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'textNickName'", TextView.class);
        // The description names only the method because this row is bound for clicks but not
        // stored on the activity; a missing id still throws at bind time.
        view = Utils.findRequiredView(source, R.id.rlayout_portrait_row, "method 'onViewClicked'");
        viewPortraitRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_nickname_row, "method 'onViewClicked'");
        viewNicknameRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_account_info_row, "method 'onViewClicked'");
        viewAccountInfoRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_password_row, "method 'onViewClicked'");
        viewPasswordRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_logout_button, "method 'onViewClicked'");
        viewLogoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated call finds target already null and throws rather than calling into released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;
        target.imgPortrait = null;
        target.textNickName = null;

        // Removing each listener drops its captured target, so the views no longer keep the
        // activity reachable.
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewPortraitRow.setOnClickListener(null);
        viewPortraitRow = null;
        viewNicknameRow.setOnClickListener(null);
        viewNicknameRow = null;
        viewAccountInfoRow.setOnClickListener(null);
        viewAccountInfoRow = null;
        viewPasswordRow.setOnClickListener(null);
        viewPasswordRow = null;
        viewLogoutButton.setOnClickListener(null);
        viewLogoutButton = null;

        // Cleared last so a second unbind trips the check above.
        this.target = null;
    }
}
