/*
 * Handles a tap on one tag chip: paints that holder as selected and records its position as true
 * in the adapter's selection map.
 */
package com.ixtetro.ttqian.view.widget;

import android.view.View;

import com.ixtetro.ttqian.R;

class TagClickListener implements View.OnClickListener {
    final SelectableTagAdapter owner;
    final SelectableTagViewHolder holder;
    /**
     * Position captured at bind time; it is refreshed because bindTag attaches a new listener on
     * every bind.
     */
    final int position;

    TagClickListener(SelectableTagAdapter owner, SelectableTagViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.tagText.setTextColor(owner.context.getResources().getColor(R.color._FEFFFA));
        holder.tagBackground.setBackground(owner.context.getResources().getDrawable(R.drawable.selected_oval));

        holder.checkIcon.setVisibility(View.VISIBLE);

        // No notify call follows, so only this holder's views change now. Other rows reflect the
        // map at their next bind.
        owner.selectedMap.put(position, true);
    }
}
