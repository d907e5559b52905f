package com.ixtetro.scale.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import com.ixtetro.data.model.FamilyMember;

/**
 * A tap on a member card of the horizontal member list. The card in the middle of the list is the
 * one shown: tapping it edits that member (the logged-in user, id 0, is edited in the account, not
 * here); tapping another card selects that member.
 */
class WeightItemClickListener implements View.OnClickListener {

    private final WeightUserAdapter adapter;
    private final int position;
    private final FamilyMember member;

    WeightItemClickListener(WeightUserAdapter adapter, int position, FamilyMember member) {
        this.adapter = adapter;
        this.position = position;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener == null) {
            return;
        }
        if (position == centeredPosition(v) && member.getId() != 0) {
            adapter.listener.onEditMember(member);
        } else {
            adapter.listener.onUserSelected(member);
        }
    }

    /** Adapter position of the card nearest to the middle of the list, or -1. */
    private static int centeredPosition(View v) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return -1;
        }
        RecyclerView list = (RecyclerView) parent;
        float middle = list.getWidth() / 2f;
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = list.getChildAdapterPosition(child);
            }
        }
        return best;
    }
}
