/*
 * Shows the user's wallet: money amounts split into whole and decimal text, today's sand with an
 * approximate money value, a list of income records and a seven-column chart of sand earned per
 * day. onCreate sets up the list, asks RecordRepository for wallet figures and for income records,
 * and labels the chart days. Both requests answer through Observer callbacks that write straight
 * into the bound views. The income callback fills the list and sums sand per calendar day for the
 * chart, or posts a message to the main-thread handler to draw empty columns when there are no
 * records. Clicks go back, open in-app pages through BrowserLauncher, or start
 * IncomeRecordActivity.
 */
package com.ixtetro.ttqian.userinfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.IncomeRecord;
import com.ixtetro.ttqian.data.bean.MasterCenterInfo;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.ttqian.view.widget.ColumnView;
import com.ixtetro.ttqian.view.widget.RewardRecordAdapter;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyWalletActivity extends AppCompatActivity {

    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView titleTv;
    @BindView(R.id.total_account)
    TextView totalAccountValue;
    @BindView(R.id.account_decimal_value)
    TextView totalAccountDecimalValue;
    @BindView(R.id.all_income)
    TextView allIncome;
    @BindView(R.id.today_sand)
    TextView todaySand;
    @BindView(R.id.total_withdrawed)
    TextView totalWithdrawValue;
    @BindView(R.id.withdrawed_decimal_value)
    TextView totalWithdrawDecimalValue;
    @BindView(R.id.total_red_value)
    TextView totalRedValue;
    @BindView(R.id.red_decimal_value)
    TextView totalRedDecimalValue;
    @BindView(R.id.total_will_exchange_value)
    TextView totalExchangeValue;
    @BindView(R.id.will_exchange_decimal_value)
    TextView totalExchangeDecimalValue;
    @BindView(R.id.total_exchanged_value)
    TextView totalExchangedValue;
    @BindView(R.id.exchanged_decimal_value)
    TextView totalExchangedDecimalValue;
    @BindView(R.id.recycler_reward_record)
    RecyclerView recordRecycler;
    /**
     * Date labels run left to right from six days ago (date1Income) to today (date7Income),
     * matching the column order below.
     */
    @BindView(R.id.sand_column_date1)
    TextView date1Income;
    @BindView(R.id.sand_column_date2)
    TextView date2Income;
    @BindView(R.id.sand_column_date3)
    TextView date3Income;
    @BindView(R.id.sand_column_date4)
    TextView date4Income;
    @BindView(R.id.sand_column_date5)
    TextView date5Income;
    @BindView(R.id.sand_column_date6)
    TextView date6Income;
    @BindView(R.id.sand_column_date7)
    TextView date7Income;
    @BindView(R.id.btn_withdraw)
    TextView withdrawBtn;
    /**
     * Chart columns in the same order: sandIncome1 is six days ago, sandIncome7 is today.
     */
    @BindView(R.id.sand_column_1)
    ColumnView sandIncome1;
    @BindView(R.id.sand_column_2)
    ColumnView sandIncome2;
    @BindView(R.id.sand_column_3)
    ColumnView sandIncome3;
    @BindView(R.id.sand_column_4)
    ColumnView sandIncome4;
    @BindView(R.id.sand_column_5)
    ColumnView sandIncome5;
    @BindView(R.id.sand_column_6)
    ColumnView sandIncome6;
    @BindView(R.id.sand_column_7)
    ColumnView sandIncome7;
    @BindView(R.id.to_all_income_page)
    ImageView toAllIncomePage;
    @BindView(R.id.to_my_red_page)
    ImageView toMyRedPage;
    @BindView(R.id.sand_exchange_v)
    TextView sandExchangeV;

    RewardRecordAdapter recordAdapter;
    /**
     * Replaced by the parsed list on a successful income response, so it does not keep its
     * original instance.
     */
    List<IncomeRecord> incomeRecords = new ArrayList<>();

    /**
     * Per-day sand totals: sandDaysAgoN sums records dated N days before today and sandToday sums
     * today's. They start at zero and are only added to.
     */
    private int sandDaysAgo6 = 0;
    private int sandDaysAgo5 = 0;
    private int sandDaysAgo4 = 0;
    private int sandDaysAgo3 = 0;
    private int sandDaysAgo2 = 0;
    private int sandDaysAgo1 = 0;
    private int sandToday = 0;

    /**
     * Bound to the main looper, so the empty chart is drawn on the UI thread whichever thread
     * sends message 1001.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // No income records: draw all columns empty
            if (msg.what == 1001) {
                updateSandColumns(0, 0, 0, 0, 0, 0, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must follow setContentView, because it looks the annotated ids up in the
        // inflated layout.
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.mainRed));

        titleTv.setText(R.string.my_wallet_title);

        recordAdapter = new RewardRecordAdapter(this);
        // The list uses a vertical linear layout with divider lines; the adapter is attached
        // before any records arrive and gets them later through setRecords.
        recordRecycler.setHasFixedSize(true);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recordRecycler.setAdapter(recordAdapter);
        // Both requests run asynchronously, so the date labels are set right away, before either
        // response arrives.
        loadWalletInfo();
        loadIncomeRecords();
        showDateLabels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the wallet figures on every return to this screen; on first launch onResume
        // follows onCreate, so the figures are requested twice.
        loadWalletInfo();
    }


    @OnClick({R.id.rlayout_left_btn, R.id.btn_withdraw, R.id.all_income, R.id.to_my_red_page, R.id.to_all_income_page})
    public void onViewClicked(View view) {

        String url;
        Intent intent;

        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
            case R.id.withdraw_btn://提现
                StatisticsUtils.onEventWithValue("我的模块", "我的钱包", "点击：提现");
                url = "https://h5.shop.example/h5/playmoney/coupon/ubi_cash.html";
                BrowserLauncher.openMallBrowser(url);

                break;
            case R.id.all_income://进入所有收益
            // Both the all-income label and its arrow fall through to the same branch, which opens
            // IncomeRecordActivity.
            case R.id.to_all_income_page:
                StatisticsUtils.onEventWithValue("我的模块", "我的钱包", "点击：所有收益");
                intent = new Intent(this, IncomeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.to_my_red_page://进入我的红包
                StatisticsUtils.onEventWithValue("我的模块", "我的钱包", "点击：购物红包入口");
                url = "https://h5.shop.example/h5/playmoney/easy_task/my_red_pocket.html";
                BrowserLauncher.openMallBrowser(url);

                break;
        }
    }

    private void loadWalletInfo() {

        // Falls back to user id 0 when no user info is stored.
        long uid = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
        // The stored wallet-entry time, in milliseconds, is sent along with the wallet request.
        Date enterDate = new Date(VariableManager.INSTANCE.getEnterMyWalletTime());
        RecordRepository.getInstance().fetchRecords(new Observer() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                // The Observer is raw, so each emitted item is cast to ApiResponse.
                ApiResponse apiResponse = (ApiResponse) response;
                handleWalletInfo(apiResponse);
            }

            public void handleWalletInfo(ApiResponse apiResponse) {
                Log.e("MyWalletActivity", "getMyData onNext: " + apiResponse.getData().toString());
                // The payload is read as MasterCenterInfo and each money field is split into whole
                // and decimal text for its pair of views.
                MasterCenterInfo centerInfo = apiResponse.getData(MasterCenterInfo.class);
                String[] total_account_parts = splitAmountParts(centerInfo.getUmoney());
                totalAccountValue.setText(total_account_parts[0]);
                totalAccountDecimalValue.setText(total_account_parts[1]);

                todaySand.setText(centerInfo.getSand() + "");

                String[] total_withdrawed_parts = splitAmountParts(centerInfo.getWithdrawed());
                totalWithdrawValue.setText(total_withdrawed_parts[0]);
                totalWithdrawDecimalValue.setText(total_withdrawed_parts[1]);
                String[] total_red_parts = splitAmountParts(centerInfo.getRp());
                totalRedValue.setText(total_red_parts[0]);
                totalRedDecimalValue.setText(total_red_parts[1]);
                String[] total_wil_exchange_parts = splitAmountParts(centerInfo.getWill_exchange());
                totalExchangeValue.setText(total_wil_exchange_parts[0]);
                totalExchangeDecimalValue.setText(total_wil_exchange_parts[1]);
                String[] total_exchanged_parts = splitAmountParts(centerInfo.getExchanged());
                totalExchangedValue.setText(total_exchanged_parts[0]);
                totalExchangedDecimalValue.setText(total_exchanged_parts[1]);
                // The approximate value line is shown only for positive sand and hidden otherwise.
                if (centerInfo.getSand()>0) {
                    sandExchangeV.setVisibility(View.VISIBLE);
                    // Sand is divided by 1000.0, so 2500 sand shows as 2.5 inside the surrounding
                    // text.
                    sandExchangeV.setText("约" + centerInfo.getSand() / 1000.0 + "元");
                } else {
                    sandExchangeV.setVisibility(View.GONE);
                }


            }


            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, uid, enterDate);
    }

    private void showDateLabels() {
        date1Income.setText(formatShortDateDaysAgo(6));
        date2Income.setText(formatShortDateDaysAgo(5));
        date3Income.setText(formatShortDateDaysAgo(4));
        date4Income.setText(formatShortDateDaysAgo(3));
        date5Income.setText(formatShortDateDaysAgo(2));
        date6Income.setText(formatShortDateDaysAgo(1));
        date7Income.setText(formatShortDateDaysAgo(0));
    }

    private void loadIncomeRecords() {

        // Requests income records for the current user (id 0 if none), with 1 as the second
        // argument; the response is handled below.
        RecordRepository.getInstance().clearRecords(new Observer() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                ApiResponse apiResponse = (ApiResponse) response;
                handleIncomeResponse(apiResponse);
            }

            public void handleIncomeResponse(ApiResponse apiResponse) {
                Log.e("MyWalletActivity", "getIncome onNext: " + String.valueOf(apiResponse.getData()));
                // Only errcode 10000 is acted on; any other code leaves the list and chart
                // unchanged.
                if (apiResponse.getErrcode() == 10000) {
                    incomeRecords.clear();
                    // The data is parsed from its string form into IncomeRecord objects.
                    incomeRecords = JSONArray.parseArray(apiResponse.getData().toString(), IncomeRecord.class);
                    // A non-empty result fills the list and the chart. An empty one sends message
                    // 1001 so the handler draws all seven columns at zero.
                    if (incomeRecords.size() > 0) {
                        recordAdapter.setRecords(incomeRecords);
                        accumulateSandByDay(incomeRecords);
                    } else
                        handler.sendEmptyMessage(1001);
                }
            }


            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId(), 1);
    }

    /**
     * Arguments run from six days ago (s6) to today (s0) and feed sandIncome1 to sandIncome7 in
     * that order.
     */
    final void updateSandColumns(int s6, int s5, int s4, int s3, int s2, int s1, int s0) {
        List<Integer> incomeList = new ArrayList<>();
        incomeList.add(s6);
        incomeList.add(s5);
        incomeList.add(s4);
        incomeList.add(s3);
        incomeList.add(s2);
        incomeList.add(s1);
        incomeList.add(s0);
        // Every column shares one scale: the largest day's sand plus 500. For days of 0, 200 and
        // 1200 with the rest 0, each column is drawn against 1700; when all are 0 the scale is
        // 500, so the chart never scales against zero.
        int axis_max = Collections.max(incomeList);
        sandIncome1.setData(s6, axis_max + 500);
        sandIncome2.setData(s5, axis_max + 500);
        sandIncome3.setData(s4, axis_max + 500);
        sandIncome4.setData(s3, axis_max + 500);
        sandIncome5.setData(s2, axis_max + 500);
        sandIncome6.setData(s1, axis_max + 500);
        sandIncome7.setData(s0, axis_max + 500);
    }

    private void accumulateSandByDay(List<IncomeRecord> records) {
        // Each record's time string is checked against the yyyy-MM-dd date of each of the last
        // seven days. A match adds its sand to that day's total. A record that matches none of
        // them, for example an older one, adds nothing.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getTime().contains(formatFullDateDaysAgo(0)))
                sandToday += records.get(i).getSand();
            if (records.get(i).getTime().contains(formatFullDateDaysAgo(1)))
                sandDaysAgo1 += records.get(i).getSand();
            if (records.get(i).getTime().contains(formatFullDateDaysAgo(2)))
                sandDaysAgo2 += records.get(i).getSand();
            if (records.get(i).getTime().contains(formatFullDateDaysAgo(3)))
                sandDaysAgo3 += records.get(i).getSand();
            if (records.get(i).getTime().contains(formatFullDateDaysAgo(4)))
                sandDaysAgo4 += records.get(i).getSand();
            if (records.get(i).getTime().contains(formatFullDateDaysAgo(5)))
                sandDaysAgo5 += records.get(i).getSand();
            if (records.get(i).getTime().contains(formatFullDateDaysAgo(6)))
                sandDaysAgo6 += records.get(i).getSand();

        }
        // Draws the chart from the accumulated totals, oldest day first.
        updateSandColumns(sandDaysAgo6, sandDaysAgo5, sandDaysAgo4, sandDaysAgo3, sandDaysAgo2, sandDaysAgo1, sandToday);
    }

    /**
     * Rounds the amount to two decimals with half-up and splits it at the point into the whole
     * part and the point-plus-decimals. For example, 12.5 becomes "12.50", giving "12" and ".50".
     * If the string has no point, the whole string is used with ".00".
     */
    private String[] splitAmountParts(float f) {
        String[] parts = new String[2];
        // new BigDecimal(float) takes the float's exact binary value, so rounding applies to that
        // value, not to its shortest decimal text.
        BigDecimal bigDecimal = new BigDecimal(f);
        String fStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        int point_index = fStr.indexOf('.');
        if (point_index == -1) {
            parts[0] = fStr;
            parts[1] = ".00";
        } else {
            parts[0] = fStr.substring(0, point_index);
            parts[1] = fStr.substring(point_index, fStr.length());
        }
        return parts;
    }

    private String formatFullDateDaysAgo(int daysAgo)//daysAgo为0时则今日，为1时则昨日，依此类推
    {
        // The full date string is the form that accumulateSandByDay looks for inside each record's
        // time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Subtracting days through Calendar carries across month and year boundaries, so six days
        // back from the 3rd lands in the previous month.
        calendar.add(Calendar.DATE, -daysAgo);
        date = calendar.getTime();
        return formatter.format(date.getTime());
    }

    private String formatShortDateDaysAgo(int daysAgo)//daysAgo为0时则今日，为1时则昨日，依此类推
    {
        // The short month.day form is used only for the chart labels.
        SimpleDateFormat formatter = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -daysAgo);
        date = calendar.getTime();
        return formatter.format(date.getTime());
    }

}
