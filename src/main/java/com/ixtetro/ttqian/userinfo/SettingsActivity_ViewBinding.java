/*
 * Connects a settings screen's views to its activity. The constructor looks up each required view
 * by id in source and stores it in the matching field of the target. For the seven clickable rows
 * it also attaches a debounced listener that passes the clicked view to the target's single
 * onViewClicked method. Those clickable views are kept in private fields so that unbind can later
 * detach their listeners, clear the target's fields and drop its own references, which it may do
 * only once.
 */
package com.ixtetro.ttqian.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove click listeners. Views without a listener, such as the title
     * and both version labels, are not held here.
     */
    private View viewLeftBtn;
    private View viewAccountAndSecret;
    private View viewSuggestAndFeeback;
    private View viewPrivacyAggreement;
    private View viewCheckUpdate;
    private View viewAboutUs;
    private View viewScoreUs;

    public SettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, if source has no
        // view with this id. A layout missing the row therefore fails at bind time rather than
        // with a later NullPointerException.
        view = Utils.findRequiredView(source, R.id.rlayout_withdraw_back_btn, "field 'mRlayoutLeftBtn' and method 'onViewClicked'");
        target.mRlayoutLeftBtn = Utils.castView(view, R.id.rlayout_withdraw_back_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
        viewLeftBtn = view;
        // The debouncing listener drops clicks on this or any other debounced view until the main
        // thread runs the re-enable it posts, so a fast double tap reaches onViewClicked once.
        // Every row shares that one handler, which must tell rows apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views need no listener, so findRequiredViewAsType does the lookup and the
        // type check in one call.
        target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_withdraw_title, "field 'mTxtviewTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_accountandsecret, "field 'mLayoutAccountAndSecret' and method 'onViewClicked'");
        target.mLayoutAccountAndSecret = Utils.castView(view, R.id.layout_accountandsecret, "field 'mLayoutAccountAndSecret'", RelativeLayout.class);
        viewAccountAndSecret = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_settings_suggest_and_feeback, "field 'mLayoutSuggestAndFeeback' and method 'onViewClicked'");
        target.mLayoutSuggestAndFeeback = Utils.castView(view, R.id.rlayout_settings_suggest_and_feeback, "field 'mLayoutSuggestAndFeeback'", RelativeLayout.class);
        viewSuggestAndFeeback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_privacy_aggreement, "field 'mLayoutPrivacyAggreement' and method 'onViewClicked'");
        target.mLayoutPrivacyAggreement = Utils.castView(view, R.id.rlayout_privacy_aggreement, "field 'mLayoutPrivacyAggreement'", RelativeLayout.class);
        viewPrivacyAggreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_check_update, "field 'mLayoutCheckUpdate' and method 'onViewClicked'");
        target.mLayoutCheckUpdate = Utils.castView(view, R.id.layout_check_update, "field 'mLayoutCheckUpdate'", RelativeLayout.class);
        viewCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_about_us, "field 'mLayoutAboutUs' and method 'onViewClicked'");
        target.mLayoutAboutUs = Utils.castView(view, R.id.rlayout_about_us, "field 'mLayoutAboutUs'", RelativeLayout.class);
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_score_us, "field 'mLayoutScoreUs' and method 'onViewClicked'");
        target.mLayoutScoreUs = Utils.castView(view, R.id.rlayout_score_us, "field 'mLayoutScoreUs'", RelativeLayout.class);
        viewScoreUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textVersion = Utils.findRequiredViewAsType(source, R.id.textview_version, "field 'textVersion'", TextView.class);
        target.textNewVersion = Utils.findRequiredViewAsType(source, R.id.text_new_version, "field 'textNewVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated call finds target already null and fails fast instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the activity's references to its views keeps the detached layout from staying
        // reachable through them.
        target.mRlayoutLeftBtn = null;
        target.mTxtviewTitle = null;
        target.mLayoutAccountAndSecret = null;
        target.mLayoutSuggestAndFeeback = null;
        target.mLayoutPrivacyAggreement = null;
        target.mLayoutCheckUpdate = null;
        target.mLayoutAboutUs = null;
        target.mLayoutScoreUs = null;
        target.textVersion = null;
        target.textNewVersion = null;

        // Each listener captured target, so removing it breaks the path from the view back to the
        // activity.
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewAccountAndSecret.setOnClickListener(null);
        viewAccountAndSecret = null;
        viewSuggestAndFeeback.setOnClickListener(null);
        viewSuggestAndFeeback = null;
        viewPrivacyAggreement.setOnClickListener(null);
        viewPrivacyAggreement = null;
        viewCheckUpdate.setOnClickListener(null);
        viewCheckUpdate = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewScoreUs.setOnClickListener(null);
        viewScoreUs = null;

        // Cleared last so a repeated call trips the check above.
        this.target = null;
    }
}
