/*
 * Shows one order, passed as JSON in the "order_info" extra, and drives its payment through
 * AlipayManager, reacting to results delivered as EventBus Event objects on the main thread.
 * Confirming shows a progress dialog and calls requestOrderId; an 8024 event then ends with a
 * message, marks the order paid, or starts the payment itself, whose outcome arrives as 8006
 * (paid), 8007 or 8025 (failed) or 8030 (abandoned). The "isZero" extra, parsed into
 * freeOrderFlag, adds statistics events and, on success, opens an order detail page and finishes
 * all activities. Registration in onCreate is matched by unregister in onDestroy.
 */
package com.ixtetro.ttqian.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.DuobaoOrder;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.utils.AlipayManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.MessageDialog;
import com.ixtetro.ttqian.webact.MallBrowserActivity;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayInfoActivity extends BaseActivity {

    /**
     * Null when the intent has no "order_info" extra; confirmPayment then does nothing.
     */
    DuobaoOrder order;

    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;

    @BindView(R.id.txtview_order_name)
    TextView txtviewOrderName;
    @BindView(R.id.txtview_money)
    TextView txtviewMoney;
    @BindView(R.id.txtview_pay_way)
    TextView txtviewPayWay;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.txtview_umoney)
    TextView mTxtviewUmoney;
    /**
     * 1 selects the free-order flow; a missing "isZero" extra becomes 0, and a non-numeric one
     * makes parseInt throw NumberFormatException in onCreate.
     */
    int freeOrderFlag = 0;


    @OnClick({R.id.rlayout_left_btn, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
            case R.id.btn_ok:
                StatisticsUtils.onEventWithParam("好赚", "遥控精灵专享页", "付余额", "确认支付");
                confirmPayment();
                break;
            default:
                break;
        }
    }

    private void confirmPayment() {
        if (order == null) {
            return;
        }

        // The dialog stays up until an event handler in onMessageEvent dismisses it.
        showProgressDialog();

        if (freeOrderFlag == 1) {
            StatisticsUtils.onEventWithParam("0元送", "APP内支付", "点击“确认支付”", "N/A");
        }

        if (freeOrderFlag == 1)
            StatisticsUtils.onEventWithParam("0元送", "APP内支付", "支付选择", "支付宝");

        AlipayManager.getInstance().requestOrderId(order.getOrder_id());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_info);
        StatusBarUtil.setTransparentStatusBar(this);

        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        txtviewTitle.setText(getString(R.string.string_title_pay));
        String order_info = getIntent().getStringExtra("order_info");

        String isZero = getIntent().getStringExtra("isZero");
        isZero = isZero == null ? "0" : isZero;
        freeOrderFlag = Integer.parseInt(isZero);

        if (order_info != null) {

            order = JSON.parseObject(order_info, DuobaoOrder.class);
            txtviewOrderName.setText(order.getOrder_id() + "");
            // The amount is cast to float and shown with two decimals, e.g. 12.5 becomes "12.50".
            txtviewMoney.setText(getResources().getString(R.string.string_money_rmb) + String.format("%.2f", (float) order.getMoney()));
            mTxtviewUmoney.setText(getString(R.string.string_umoney, String.format("%.2f", (float) order.getUmoney())));
        }

        StatisticsUtils.onEventWithParam("好赚", "遥控精灵专享页", "付余额", "在线支付页面展示");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    MessageDialog progressDialog;

    private void showProgressDialog() {

        // One dialog is created on first use and reused; a repeated call while it is showing does
        // nothing, so it never stacks.
        if (progressDialog == null)
            progressDialog = new MessageDialog(this, R.style.MM_Theme_Dialog_Transparent);

        if (progressDialog.isShowing())
            return;

        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {

        getIntent().getIntExtra("intent_where_for_pay", -1);

        switch (event.getId()) {

            case 8007:

                dismissProgressDialog();
                StatisticsUtils.onEventWithParam("好赚", "遥控精灵专享页", "付余额", "支付失败");

                if (freeOrderFlag == 1) {
                    StatisticsUtils.onEventWithParam("0元送", "APP内支付", "支付失败", "支付宝");
                    ToastUtil.showToast(this, getString(R.string.pay_failed));
                    return;
                }

                ToastUtil.showToast(this, getString(R.string.pay_failed));
                return;

            case 8024:

                dismissProgressDialog();
                // The event object is unboxed to int, so 8024 events must carry an Integer.
                int result = (int) event.getObject();
                if (result == 4) {
                    ToastUtil.showToast(this, getString(R.string.string_already_payed));
                    return;
                }
                // Result 3 stops here. Result 1 marks the order paid and closes the screen. Any
                // other result starts the payment and keeps the screen open.
                if (result == 3) {
                    ToastUtil.showToast(this, getString(R.string.payactivity_request_error_toast));
                    return;
                }

                // Result 1 falls through to the break and finish below; in the free-order flow the
                // detail page is opened and every activity is finished.
                if (result == 1) {

                    order.setPay_status(1);

                    ToastUtil.showToast(this, getString(R.string.string_pay_success));

                    if (freeOrderFlag == 1) {
                        StatisticsUtils.onEventWithParam("0元送", "APP内支付", "支付成功", "N/A");
                        // 我的免单
                        Intent intent = new Intent(this, MallBrowserActivity.class);
                        intent.putExtra("intent_param_url", "https://h5.shop.example/h5/playmoney/FreeOrder/order_detail.html");
                        startActivity(intent);
                        TtApplication.getInstance().finishAllActivities();
                    }


                } else {
                    // Returning keeps the screen open so the payment outcome (8006, 8007, 8025 or
                    // 8030) can be handled here.
                    AlipayManager.getInstance().pay(this, order.getMoney(), order.getOrder_id(), 0);
                    return;
                }

                break;

            // Payment succeeded: marks the order paid and breaks to finish the screen.
            case 8006:
                dismissProgressDialog();
                order.setPay_status(1);
                ToastUtil.showToast(this, getString(R.string.string_pay_success));

                if (freeOrderFlag == 1) {
                    StatisticsUtils.onEventWithParam("0元送", "APP内支付", "支付成功", "支付宝");
                    Intent intent = new Intent(this, MallBrowserActivity.class);
                    intent.putExtra("intent_param_url", "https://h5.shop.example/h5/playmoney/FreeOrder/order_detail.html");
                    startActivity(intent);
                    TtApplication.getInstance().finishAllActivities();
                }
                break;
            case 8025:
                dismissProgressDialog();
                StatisticsUtils.onEventWithParam("好赚", "遥控精灵专享页", "付余额", "支付失败");
                ToastUtil.showToast(this, getString(R.string.string_pay_failed));
                return;
            case 8030:
                dismissProgressDialog();
                StatisticsUtils.onEventWithParam("好赚", "遥控精灵专享页", "付余额", "放弃支付");

                if (freeOrderFlag == 1) {
                    StatisticsUtils.onEventWithParam("0元送", "APP内支付", "支付失败", "支付宝");
                    ToastUtil.showToast(this, getString(R.string.pay_failed));
                    return;
                }

                ToastUtil.showToast(this, getString(R.string.pay_failed));
                return;

            default:
                return;

        }

        // Reached only via a break, that is from 8024 with result 1 or from 8006; every other case
        // returns first.
        this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving with an unpaid order asks AlipayManager to query its status for the current
        // user.
        if (order != null && order.getPay_status() != 1) {
            AlipayManager.getInstance().queryOrderStatus(VariableManager.INSTANCE.getUserInfo().getId(), order.getOrder_id());
        }
    }
}
