/*
 * Binds the views of WebBrowserWithTitleForOuterWebActivity's layout to the activity's fields
 * through ButterKnife's Unbinder contract. The constructor looks up each id in the source view and
 * stores it on the target, failing at once with the quoted field description if a required view is
 * missing or of the wrong type. unbind reverses this by setting every bound field back to null and
 * dropping the target, so it may be called only once per binding. The field list in both methods
 * must be kept in step when the layout changes.
 */
package com.ixtetro.ttqian.webact;

import android.support.constraint.ConstraintLayout;
import android.view.View;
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
import com.ixtetro.ttqian.view.CircleProgressBar;
import com.ixtetro.ttqian.view.widget.WebViewWithScrollChangeLisnter;

public class WebBrowserWithTitleForOuterWebActivity_ViewBinding<T extends WebBrowserWithTitleForOuterWebActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks a binding that is already
     * cleared.
     */
    protected T target;

    public WebBrowserWithTitleForOuterWebActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its target field in the message, which is what ButterKnife reports if
        // the id is absent from the inflated layout.
        target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
        target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mMyProgressBar'", ProgressBar.class);
        target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebViewWithScrollChangeLisnter.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLaout'", LinearLayout.class);
        target.mSandGetProgressView = Utils.findRequiredViewAsType(source, R.id.sandGetProgressView, "field 'mSandGetProgressView'", CircleProgressBar.class);
        target.mSandProgressLayout = Utils.findRequiredViewAsType(source, R.id.sandProgressLayout, "field 'mSandProgressLayout'", RelativeLayout.class);
        target.mScrollTipsView = Utils.findRequiredViewAsType(source, R.id.scrollTipsView, "field 'mScrollTipsView'", ImageView.class);
        // closeBtn and readMoreBtn use findRequiredView without a type, so they are bound as plain
        // View instances and need no cast check.
        target.closeBtn = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn'");
        target.readMoreBtn = Utils.findRequiredView(source, R.id.read_more_btn, "field 'readMoreBtn'");
        target.readMoreNewsTips = Utils.findRequiredViewAsType(source, R.id.read_more_news_tips, "field 'readMoreNewsTips'", RelativeLayout.class);
        target.scoreExchangeToSandsView = Utils.findRequiredViewAsType(source, R.id.scoreExchangeToSandsView, "field 'scoreExchangeToSandsView'", ImageView.class);
        target.goldView = Utils.findRequiredViewAsType(source, R.id.goldView, "field 'goldView'", ImageView.class);

        // The field name differs from its id here: bigSandContainer is bound to R.id.sandContainer
        // as a ConstraintLayout.
        target.bigSandContainer = Utils.findRequiredViewAsType(source, R.id.sandContainer, "field 'bigSandContainer'", ConstraintLayout.class);
        target.txtViewGoldSands = Utils.findRequiredViewAsType(source, R.id.txtview_gold_sands, "field 'txtViewGoldSands'", TextView.class);
        target.getGoldSandsLayout = Utils.findRequiredViewAsType(source, R.id.getGoldSandsLayout, "field 'getGoldSandsLayout'", ConstraintLayout.class);
        target.incomeFlipper = Utils.findRequiredViewAsType(source, R.id.income_flipper, "field 'incomeFlipper'", ViewFlipper.class);
        target.closeIncomeReport = Utils.findRequiredViewAsType(source, R.id.close_income_report, "field 'closeIncomeReport'", ImageView.class);
        target.vfpView = Utils.findRequiredViewAsType(source, R.id.vfpView, "field 'vfpView'", RelativeLayout.class);

        target.tvScrollTips = Utils.findRequiredViewAsType(source, R.id.tv_scroll_tips, "field 'tvScrollTips'", TextView.class);
        target.rlayoutScrollTips = Utils.findRequiredViewAsType(source, R.id.rlayout_scroll_tips, "field 'rlayoutScrollTips'", RelativeLayout.class);
        target.scrollBarGotSand = Utils.findRequiredViewAsType(source, R.id.scroll_bar_got_sand, "field 'scrollBarGotSand'", RelativeLayout.class);
        target.llayoutMainContent = Utils.findRequiredViewAsType(source, R.id.llayout_main_content, "field 'llayoutMainContent'", LinearLayout.class);
        target.rlayoutGoldView = Utils.findRequiredViewAsType(source, R.id.rlayout_gold_view, "field 'rlayoutGoldView'", RelativeLayout.class);

        // Three ImageViews bound separately by id; each must exist in the layout or construction
        // fails.
        target.bigSandHundred = Utils.findRequiredViewAsType(source, R.id.big_sand_hundred, "field 'bigSandHundred'", ImageView.class);
        target.bigSandTen = Utils.findRequiredViewAsType(source, R.id.big_sand_ten, "field 'bigSandTen'", ImageView.class);
        target.bigSandDigit = Utils.findRequiredViewAsType(source, R.id.big_sand_digit, "field 'bigSandDigit'", ImageView.class);

    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing work on one reference.
        T target = this.target;
        // A second unbind finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Every field set in the constructor is cleared here, so the activity keeps no view
        // references after unbind; a field added above but not here would stay bound.
        target.mRlayoutLeftBtn = null;
        target.mTxtviewTitle = null;
        target.mMyProgressBar = null;
        target.mRlayoutRightBtn = null;
        target.mMainContainer = null;
        target.mWebView = null;
        target.mBtnRetry = null;
        target.mErrorLaout = null;

        target.mSandGetProgressView = null;
        target.mSandProgressLayout = null;
        target.mScrollTipsView = null;
        target.closeBtn = null;
        target.readMoreBtn = null;
        target.readMoreNewsTips = null;
        target.scoreExchangeToSandsView = null;
        target.goldView = null;

        // This group, like the others, mirrors a block in the constructor in the same order.
        target.bigSandContainer = null;
        target.txtViewGoldSands = null;
        target.getGoldSandsLayout = null;
        target.incomeFlipper = null;
        target.closeIncomeReport = null;
        target.vfpView = null;

        target.tvScrollTips = null;
        target.rlayoutScrollTips = null;
        target.scrollBarGotSand = null;
        target.llayoutMainContent = null;
        target.rlayoutGoldView = null;

        target.bigSandHundred=null;
        target.bigSandTen=null;
        target.bigSandDigit=null;

        // Cleared last, after all fields, so the binding no longer references the activity and any
        // later unbind call hits the check above.
        this.target = null;
    }
}
