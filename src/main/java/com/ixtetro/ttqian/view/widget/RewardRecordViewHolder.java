/*
 * Caches the desc, amount and time TextViews of a reward record row so binding does not look them
 * up again.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

class RewardRecordViewHolder extends RecyclerView.ViewHolder {

    TextView descText;
    TextView amountText;
    TextView timeText;

    public RewardRecordViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the inflated layout lacks an id, so the row layout must
        // contain all three.
        descText = (TextView)itemView.findViewById(R.id.desc);
        amountText = (TextView)itemView.findViewById(R.id.amount);
        timeText = (TextView)itemView.findViewById(R.id.time);

    }
}
