package com.ixtetro.scale.user.main;

import android.view.View;

/**
 * A tap on a member row hands that member to the adapter's listener.
 */
class UserItemClickListener implements View.OnClickListener {

    private final ScaleUserAdapter adapter;
    private final int position;

    UserItemClickListener(ScaleUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onUserClick(adapter.userList.get(position));
        }
    }
}
