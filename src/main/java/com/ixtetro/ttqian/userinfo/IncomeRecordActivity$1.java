package com.ixtetro.ttqian.userinfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSONArray;
import com.ixtetro.ttqian.data.bean.IncomeRecord;
import com.ixtetro.ttqian.data.network.ApiResponse;

import java.util.List;

/**
 * Applies a record reply to the adapter. Errors and codes other than 10000 are ignored, so the
 * previous list stays on screen.
 */
class IncomeRecordActivity$1 implements Observer{
        final IncomeRecordActivity activity;

    IncomeRecordActivity$1(IncomeRecordActivity activity) {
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
        if (response.getErrcode() == 10000) {
            // The data payload is parsed from its string form into a list of IncomeRecord objects.
            List<IncomeRecord> records = JSONArray.parseArray(response.getData().toString(), IncomeRecord.class);
            activity.adapter.setRecords(records);
        }
    }

        @Override
        public void onError(Throwable e) {
        }

}
