/*
 * Lists family members for the scale's user screen, one row with name and portrait per member.
 * Rows are inflated in onCreateViewHolder. onBindViewHolder fills in the name, loads the portrait
 * through Glide with a sex-based default on failure, and attaches a click listener built from the
 * adapter and the row position. setUserList swaps the contents of the held list and redraws all
 * rows.
 */
package com.ixtetro.scale.user.main;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

import java.util.List;

public class ScaleUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null and mutable, because setUserList clears and refills this same object
     * instead of replacing it.
     */
    List<FamilyMember> userList;

    public ScaleUserAdapter(List<FamilyMember> userList) {
        this.userList = userList;
    }

    OnUserClickListener listener;
    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final UserViewHolder userViewHolder = (UserViewHolder)holder;

        // The position comes from RecyclerView and stays below getItemCount, which reads this
        // list's size.
        final FamilyMember user = userList.get(position);
        userViewHolder.textName.setText(user.getName());

        String portrait = user.getPortrait();

        // Bundled portraits are stored under the app's assets folder
        if (portrait.contains("assets://")) {
            // Only the part after the last '/' is appended, which drops any folders in the
            // assets reference.
            portrait = "file:///android_asset/pics/scale/" + portrait.substring(portrait.lastIndexOf("/") + 1);
        }

        // Sex 0 selects the female default and any other value the male one; Glide shows it only
        // if loading the portrait fails.
        int defaultRes = R.drawable.img_female;
        if(user.getSex() != 0) {
            defaultRes = R.drawable.img_male;
        }
        RequestOptions options = new RequestOptions()
                .error(defaultRes);
        RequestBuilder<Drawable> requestBuilder = Glide.with(userViewHolder.imgPortrait).load(portrait);
        requestBuilder.apply(options);
        requestBuilder.into(userViewHolder.imgPortrait);

        // Set again on every bind, since a recycled row would otherwise keep the position of the
        // item it showed before.
        userViewHolder.rlContent.setOnClickListener(new UserItemClickListener(this, position));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scale_user, parent, false);

        return new UserViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public void setUserList(List<FamilyMember> list) {

        // Clearing first means a null or empty argument leaves the adapter empty; with two members
        // passed in, the list ends with exactly those two.
        userList.clear();

        if (list != null && list.size() > 0) {
            userList.addAll(list);
        }

        // notifyDataSetChanged redraws every row rather than animating single changes.
        notifyDataSetChanged();
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_member_name)
        TextView textName;

        @BindView(R.id.rlayout_content)
        RelativeLayout rlContent;

        @BindView(R.id.imgview_member_portrait)
        CircleImageView imgPortrait;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    public interface OnUserClickListener {
        void onUserClick(FamilyMember user);
    }
}
