/*
 * Observes an income list request with RxJava. On a response with errcode 10000, it parses the
 * data as a JSON array of strings and inflates one income_flip_item row per string. Each row's
 * five text views are filled by cutting the string at the percent sign and at digit positions, and
 * the rows are added to incomeFlipper, which then flips every 3 seconds. onSubscribe, onError and
 * onComplete are empty, so a failed request or any other errcode leaves the flipper as it was.
 */
package com.ixtetro.ttqian.webact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.network.ApiResponse;

import java.util.List;

class WebBrowserWithTitleForOuterWebActivity$21 implements Observer {

    /**
     * Any exception while parsing or slicing is caught and printed. Rows added before the failure
     * stay in the flipper.
     */
    public void handleResponse(ApiResponse data) {
        if (data.getErrcode() == 10000) {
            try {
                Log.e("TAG", "income onNext: " + data.getData().toString());
                List<String> strings = JSON.parseArray(data.getData().toString(), String.class);
                // An empty list leaves vfpView and the flipper untouched.
                if (strings.size() > 0) {
                    activity.vfpView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < strings.size(); i++) {
                        View dataView = View.inflate(activity, R.layout.income_flip_item, null);
                        TextView tv_nick_name = (TextView) dataView.findViewById(R.id.tv_nick_name);
                        TextView income_now = (TextView) dataView.findViewById(R.id.income_now);
                        TextView tv_sand_or_coin = (TextView) dataView.findViewById(R.id.tv_sand_or_coin);
                        TextView income_num = (TextView) dataView.findViewById(R.id.income_num);
                        TextView tv_zhuan = (TextView) dataView.findViewById(R.id.tv_zhuan);
                        //  按 % 和数字的位置把每条记录拆成五段文字
                        String sub_income_now = strings.get(i).substring(0, activity.indexOfPattern(strings.get(i), "[%]"));

                        // Both indexOfPattern results are taken on the full record. They are valid
                        // on sub_income_now because it is a prefix of that record, which requires
                        // the first digit to come before the %.
                        String s1 = sub_income_now.substring(activity.indexOfPattern(strings.get(i), "[0-9]"));

                        String nick_name = sub_income_now.substring(0, activity.indexOfPattern(strings.get(i), "[0-9]"));

                        // The +1 skips the % itself, so get_coin_sand is everything after it.
                        String get_coin_sand = strings.get(i).substring(activity.indexOfPattern(strings.get(i), "[%]") + 1);

                        // get_coin_sand is split at indexOfDigit(..., 0) and indexOfDigit(..., 1)
                        // into three parts: the text before the first index, the range from the
                        // first index through the second index inclusive, and the text after the
                        // second index.
                        String sand_or_coin = get_coin_sand.substring(0, activity.indexOfDigit(get_coin_sand, 0));

                        String zhuan_status = get_coin_sand.substring(activity.indexOfDigit(get_coin_sand, 1) + 1);

                        // The end index has +1 because substring excludes its end, and the digit
                        // at the second index belongs in the number.
                        String get_sandcoin_num = get_coin_sand.substring(activity.indexOfDigit(get_coin_sand, 0), activity.indexOfDigit(get_coin_sand, 1) + 1);

                        tv_nick_name.setText(nick_name);
                        // The % removed by the cut is added back for display.
                        income_now.setText(s1 + "%");
                        tv_sand_or_coin.setText(sand_or_coin);
                        income_num.setText(get_sandcoin_num);
                        tv_zhuan.setText(zhuan_status);
                        activity.incomeFlipper.addView(dataView);
                    }
                    // Flipping starts only after every row has been added.
                    activity.incomeFlipper.setAutoStart(true);
                    activity.incomeFlipper.setFlipInterval(3000);
                    activity.incomeFlipper.startFlipping();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object data) {
        // Each emitted item is cast to ApiResponse; an item of any other type throws
        // ClassCastException here.
        handleResponse((ApiResponse) data);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
    final WebBrowserWithTitleForOuterWebActivity activity;
    WebBrowserWithTitleForOuterWebActivity$21( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }
}
