/*
 * Shows withdrawal records in a RecyclerView: setData replaces the backing list,
 * onCreateViewHolder inflates item_withdraw rows into WithdrawViewHolder, and onBindViewHolder
 * fills each row's time, account, amount and coloured status from the record at that position.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.WithdrawRecordJson;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter {

    /**
     * setData copies the entries into this list, so later changes to the caller's list do not show
     * until setData is called again.
     */
    private List<WithdrawRecordJson> records = new ArrayList<>();
    private Context context;

    public WithdrawRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates WithdrawViewHolder instances.
        WithdrawViewHolder recordViewHolder = (WithdrawViewHolder) holder;
        bindRecord(recordViewHolder, position);
    }

    public void bindRecord(WithdrawViewHolder recordViewHolder, int position) {
        // Holders are recycled, so each bind overwrites every field; only the status view can keep
        // an earlier record's text and colour when the status matches no branch.
        recordViewHolder.timeView.setText(records.get(position).getTime());
        recordViewHolder.accountView.setText("提现-" + records.get(position).getAccount());
        // For example, money 50 is shown as "-50元".
        recordViewHolder.amountView.setText("-" + records.get(position).getMoney() + "元");
        // status: 0 succeeded, 1 or 3 failed, 2 in progress; other values leave the status view untouched
        if (records.get(position).getStatus() == 0) {
            recordViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.UC5));
            recordViewHolder.statusView.setText("提现成功");
        } else if (records.get(position).getStatus() == 1 || records.get(position).getStatus() == 3) {
            recordViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.UC4));
            recordViewHolder.statusView.setText("提现失败");
        } else if (records.get(position).getStatus() == 2) {
            recordViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.UC2));
            recordViewHolder.statusView.setText("提现中");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public WithdrawViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Passing false lets the parent supply layout params while RecyclerView attaches the view
        // itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw, parent, false);
        return new WithdrawViewHolder(itemView);
    }

    /**
     * list must be non-null, since addAll throws NullPointerException on null.
     */
    public void setData(List<WithdrawRecordJson> list) {
        records.clear();
        notifyDataSetChanged();

        records.addAll(list);
        notifyDataSetChanged();
    }
}
