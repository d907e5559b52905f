package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

/**
 * Fields are package-private so the generated binding can assign them directly.
 */
class FollowAdapter$FollowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_protrait)
    ImageView imgProtrait;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.user_sign_view)
    TextView userSignView;
    @BindView(R.id.btn_state)
    Button btnState;

    public FollowAdapter$FollowViewHolder(View itemView) {
        super(itemView);
        // Binding happens in the constructor so all four views are set before the first
        // onBindViewHolder.
        ButterKnife.bind(this, itemView);
    }
}
