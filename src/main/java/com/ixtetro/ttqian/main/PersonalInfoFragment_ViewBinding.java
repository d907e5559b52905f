/*
 * Wires a PersonalInfoFragment to its inflated layout: the constructor finds each required view
 * under source by resource id, casts it to the type of the fragment field it fills and stores it
 * there, and gives twelve of them a debounced click listener. All twelve listeners call the same
 * onViewClicked, so the fragment has to branch on the clicked view's id. The binding keeps its own
 * references to those twelve views so that unbind can null the fragment's fields first and still
 * reach the views to detach their listeners. unbind may run only once per binding.
 */
package com.ixtetro.ttqian.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.BannerLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.view.ticker_view.TickerView;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.view.widget.WrapContentViewPager;

/**
 * Generic over T so the same binding code fills the fields of PersonalInfoFragment or any subclass
 * of it.
 */
public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder {
    /**
     * The fragment being bound; set in the constructor and nulled as the last step of unbind, so
     * null here means the binding has already been cleared.
     */
    protected T target;

    /**
     * Private copies of the twelve clickable views, kept apart from the fragment's own fields so
     * that unbind can still remove their listeners after those fields are nulled.
     */
    private View viewSettingsBtn;
    private View viewLayoutGoldSands;
    private View viewLayoutInfo;
    private View viewLlayoutTotalAssets;
    private View viewLlayoutTodayGet;
    private View viewMyWallet;
    private View viewMyApprentice;
    private View viewMyWithdraw;
    private View viewMyWithdrawHis;
    private View viewPayOrderLayout;
    private View viewLlayoutCumulativeAssets;
    private View viewGotoSignPerson;

    /**
     * Every lookup is required: if an id is missing under source, Butter Knife throws
     * IllegalStateException with the description string naming the field, and a cast to the wrong
     * class also throws. The fragment's fields are assigned directly, so they must be visible from
     * this package.
     */
    public PersonalInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once untyped, cast into the fragment
        // field, remembered privately and given its listener, so the cast and the listener share
        // one lookup.
        View view;
        // The description names both the field and the onViewClicked method so a failure message
        // says what the missing view was needed for.
        view = Utils.findRequiredView(source, R.id.btn_settings, "field 'mSettingsBtn' and method 'onViewClicked'");
        target.mSettingsBtn = Utils.castView(view, R.id.btn_settings, "field 'mSettingsBtn'", TextView.class);
        viewSettingsBtn = view;
        // Listener class numbers do not follow layout order ($1 here, $5 and $6 next, $2 for pay
        // records), but every one forwards to the same handler, so the number carries no meaning.
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$1(this, target));
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // call because nothing else is done with them.
        target.mUserImg = Utils.findRequiredViewAsType(source, R.id.image_user_avatar, "field 'mUserImg'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mUserName'", TextView.class);
        target.mUserTips = Utils.findRequiredViewAsType(source, R.id.text_user_tips, "field 'mUserTips'", TextView.class);
        target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'mRightIcon'", ImageView.class);
        target.mSandValue = Utils.findRequiredViewAsType(source, R.id.text_hb_value, "field 'mSandValue'", TextView.class);
        // layout_gold_rl fills mLayoutSandValue and has no listener, while the separate
        // layout_gold id below is the clickable one; the two ids are not interchangeable.
        target.mLayoutSandValue = Utils.findRequiredViewAsType(source, R.id.layout_gold_rl, "field 'mLayoutSandValue'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_gold, "field 'mLayoutGoldSands' and method 'onViewClicked'");
        target.mLayoutGoldSands = Utils.castView(view, R.id.layout_gold, "field 'mLayoutGoldSands'", LinearLayout.class);
        viewLayoutGoldSands = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$5(this, target));
        view = Utils.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo' and method 'onViewClicked'");
        target.mLayoutInfo = Utils.castView(view, R.id.layout_info, "field 'mLayoutInfo'", RelativeLayout.class);
        viewLayoutInfo = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$6(this, target));
        target.mTotalAssetsValue = Utils.findRequiredViewAsType(source, R.id.text_total_assets_value, "field 'mTotalAssetsValue'", TextView.class);
        target.mTotalAssetsDecimalValue = Utils.findRequiredViewAsType(source, R.id.text_total_assets_decimal_Value, "field 'mTotalAssetsDecimalValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_total_assets, "field 'mLlayoutTotalAssets' and method 'onViewClicked'");
        target.mLlayoutTotalAssets = Utils.castView(view, R.id.llayout_total_assets, "field 'mLlayoutTotalAssets'", LinearLayout.class);
        viewLlayoutTotalAssets = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$7(this, target));

        target.mCumulativeAssetsValue = Utils.findRequiredViewAsType(source, R.id.text_cumulative_assets_value, "field 'mCumulativeAssetsValue'", TextView.class);
        target.mCumulativeDecimalValue = Utils.findRequiredViewAsType(source, R.id.text_cumulative_decimal_value, "field 'mCumulativeDecimalValue'", TextView.class);
        target.mTodayGetValue = Utils.findRequiredViewAsType(source, R.id.text_today_get_value, "field 'mTodayGetValue'", TextView.class);
        target.mTodayGetDecimalValue = Utils.findRequiredViewAsType(source, R.id.text_today_get_decimal_value, "field 'mTodayGetDecimalValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_today_get, "field 'mLlayoutTodayGet' and method 'onViewClicked'");
        target.mLlayoutTodayGet = Utils.castView(view, R.id.llayout_today_get, "field 'mLlayoutTodayGet'", LinearLayout.class);
        viewLlayoutTodayGet = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$8(this, target));

        target.mMyAssetLayout = Utils.findRequiredViewAsType(source, R.id.llayout_my_asset, "field 'mMyAssetLayout'", LinearLayout.class);
        target.mNewMsgCount = Utils.findRequiredViewAsType(source, R.id.text_message_count, "field 'mNewMsgCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_wallet, "field 'mMyWallet' and method 'onViewClicked'");
        target.mMyWallet = Utils.castView(view, R.id.layout_my_wallet, "field 'mMyWallet'", RelativeLayout.class);
        viewMyWallet = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$9(this, target));

        view = Utils.findRequiredView(source, R.id.layout_my_apprentice, "field 'mMyApprentice' and method 'onViewClicked'");
        target.mMyApprentice = Utils.castView(view, R.id.layout_my_apprentice, "field 'mMyApprentice'", LinearLayout.class);
        viewMyApprentice = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$10(this, target));
        target.mLayoutCash = Utils.findRequiredViewAsType(source, R.id.layout_cash_rl, "field 'mLayoutCash'", LinearLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", WrapContentViewPager.class);
        target.mMoretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'mMoretabIndicator'", FixedIndicatorView.class);
        target.mLayoutExchangeAd = Utils.findRequiredViewAsType(source, R.id.layout_exchange_ad, "field 'mLayoutExchangeAd'", LinearLayout.class);
        target.mEnterInviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.layout_enter_invite_code, "field 'mEnterInviteCodeLayout'", RelativeLayout.class);
        target.mReceiveSandsLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_sands, "field 'mReceiveSandsLayout'", RelativeLayout.class);
        target.mFaqLayout = Utils.findRequiredViewAsType(source, R.id.layout_faq, "field 'mFaqLayout'", RelativeLayout.class);
        target.mGetMoneyStrategyLayout = Utils.findRequiredViewAsType(source, R.id.layout_get_menoy_strategy, "field 'mGetMoneyStrategyLayout'", RelativeLayout.class);
        target.mMasterLayout = Utils.findRequiredViewAsType(source, R.id.layout_master, "field 'mMasterLayout'", LinearLayout.class);
        target.mLayoutUserAndAsset = Utils.findRequiredViewAsType(source, R.id.layout_user_and_asset, "field 'mLayoutUserAndAsset'", LinearLayout.class);
        target.mGetFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.layout_get_feedback, "field 'mGetFeedbackLayout'", RelativeLayout.class);
        target.mGetShareLayout = Utils.findRequiredViewAsType(source, R.id.layout_get_sharegift, "field 'mGetShareLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_my_withdraw, "field 'myWithdraw' and method 'onViewClicked'");
        target.myWithdraw = Utils.castView(view, R.id.layout_my_withdraw, "field 'myWithdraw'", LinearLayout.class);
        viewMyWithdraw = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$11(this, target));


        view = Utils.findRequiredView(source, R.id.layout_my_withdraw_his, "field 'myWithdrawHis' and method 'onViewClicked'");
        target.myWithdrawHis = Utils.castView(view, R.id.layout_my_withdraw_his, "field 'myWithdrawHis'", LinearLayout.class);
        viewMyWithdrawHis = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$12(this, target));

        view = Utils.findRequiredView(source, R.id.layout_my_pay_records, "field 'payOrderLayout' and method 'onViewClicked'");
        target.payOrderLayout = Utils.castView(view, R.id.layout_my_pay_records, "field 'payOrderLayout'", RelativeLayout.class);
        viewPayOrderLayout = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$2(this, target));


        // The three TickerView fields are required like the rest, so the layout must contain all
        // three ids or binding fails here.
        target.todaySandValue = Utils.findRequiredViewAsType(source, R.id.today_sand_value, "field 'todaySandValue'", TickerView.class);
        target.totalMoney1 = Utils.findRequiredViewAsType(source, R.id.total_money1, "field 'totalMoney1'", TickerView.class);
        target.totalMoney2 = Utils.findRequiredViewAsType(source, R.id.total_money2, "field 'totalMoney2'", TickerView.class);
        target.sandExchangedV = Utils.findRequiredViewAsType(source, R.id.sand_exchanged_value, "field 'sandExchangedV'", TextView.class);
        // Cumulative assets is bound as a RelativeLayout, unlike the total-assets and today-get
        // rows above, which are cast to LinearLayout; the layout's view class must match each
        // cast.
        view = Utils.findRequiredView(source, R.id.llayout_cumulative_assets, "field 'llayoutCumulativeAssets' and method 'onViewClicked'");
        target.llayoutCumulativeAssets = Utils.castView(view, R.id.llayout_cumulative_assets, "field 'llayoutCumulativeAssets'", RelativeLayout.class);
        viewLlayoutCumulativeAssets = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$3(this, target));

        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", BannerLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_goto_sign_panel, "field 'gotoSignPerson' and method 'onViewClicked'");
        target.gotoSignPerson = Utils.castView(view, R.id.btn_goto_sign_panel, "field 'gotoSignPerson'", LinearLayout.class);
        viewGotoSignPerson = view;
        view.setOnClickListener(new PersonalInfoFragment_ViewBinding$4(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // On a second call target is already null, so this throws IllegalStateException; without
        // the guard the setOnClickListener calls below would hit null references with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's view fields means it no longer holds on to the view tree;
        // fragment code that reads these fields after unbinding will see null.
        target.mSettingsBtn = null;
        target.mUserImg = null;
        target.mUserName = null;
        target.mUserTips = null;
        target.mRightIcon = null;
        target.mSandValue = null;
        target.mLayoutSandValue = null;
        target.mLayoutGoldSands = null;
        target.mLayoutInfo = null;
        target.mTotalAssetsValue = null;
        target.mTotalAssetsDecimalValue = null;
        target.mLlayoutTotalAssets = null;
        target.mCumulativeAssetsValue = null;
        target.mCumulativeDecimalValue = null;
        target.mTodayGetValue = null;
        target.mTodayGetDecimalValue = null;
        target.mLlayoutTodayGet = null;
        target.mMyAssetLayout = null;
        target.mNewMsgCount = null;
        target.mMyWallet = null;
        target.mMyApprentice = null;
        target.mLayoutCash = null;
        target.mViewpager = null;
        target.mMoretabIndicator = null;
        target.mLayoutExchangeAd = null;
        target.mEnterInviteCodeLayout = null;
        target.mReceiveSandsLayout = null;
        target.mFaqLayout = null;
        target.mGetMoneyStrategyLayout = null;
        target.mMasterLayout = null;
        target.mLayoutUserAndAsset = null;
        target.mGetFeedbackLayout = null;
        target.mGetShareLayout = null;
        target.myWithdraw = null;
        target.myWithdrawHis = null;
        target.payOrderLayout = null;
        target.todaySandValue = null;
        target.totalMoney1 = null;
        target.totalMoney2 = null;
        target.sandExchangedV = null;
        target.llayoutCumulativeAssets = null;
        target.bannerLayout = null;
        target.gotoSignPerson = null;

        // Each listener holds both the fragment and this binding, so removing it breaks the link
        // from the view back to the fragment before the private reference is dropped.
        viewSettingsBtn.setOnClickListener(null);
        viewSettingsBtn = null;
        viewLayoutGoldSands.setOnClickListener(null);
        viewLayoutGoldSands = null;
        viewLayoutInfo.setOnClickListener(null);
        viewLayoutInfo = null;
        viewLlayoutTotalAssets.setOnClickListener(null);
        viewLlayoutTotalAssets = null;
        viewLlayoutTodayGet.setOnClickListener(null);
        viewLlayoutTodayGet = null;
        viewMyWallet.setOnClickListener(null);
        viewMyWallet = null;
        viewMyApprentice.setOnClickListener(null);
        viewMyApprentice = null;
        viewMyWithdraw.setOnClickListener(null);
        viewMyWithdraw = null;
        viewMyWithdrawHis.setOnClickListener(null);
        viewMyWithdrawHis = null;
        viewPayOrderLayout.setOnClickListener(null);
        viewPayOrderLayout = null;
        viewLlayoutCumulativeAssets.setOnClickListener(null);
        viewLlayoutCumulativeAssets = null;
        viewGotoSignPerson.setOnClickListener(null);
        viewGotoSignPerson = null;

        // Last step, so that the guard at the top of unbind catches any repeat call.
        this.target = null;
    }

}
