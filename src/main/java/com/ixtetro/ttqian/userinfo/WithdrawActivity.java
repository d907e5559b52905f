/*
 * Shows a withdrawal screen: onCreate inflates the layout, binds the views, sets the section label
 * by whether this is the first withdrawal, then asks ProductDataFacade for data keyed by the
 * current user's id. The nested WithdrawInfoObserver receives the reply, stores it in the shared
 * withdrawInfo field only when the error code is 10000, and then calls updateViews to fill in the
 * balance and notice and to set which amount buttons are enabled. Clicks are routed through
 * onViewClicked, which turns each amount case into an index from 1 to 8. selectWithdrawValue then
 * uses that index to give one amount button the selected style and all the others the normal
 * style.
 */
package com.ixtetro.ttqian.userinfo;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.WithdrawInfo;
import com.ixtetro.ttqian.data.facade.ProductDataFacade;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate; they are null
     * before that call, so nothing may touch them earlier.
     */
    @BindView(R.id.hinttext_activity_withdraw)
    TextView des1Withdraw;
    @BindView(R.id.btn_withdraw_record)
    TextView withdrawRecord;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout rlayoutRightBtn;

    @BindView(R.id.text_notice1_activity)
    TextView notice1Activity;

    @BindView(R.id.text_finalwithdraw_btn)
    TextView finalWithdrawBtn;

    @BindView(R.id.text_withdraw_withdraw)
    TextView finalWithdrawTextWithdraw;
    @BindView(R.id.text_withdraw_withdraw_num)
    TextView numWithdraw;

    @BindView(R.id.constraint_withdraw)
    ConstraintLayout constraintWithdraw;
    @BindView(R.id.text_withdraw_service)
    TextView serviceFeeWithdraw;

    @BindView(R.id.text_withdraw_withdraw1_activity)
    TextView withdraw1Activity;

    @BindView(R.id.text_withdraw_withdraw5_activity)
    TextView withdraw5Activity;

    @BindView(R.id.text_withdraw_withdraw1_normal)
    TextView withdraw1Normal;
    @BindView(R.id.text_withdraw_withdraw5_normal)
    TextView withdraw5Normal;
    @BindView(R.id.text_withdraw_withdraw10_normal)
    TextView withdraw10Normal;
    @BindView(R.id.text_withdraw_withdraw30_normal)
    TextView withdraw30Normal;

    @BindView(R.id.text_withdraw_withdraw50_normal)
    TextView withdraw50Normal;
    @BindView(R.id.text_withdraw_withdraw100_normal)
    TextView withdraw100Normal;

    @BindView(R.id.llayout_withdraw)
    LinearLayout llWithdraw;
    /**
     * Stays null until a response with error code 10000 arrives; while it is null, updateViews
     * changes nothing.
     */
    WithdrawInfo withdrawInfo = null;

    /**
     * The result comes back through WithdrawInfoObserver, which stores it in withdrawInfo and then
     * calls updateViews.
     */
    private void loadWithdrawInfo() {
        ProductDataFacade.getInstance().fetchProductImages(new WithdrawInfoObserver(this),
                VariableManager.INSTANCE.getUserInfo().getId());
    }

    /**
     * Package-private so the nested observer can call it after it sets withdrawInfo; it reads only
     * that field and the bound views.
     */
    final void updateViews() {
        if (withdrawInfo != null) {
            // Concatenating with an empty string makes the argument a String, so the CharSequence
            // overload of setText is chosen and not the resource-id overload that takes an int.
            numWithdraw.setText(withdrawInfo.umoney + "");
            // The notice ends with the two counters in the form required/activity, taken straight
            // from the response, for example "(5/3)".
            notice1Activity.setText("连续登录5天，每天获得金沙大于500，可获得1次活动提现机会1元/5元档（距获得机会" + withdrawInfo.activity_required + "/" + withdrawInfo.activity + ")");
            // Both activity buttons are enabled only on exact equality: activity 5 with
            // activity_required 5 enables them, while 4 and 5 disables them.
            if (withdrawInfo.activity == withdrawInfo.activity_required) {
                withdraw1Activity.setEnabled(true);
                withdraw5Activity.setEnabled(true);
            } else {
                withdraw1Activity.setEnabled(false);
                withdraw5Activity.setEnabled(false);
            }
            // Walks every returned amount entry and matches it by value against the six normal
            // buttons (1, 5, 10, 30, 50, 100); entries with other values touch no button.
            for (int i=0;i<withdrawInfo.withdrawValue.size();i++) {

                // An entry for this amount with isFlagged() true disables its button.
                if ((withdrawInfo.withdrawValue.get(i).getValue() == 1) && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw1Normal.setEnabled(false);
                } else if ((withdrawInfo.withdrawValue.get(i).getValue() == 1) && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw1Normal.setEnabled(true);
                }

                if (withdrawInfo.withdrawValue.get(i).getValue() == 5 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw5Normal.setEnabled(false);
                } else if (withdrawInfo.withdrawValue.get(i).getValue() == 5 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw5Normal.setEnabled(true);
                }
                if (withdrawInfo.withdrawValue.get(i).getValue() == 10 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw10Normal.setEnabled(false);
                } else if (withdrawInfo.withdrawValue.get(i).getValue() == 10 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw10Normal.setEnabled(true);
                }
                if (withdrawInfo.withdrawValue.get(i).getValue() == 30 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw30Normal.setEnabled(false);
                } else if (withdrawInfo.withdrawValue.get(i).getValue() == 30 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw30Normal.setEnabled(true);
                }
                if (withdrawInfo.withdrawValue.get(i).getValue() == 50 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw50Normal.setEnabled(false);
                } else if (withdrawInfo.withdrawValue.get(i).getValue() == 50 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw50Normal.setEnabled(true);
                }
                if (withdrawInfo.withdrawValue.get(i).getValue() == 100 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw100Normal.setEnabled(false);
                } else if (withdrawInfo.withdrawValue.get(i).getValue() == 100 && withdrawInfo.withdrawValue.get(i).isFlagged()) {
                    withdraw100Normal.setEnabled(true);
                }

            }

        }
    }

    /**
     * One handler for every listed view id; the switch below decides the action by the clicked
     * view's id.
     */
    @OnClick({R.id.rlayout_left_btn, R.id.rlayout_right_btn, R.id.btn_withdraw_record,R.id.llayout_withdraw,R.id.text_finalwithdraw_btn,R.id.btn_withdraw_qq
            ,  R.id.text_withdraw_withdraw1_activity, R.id.text_withdraw_withdraw5_activity
            , R.id.text_withdraw_withdraw1_normal, R.id.text_withdraw_withdraw5_normal, R.id.text_withdraw_withdraw10_normal
            , R.id.text_withdraw_withdraw30_normal, R.id.text_withdraw_withdraw50_normal, R.id.text_withdraw_withdraw100_normal
    })
    public void onViewClicked(View view) {
        // Starts at 0 and is given a value only in the amount cases, so selectWithdrawValue is
        // called only with an index from 1 to 8.
        int index = 0;
        switch (view.getId()) {
            case R.id.rlayout_leftBtn:
                // Leaves the screen in the same way as the system back key.
                onBackPressed();
                    break;
             // These cases only break, so a click on them changes nothing on the screen.
             case R.id.btn_withdraw_qq:
                    break;
                case R.id.withdraw_record:
                    // Opens the withdrawal record page in the in-app mall browser through
                    // BrowserLauncher.
                    BrowserLauncher.openMallBrowser("https://h5.shop.example/h5/playmoney/coupon/ubi_cash.html");

                    break;
                case R.id.llWithdraw:
                case R.id.final_withdraw_btn:
                    break;
                // The two activity amounts use indexes 1 and 2; the normal amounts below use 3 to
                // 8 in ascending order of value, which matches the cases in selectWithdrawValue.
                case R.id.withdraw1_activity:
                    index = 1;

                    selectWithdrawValue(index);

                    break;

                case R.id.withdraw5_activity:
                    index = 2;

                    selectWithdrawValue(index);

                    break;

                case R.id.withdraw1_normal:
                    index = 3;

                    selectWithdrawValue(index);

                    break;
                case R.id.withdraw5_normal:
                    index = 4;

                    selectWithdrawValue(index);

                    break;
                case R.id.withdraw10_normal:
                    index = 5;

                    selectWithdrawValue(index);

                    break;
                case R.id.withdraw30_normal:
                    index = 6;

                    selectWithdrawValue(index);

                    break;
                case R.id.withdraw50_normal:
                    index = 7;

                    selectWithdrawValue(index);

                    break;

                case R.id.withdraw100_normal:
                    index = 8;

                    selectWithdrawValue(index);

                    break;

                // Ids with no matching case fall through here and do nothing.
                default:
                    break;
            }

        }


    /**
     * Gives one amount button the highlighted text color and the clicked background drawable.
     */
    private void setSelectedStyle(TextView t) {
        t.setTextColor(getResources().getColor(R.color.select_withdraw_select));
        t.setBackground(getResources().getDrawable(R.drawable.background_withdraw_item_clicked));
    }
    /**
     * Restores the normal text color and background; selectWithdrawValue applies it to every
     * button except the chosen one.
     */
    private void setUnselectedStyle(TextView t) {
        t.setTextColor(getResources().getColor(R.color.select_withdraw_normal));
        t.setBackground(getResources().getDrawable(R.drawable.background_withdraw_item_normal));

    }

    // Highlights the chosen amount (1..8) and resets all other amount buttons
    private void selectWithdrawValue(int i) {
        // Each case styles all eight buttons, so a previous selection is always cleared; index 3,
        // for example, highlights withdraw1Normal and resets the other seven.
        switch (i) {
            case 1:
                setSelectedStyle(withdraw1Activity);
                setUnselectedStyle(withdraw5Activity);
                setUnselectedStyle(withdraw1Normal);
                setUnselectedStyle(withdraw5Normal);
                setUnselectedStyle(withdraw10Normal);
                setUnselectedStyle(withdraw30Normal);
                setUnselectedStyle(withdraw50Normal);
                setUnselectedStyle(withdraw100Normal);
                break;
            case 2:
                setUnselectedStyle(withdraw1Activity);
                setSelectedStyle(withdraw5Activity);
                setUnselectedStyle(withdraw1Normal);
                setUnselectedStyle(withdraw5Normal);
                setUnselectedStyle(withdraw10Normal);
                setUnselectedStyle(withdraw30Normal);
                setUnselectedStyle(withdraw50Normal);
                setUnselectedStyle(withdraw100Normal);
                break;
            case 3:
                setUnselectedStyle(withdraw1Activity);
                setUnselectedStyle(withdraw5Activity);
                setSelectedStyle(withdraw1Normal);
                setUnselectedStyle(withdraw5Normal);
                setUnselectedStyle(withdraw10Normal);
                setUnselectedStyle(withdraw30Normal);
                setUnselectedStyle(withdraw50Normal);
                setUnselectedStyle(withdraw100Normal);
                break;
            case 4:
                setUnselectedStyle(withdraw1Activity);
                setUnselectedStyle(withdraw5Activity);
                setUnselectedStyle(withdraw1Normal);
                setSelectedStyle(withdraw5Normal);
                setUnselectedStyle(withdraw10Normal);
                setUnselectedStyle(withdraw30Normal);
                setUnselectedStyle(withdraw50Normal);
                setUnselectedStyle(withdraw100Normal);

                break;
            case 5:
                setUnselectedStyle(withdraw1Activity);
                setUnselectedStyle(withdraw5Activity);
                setUnselectedStyle(withdraw1Normal);
                setUnselectedStyle(withdraw5Normal);
                setSelectedStyle(withdraw10Normal);
                setUnselectedStyle(withdraw30Normal);
                setUnselectedStyle(withdraw50Normal);
                setUnselectedStyle(withdraw100Normal);

                break;
            case 6:
                setUnselectedStyle(withdraw1Activity);
                setUnselectedStyle(withdraw5Activity);
                setUnselectedStyle(withdraw1Normal);
                setUnselectedStyle(withdraw5Normal);
                setUnselectedStyle(withdraw10Normal);
                setSelectedStyle(withdraw30Normal);
                setUnselectedStyle(withdraw50Normal);
                setUnselectedStyle(withdraw100Normal);

                break;
            case 7:
                setUnselectedStyle(withdraw1Activity);
                setUnselectedStyle(withdraw5Activity);
                setUnselectedStyle(withdraw1Normal);
                setUnselectedStyle(withdraw5Normal);
                setUnselectedStyle(withdraw10Normal);
                setUnselectedStyle(withdraw30Normal);
                setSelectedStyle(withdraw50Normal);
                setUnselectedStyle(withdraw100Normal);

                break;
            case 8:
                setUnselectedStyle(withdraw1Activity);
                setUnselectedStyle(withdraw5Activity);
                setUnselectedStyle(withdraw1Normal);
                setUnselectedStyle(withdraw5Normal);
                setUnselectedStyle(withdraw10Normal);
                setUnselectedStyle(withdraw30Normal);
                setUnselectedStyle(withdraw50Normal);
                setSelectedStyle(withdraw100Normal);
                break;
            // An index outside 1 to 8 leaves every button's style as it was.
            default:break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks the views up in this inflated
        // layout.
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.translucent));

        txtviewTitle.setText(R.string.withdraw);

        // On the first withdrawal the constraintWithdraw section is hidden and a different label
        // is shown; otherwise the section is visible.
        if (VariableManager.INSTANCE.getIsFirstWithdraw()) {
            constraintWithdraw.setVisibility(View.GONE);
            des1Withdraw.setText("选择提现金额: ");
        } else {
            constraintWithdraw.setVisibility(View.VISIBLE);
            des1Withdraw.setText("常规提现: ");
        }

        // Runs last, after binding, because the observer's path through updateViews writes to the
        // bound views.
        loadWithdrawInfo();

    }



    // Receives the withdraw info and hands it to the activity
    static class WithdrawInfoObserver implements Observer {
        /**
         * Holds the activity so handleWithdrawInfo can write its withdrawInfo field and refresh
         * its views.
         */
        final  WithdrawActivity activity;
        WithdrawInfoObserver( WithdrawActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(Object response) {
            // Every emitted item is cast to ApiResponse; an item of any other type would throw
            // ClassCastException here.
            handleWithdrawInfo((ApiResponse) response);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {

        }

        public void handleWithdrawInfo(ApiResponse response) {
            // Logs the error code and the raw data at error level for every response, successful
            // or not.
            Log.e("WithdrawActivity", "getWithdrawInfo onNext: " + response.getErrcode() + " " + String.valueOf(response.getData()));
            // Only code 10000 counts as success; any other code is logged above and nothing more
            // happens.
            if (response.getErrcode() == 10000) {
                // Converts the response data into a WithdrawInfo before updateViews reads it, so
                // this step has to come before the refresh.
                this.activity.withdrawInfo = response.getData(WithdrawInfo.class);

                this.activity.updateViews();
            }
        }
    }
}
