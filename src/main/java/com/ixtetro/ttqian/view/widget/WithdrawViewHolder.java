/*
 * Caches the four TextViews of an item_withdraw row, looked up once by id when the holder is
 * built, so WithdrawRecordAdapter can fill them on every bind without searching the view tree
 * again.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

class WithdrawViewHolder extends RecyclerView.ViewHolder {
    TextView timeView;
    TextView accountView;
    TextView amountView;
    TextView statusView;

    public WithdrawViewHolder(View itemView) {
        super(itemView);
        statusView = (TextView) itemView.findViewById(R.id.txt_status);
        amountView = (TextView) itemView.findViewById(R.id.txt_amount);
        timeView = (TextView) itemView.findViewById(R.id.txt_time);
        accountView = (TextView) itemView.findViewById(R.id.txt_account);
    }
}
