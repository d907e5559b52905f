/*
 * Shows the signed-in user's income records in a vertical list with four filter tabs. onCreate
 * binds the views, tints the status bar, sets up the RecyclerView with a RewardRecordAdapter and
 * loads state 0. onViewClicked sends the back view to onBackPressed and maps four other ids to
 * indexes 0 to 3, each passed to updateTabHighlight and loadRecords. Each load goes through
 * RecordRepository.clearRecords with a fresh RecordsObserver. On errcode 10000, that observer
 * parses the response data as a JSON array of IncomeRecord and hands the list to the adapter.
 */
package com.ixtetro.ttqian.userinfo;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.IncomeRecord;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.view.widget.RewardRecordAdapter;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class IncomeRecordActivity extends BaseActivity {
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.txtbtn_right)
    TextView txtbtnRight;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout rlayoutRightBtn;
    @BindView(R.id.allIncome)
    TextView allIncome;
    @BindView(R.id.sandIncome)
    TextView sandIncome;
    @BindView(R.id.redIncome)
    TextView redIncome;
    @BindView(R.id.cashIncome)
    TextView cashIncome;
    @BindView(R.id.recycler_income)
    RecyclerView recyclerIncome;

    /**
     * Created in onCreate before the first load, so RecordsObserver can always reach a non-null
     * adapter.
     */
    RewardRecordAdapter adapter;

    /**
     * Requests the current user's records for the given state, which matches the tab index 0 to 3.
     * RecordsObserver puts the result into the adapter, replacing the previous list.
     */
    private void loadRecords(int state) {
        // The user id comes from the User held by VariableManager, so a stored user must exist
        // when a tab is loaded. onSubscribe keeps no Disposable, so a later request does not
        // cancel an earlier one; the list shows whichever reply is handled last.
        RecordRepository.getInstance().clearRecords(new RecordsObserver(this), VariableManager.INSTANCE.getUserInfo().getId(), state);
    }

    /**
     * Gives exactly one of the four tab views the white-on-selected style and the other three
     * black-on-default; for example, tab 2 selects redIncome only. Values outside 0 to 3 match no
     * branch and change nothing.
     */
    private void updateTabHighlight(int tab) {
        if (tab == 0) {
            allIncome.setTextColor(getResources().getColor(R.color.White));
            allIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_selected));
            sandIncome.setTextColor(getResources().getColor(R.color.Black));
            sandIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            redIncome.setTextColor(getResources().getColor(R.color.Black));
            redIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            cashIncome.setTextColor(getResources().getColor(R.color.Black));
            cashIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
        } else if (tab == 1) {
            allIncome.setTextColor(getResources().getColor(R.color.Black));
            allIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            sandIncome.setTextColor(getResources().getColor(R.color.White));
            sandIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_selected));
            redIncome.setTextColor(getResources().getColor(R.color.Black));
            redIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            cashIncome.setTextColor(getResources().getColor(R.color.Black));
            cashIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
        } else if (tab == 2) {
            allIncome.setTextColor(getResources().getColor(R.color.Black));
            allIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            sandIncome.setTextColor(getResources().getColor(R.color.Black));
            sandIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            redIncome.setTextColor(getResources().getColor(R.color.White));
            redIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_selected));
            cashIncome.setTextColor(getResources().getColor(R.color.Black));
            cashIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
        } else if (tab == 3) {
            allIncome.setTextColor(getResources().getColor(R.color.Black));
            allIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            sandIncome.setTextColor(getResources().getColor(R.color.Black));
            sandIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            redIncome.setTextColor(getResources().getColor(R.color.Black));
            redIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_default));
            cashIncome.setTextColor(getResources().getColor(R.color.White));
            cashIncome.setBackground(getResources().getDrawable(R.drawable.reward_record_type_selected));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_active_income_record);
        ButterKnife.bind(this);
        // Colors the status bar to match this screen's green.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.TTQGreen));
        txtviewTitle.setText(R.string.user_income_record);
        // Fills the right title button with blank spaces, so it shows no visible label.
        txtbtnRight.setText("    ");

        adapter = new RewardRecordAdapter(this);

        // Tells RecyclerView that adapter changes do not alter its own size, so it need not
        // re-measure itself when the records change.
        recyclerIncome.setHasFixedSize(true);
        recyclerIncome.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds a vertical divider between rows using the platform's default divider drawable.
        recyclerIncome.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerIncome.setAdapter(adapter);

        // The first load uses state 0 without calling updateTabHighlight, so the tab views keep
        // the styling the layout gives them until a tab is clicked.
        loadRecords(0);
    }


    /**
     * Butter Knife routes clicks on these five ids to this method; the switch then chooses by the
     * clicked view's id, and an id matching no case does nothing.
     */
    @OnClick({R.id.rlayout_left_btn, R.id.allIncome, R.id.sandIncome, R.id.redIncome, R.id.cashIncome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
            case R.id.all_income_tab:
                updateTabHighlight(0);
                loadRecords(0);
                break;
            case R.id.sand_income:
                updateTabHighlight(1);
                loadRecords(1);
                break;
            case R.id.red_income:
                updateTabHighlight(2);
                loadRecords(2);
                break;
            case R.id.cash_income:
                updateTabHighlight(3);
                loadRecords(3);
                break;
        }
    }


    /**
     * Raw Observer like the ones in BindPhoneActivity; onNext casts each item to ApiResponse, and
     * any other type would throw ClassCastException.
     */
    static class RecordsObserver implements Observer{
        final IncomeRecordActivity activity;

        RecordsObserver(IncomeRecordActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onComplete() {
        }


        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(Object response) {
            handleResponse((ApiResponse) response);
        }

        public void handleResponse(ApiResponse response) {
            // Only errcode 10000 updates the list; any other code leaves the records already shown
            // in place.
            if (response.getErrcode() == 10000) {
                // getData() is turned back into text with toString and parsed by fastjson, so the
                // data must render as a JSON array whose elements map onto IncomeRecord fields.
                List<IncomeRecord> records = JSONArray.parseArray(response.getData().toString(), IncomeRecord.class);
                activity.adapter.setRecords(records);
            }
        }

        @Override
        public void onError(Throwable e) {
        }

    }
}
