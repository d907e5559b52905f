/*
 * Shows a list of income records in a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills its time, description and amount. The amount text depends on
 * the record type. setRecords replaces the whole list.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.IncomeRecord;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<IncomeRecord> records;

    /**
     * The adapter keeps its own list, so records start empty until setRecords is called.
     */
    public RewardRecordAdapter(Context context){
        records = new ArrayList<>();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always builds a RewardRecordViewHolder.
        bindRecord((RewardRecordViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void bindRecord (RewardRecordViewHolder holder, int position){
        holder.timeText.setText(records.get(position).getTime());
        holder.descText.setText(records.get(position).getDesc());
        // Type 1 shows the sand amount, type 2 shows the rp amount and type 3 shows the money
        // amount, each with its own suffix. Any other type leaves amountText as it was.
        if(records.get(position).getType() == 1){

            holder.amountText.setText("+" +  records.get(position).getSand() + "金沙");

        } else if(records.get(position).getType() == 2){
            holder.amountText.setText("+" + records.get(position).getRp() + "元购物红包");
        } else if(records.get(position).getType() == 3){
            holder.amountText.setText("+" + records.get(position).getMoney() + "元现金");
        }
    }

    public RewardRecordViewHolder inflateViewHolder (ViewGroup parent, int position){
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_reward_record, parent, false);
        RewardRecordViewHolder rewardRecordViewHolder = new RewardRecordViewHolder(view);

        return rewardRecordViewHolder;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen. The first notify follows the clear and the second follows the refill.
     */
    public void setRecords(List<IncomeRecord> records) {
        this.records.clear();
        notifyDataSetChanged();
        this.records.addAll(records);
        notifyDataSetChanged();
    }
}
