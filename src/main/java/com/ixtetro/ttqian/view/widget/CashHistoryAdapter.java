/*
 * Shows withdrawal records in a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, and the holder binds its four view fields through ButterKnife. onBindViewHolder then
 * fills the amount, time and account from the record at the given position. The context,
 * dateFormat and list fields are package-visible and are never assigned in this class, so they
 * must be set before the RecyclerView asks for a count or a row.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.WithdrawRecord;

import java.text.SimpleDateFormat;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CashHistoryAdapter extends RecyclerView.Adapter<CashHistoryAdapter.CashHistoryViewHolder> {
    Context context;
    SimpleDateFormat dateFormat;
    List<WithdrawRecord> list;

    @Override
    public void onBindViewHolder(CashHistoryViewHolder cashViewHolder, int position) {
        WithdrawRecord withdrawRecord = this.list.get(position);
        // The amount gets a leading plus and the yuan suffix: for example, money 5 gives "+5元".
        cashViewHolder.textNum.setText("+" + withdrawRecord.getMoney() + "元");
        cashViewHolder.textTime.setText(this.dateFormat.format(withdrawRecord.getTime()));
        // The account goes into the title view; the type image is never changed here.
        cashViewHolder.textTitle.setText(withdrawRecord.getAccount());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so a null list throws here.
        return this.list.size();
    }

    @Override
    public CashHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the RecyclerView to attach it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_cash_history, parent, false);
        return new CashHistoryViewHolder(view);
    }

    static class CashHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_type)
        ImageView imgType;

        @BindView(R.id.text_num)
        TextView textNum;

        @BindView(R.id.text_time)
        TextView textTime;

        @BindView(R.id.text_title)
        TextView textTitle;

        public CashHistoryViewHolder(View itemView) {
            super(itemView);
            // Binding once in the constructor fills the four annotated fields, and recycled
            // holders keep them.
            ButterKnife.bind(this, itemView);
        }
    }
}
