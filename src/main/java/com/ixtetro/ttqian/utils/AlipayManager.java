/*
 * Runs a payment in stages. pay builds a quoted key="value" order string and sends it through
 * ProductDataFacade to get a server signature. It then appends that signature and the sign type,
 * and runs the payment SDK on a worker thread. Every outcome is reported as an EventBus Event id
 * rather than a return value, so screens must subscribe to learn the result. requestOrderId
 * follows the same observer pattern, posting 8024 with the returned integer or 8025.
 */
package com.ixtetro.ttqian.utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.PayResult;
import com.ixtetro.ttqian.data.facade.ProductDataFacade;
import com.ixtetro.ttqian.data.network.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayManager {

    private static AlipayManager mAliPayManager;

    private AlipayManager() {

    }

    /**
     * Synchronized so two first callers cannot each create their own instance.
     */
    public synchronized static AlipayManager getInstance() {
        if (null == mAliPayManager) {
            mAliPayManager = new AlipayManager();
        }
        return mAliPayManager;
    }


    /**
     * Appended last, after the sign field, when pay assembles the final payment string.
     */
    final String getSignType() {
        return "sign_type=\"RSA\"";
    }


    /**
     * Every value is wrapped in double quotes and joined with &, and subject and body are inserted
     * as given, so they must not contain a quote or & character. Example: outTradeNo 42 and price
     * 9.9 yield out_trade_no="42" and total_fee="9.9", while a price of 10 yields
     * total_fee="10.0".
     */
    private String buildOrderInfo(String subject, String body, double price, long outTradeNo) {
        String orderInfo = "partner=" + "\"YOUR_PARTNER_ID\"";

        // 卖家支付宝帐号
        orderInfo += "&seller_id=" + "\"seller@shop.example\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + "http://notify.example:8080/pay/notify_url.jsp" + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        //return_url需设置为m.alipay.com
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    public void queryOrderStatus(long productId, long cashInfoId) {
        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse value) {
                handleResponse(value);
            }

            public void handleResponse(final ApiResponse response) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        ProductDataFacade.getInstance().fetchProductStock(observer, productId, cashInfoId);
    }

    public void pay(final Activity activity, double price, long outTradeNo, int buyWay) {

        // Subject and body come from string resources; the body template receives the price as
        // text, so 9.9 is inserted as "9.9".
        String subject = TtApplication.getAppContext().getResources().getString(R.string.tiqian_coin_gemiter);
        String body = String.format(TtApplication.getAppContext().getResources().getString(R.string.dunnapply_price_formatter), String.valueOf(price));
        // Final because both the anonymous observer and the payment runnable read it after this
        // method has returned.
        final String orderInfo = buildOrderInfo(subject, body, price, outTradeNo);
        Observer<ApiResponse> observer = new Observer<ApiResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse value) {
                handleResponse(value);
            }

            public void handleResponse(final ApiResponse response) {
                // Only errcode 10000 leads to a payment; any other code posts event 8004, the same
                // event onError posts.
                if (response.getErrcode() == 10000) {
                    JSONObject data = response.getData(JSONObject.class);
                    String sign = data.getString("sign");
                    try {
                        // The signature is URL-encoded before being quoted into the payment
                        // string; if encoding throws, the raw signature is used.
                        sign = URLEncoder.encode(sign, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Resulting layout: the order fields, then &sign="encoded signature", then
                    // &sign_type="RSA".
                    final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // PayTask.pay blocks until the payment flow returns, which is why it
                            // runs on the thread started below rather than the observer's thread.
                            PayTask alipay = new PayTask(activity);
                            String result = alipay.pay(payInfo, true);
                            PayResult payResult = new PayResult(result);
                            Event event = new Event();
                            // Result status 9000 maps to event 8006, 6001 maps to 8030, and every
                            // other status maps to 8007.
                            event.setId(payResult.getResultStatus().equals("9000") ? 8006
                                    : (payResult.getResultStatus().equals("6001") ? 8030 : 8007));
                            // Posted from the worker thread, so subscribers using EventBus's
                            // default thread mode receive it on that thread.
                            EventBus.getDefault().post(event);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } else {
                    Event event = new Event(8004);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Throwable e) {
                Event event = new Event(8004);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onComplete() {

            }
        };

        // The unsigned order string is sent here; on errcode 10000 the handler above reads the
        // signature from the response's sign field.
        ProductDataFacade.getInstance().fetchProductsByCategory(observer, orderInfo, buyWay);
    }


    public void requestOrderId(long productId) {

        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse value) {
                handleResponse(value);
            }

            public void handleResponse(ApiResponse response) {
                if (response.getErrcode() == 10000) {

                    // On success the response data is read as an Integer and carried in event
                    // 8024; both a failing errcode and onError post 8025.
                    Integer data = response.getData(Integer.class);
                    new Event(8024, data).send();
                } else {
                    new Event(8025).send();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                new Event(8025).send();
            }
        };

        ProductDataFacade.getInstance().fetchProductDetail(observer, productId);
    }
}
