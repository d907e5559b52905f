/*
 * Shows the current user's withdrawal records in a vertical list. onCreate inflates the layout,
 * binds the views through ButterKnife and prepares the RecyclerView and its adapter. initData then
 * asks RecordRepository for records keyed by the user's id and passes a successful result to the
 * adapter. The adapter must exist before initData runs, because the response handler writes into
 * it.
 */
package com.ixtetro.ttqian.userinfo;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.WithdrawRecordJson;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.view.widget.WithdrawRecordAdapter;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.List;

public class WithdrawHisActivity extends BaseActivity {
    @BindView(R.id.rlayout_leftBtn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.rlayout_rightBtn)
    RelativeLayout rlayoutRightBtn;
    @BindView(R.id.recycler_withdraw_his)
    RecyclerView recyclerWithdrawHis;

    WithdrawRecordAdapter adapter;
    @BindView(R.id.txtbtn_right)
    TextView txtbtnRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up the bound ids in this
        // layout.
        setContentView(R.layout.activity_withdraw_his);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.bg_white));
        txtviewTitle.setText(R.string.txt_withdraw_his);
        txtbtnRight.setText("    ");
        // Created before initData so that a quick response always finds an adapter to fill.
        adapter = new WithdrawRecordAdapter(this);
        recyclerWithdrawHis.setHasFixedSize(true);
        recyclerWithdrawHis.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerWithdrawHis.setAdapter(adapter);
        initData();
    }

    public void initData() {
        // Subscribes with a raw Observer, so each item arrives as Object and is cast to
        // ApiResponse. The subscribe, error and completion callbacks do nothing.
        RecordRepository.getInstance().countData(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Each emitted item is a server response
            @Override
            public void onNext(Object o) {
                handleResponse((ApiResponse) o);
            }

            public void handleResponse(ApiResponse apiResponse) {
                Log.e("WithdrawHisActivity", "onNext: "+String.valueOf(apiResponse.getData()) );
                // Only errcode 10000 counts as success. Its data is parsed as a JSON array of
                // WithdrawRecordJson, and an empty array shows a toast instead of updating the
                // adapter. Any other code leaves the list as it was.
                if (apiResponse.getErrcode() == 10000) {
                    List<WithdrawRecordJson> goods = JSONArray.parseArray(apiResponse.getData().toString(),WithdrawRecordJson.class);
                    if (goods.size() == 0) {
                        ToastUtil.show(WithdrawHisActivity.this, "暂无记录!");
                    }else {
                        adapter.setData(goods);

                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        }, VariableManager.INSTANCE.getUserInfo().getId() );
    }

    /**
     * Only the back button is bound to this handler, so the id check matches it and the activity
     * returns to the previous screen.
     */
    @OnClick(R.id.rlayout_leftBtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rlayout_leftBtn) {
            onBackPressed();
        }
    }
}
