/*
 * Connects SettingActivity's @BindView fields and @OnClick methods to the inflated layout. The
 * constructor looks up every view by id in source, casts it to the field's type and stores it on
 * the target. It also attaches debouncing click listeners that call onLeftLayoutClicked,
 * onPrivacyLayoutClicked and onUserAgreementClicked. Utils.findRequiredView and castView throw
 * when an id is missing or has the wrong type, quoting the given description, so a layout change
 * that drops or retypes one of these ids fails at bind time. unbind reverses all of this and can
 * run once.
 */
package com.ixtetro.ttqian.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared last in unbind; a null here is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Only the three views that get click listeners are kept, so unbind can detach exactly those
     * listeners.
     */
    private View leftLayoutView;
    private View privacyLayoutView;
    private View userAgreementLayoutView;

    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.imgbtnLeft = Utils.findRequiredViewAsType(source, R.id.imgbtn_left, "field 'imgbtnLeft'", ImageButton.class);
        // Uses findRequiredView and then castView, not findRequiredViewAsType, because this view
        // serves both a field and a click method and is needed as a plain View for the listener.
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onLeftLayoutClicked'");
        target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        leftLayoutView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset
        // has run on the main thread, so a quick double tap reaches onLeftLayoutClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftLayoutClicked(v);
            }
        });
        target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
        target.txtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_right, "field 'txtbtnRight'", TextView.class);
        target.imgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_right, "field 'imgbtnRight'", ImageButton.class);
        target.rlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'rlayoutRightBtn'", RelativeLayout.class);
        target.userImgView = Utils.findRequiredViewAsType(source, R.id.user_portrait_img_view, "field 'userImgView'", CircleImageView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
        target.userIdView = Utils.findRequiredViewAsType(source, R.id.user_id_view, "field 'userIdView'", TextView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
        target.weixinNameView = Utils.findRequiredViewAsType(source, R.id.weixin_name_view, "field 'weixinNameView'", TextView.class);
        // Same two-step pattern as the left layout: one lookup feeds both the privacyLayout field
        // and the onPrivacyLayoutClicked listener.
        view = Utils.findRequiredView(source, R.id.privacy_layout, "field 'privacyLayout' and method 'onPrivacyLayoutClicked'");
        target.privacyLayout = Utils.castView(view, R.id.privacy_layout, "field 'privacyLayout'", RelativeLayout.class);
        privacyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyLayoutClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement_layout, "field 'userAgreementLayout' and method 'onUserAgreementClicked'");
        target.userAgreementLayout = Utils.castView(view, R.id.user_agreement_layout, "field 'userAgreementLayout'", RelativeLayout.class);
        userAgreementLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAgreementClicked(v);
            }
        });
        target.versionTxtView = Utils.findRequiredViewAsType(source, R.id.version_txt_view, "field 'versionTxtView'", TextView.class);
        target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
        // weixinLoginBtn, userInfoLayout and measureLayout are only found here; their listeners
        // come from SettingActivity.updateUserInfo, not from this class.
        target.weixinLoginBtn = Utils.findRequiredViewAsType(source, R.id.weixin_login_btn, "field 'weixinLoginBtn'", Button.class);
        target.measureLayout = Utils.findRequiredViewAsType(source, R.id.measure_layout, "field 'measureLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgbtnLeft = null;
        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;
        target.txtbtnRight = null;
        target.imgbtnRight = null;
        target.rlayoutRightBtn = null;
        target.userImgView = null;
        target.userNameView = null;
        target.userIdView = null;
        target.userInfoLayout = null;
        target.weixinNameView = null;
        target.privacyLayout = null;
        target.userAgreementLayout = null;
        target.versionTxtView = null;
        target.aboutLayout = null;
        target.weixinLoginBtn = null;
        target.measureLayout = null;

        leftLayoutView.setOnClickListener(null);
        leftLayoutView = null;
        privacyLayoutView.setOnClickListener(null);
        privacyLayoutView = null;
        userAgreementLayoutView.setOnClickListener(null);
        userAgreementLayoutView = null;

        // Cleared last so that the null check above stays false until all other cleanup is done.
        this.target = null;
    }
}
