/*
 * Attaches the views of an inflated layout to a TopReadFragment's view fields and later detaches
 * them. The constructor looks up every view it needs under one source view and assigns it to the
 * target's field. unbind() reverses this by nulling each field and then the target reference, so
 * the two calls must come in that order and unbind may run only once.
 */
package com.ixtetro.ttqian.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class TopReadFragment_ViewBinding<T extends TopReadFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind(); once it is null the bindings count as cleared, and
     * any further unbind() call throws.
     */
    protected T target;

    /**
     * Each lookup searches under source by id and casts the view to the given class. As
     * ButterKnife's Utils does, it throws if the view is absent or of another type, and the quoted
     * field name goes into that error message, so a layout change fails here rather than later.
     */
    public TopReadFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_top_read, "field 'mWebView'", WebView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progress_bar, "field 'mMyProgressBar'", ProgressBar.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorLaout'", LinearLayout.class);
        target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        target.mSandValue = Utils.findRequiredViewAsType(source, R.id.tv_gold_sands, "field 'mSandValue'", TextView.class);
        target.mSandAnimImg = Utils.findRequiredViewAsType(source, R.id.anim_img_sand, "field 'mSandAnimImg'", ImageView.class);
        target.mLayoutGoldSands = Utils.findRequiredViewAsType(source, R.id.rlayout_gold_sands, "field 'mLayoutGoldSands'", RelativeLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", RelativeLayout.class);
        target.mTipsOneImgeView = Utils.findRequiredViewAsType(source, R.id.img_tips_task, "field 'mTipsOneImgeView'", ImageView.class);
        target.mGetSandTextView = Utils.findRequiredViewAsType(source, R.id.text_get_sands, "field 'mGetSandTextView'", TextView.class);
        target.mTipsTwoLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_tips_get_sands, "field 'mTipsTwoLayout'", RelativeLayout.class);
        target.incomeReport = Utils.findRequiredViewAsType(source, R.id.vfp_income_report, "field 'incomeReport'", ViewFlipper.class);
        target.vfpView = Utils.findRequiredViewAsType(source, R.id.layout_vfp_view, "field 'vfpView'", RelativeLayout.class);
        target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the field once into a local so the null check and the clearing below act on the
        // same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field lets the views be released when the fragment outlives its view
        // hierarchy.
        target.mWebView = null;
        target.mMyProgressBar = null;
        target.mBtnRetry = null;
        target.mErrorLaout = null;
        target.imgRefresh = null;
        target.mSandValue = null;
        target.mSandAnimImg = null;
        target.mLayoutGoldSands = null;
        target.mMainContainer = null;
        target.mTipsOneImgeView = null;
        target.mGetSandTextView = null;
        target.mTipsTwoLayout = null;
        target.incomeReport = null;
        target.vfpView = null;
        target.imgNew = null;

        // Clearing the reference last is what makes a second unbind() hit the exception above.
        this.target = null;
    }
}
