/*
 * Shows family members in a RecyclerView, one row with a portrait per member. onCreateViewHolder
 * inflates the row and the holder binds its views. onBindViewHolder then loads the member's
 * portrait through Glide, falling back to a sex-based default picture, and attaches a click
 * listener built from the adapter, the position and the member. setList replaces the contents and
 * refreshes every row.
 */
package com.ixtetro.scale.main;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WeightUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs every position: getItemCount, getItemAtPosition and onBindViewHolder all index into
     * it, so it must be non-null before the list is shown.
     */
    List<FamilyMember> list;
    UserItemListener listener;

    public WeightUserAdapter(List<FamilyMember> list) {
        this.list = list;
    }

    public void setListener(UserItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates WeightUserHolder instances.
        final WeightUserHolder weightUserHolder = (WeightUserHolder) holder;

        final FamilyMember member = list.get(position);

        String portrait = member.getPortrait();

        // Bundled portraits are stored under the app's assets folder
        if (portrait.contains("assets://")) {
            // Only the text after the last '/' is kept, so any folders inside the assets
            // reference are dropped.
            portrait = "file:///android_asset/pics/scale/" + portrait.substring(portrait.lastIndexOf("/") + 1);
        }
        // Sex 0 picks the female default image; any other value, such as 1, picks the male one.
        int defaultRes = R.drawable.img_female;
        if (member.getSex() != 0) {
            defaultRes = R.drawable.img_male;
        }
        // The default is only Glide's error image, so it shows when the portrait fails to load,
        // for example when the mapped asset file does not exist.
        RequestOptions options = new RequestOptions()
                .error(defaultRes);

        RequestBuilder<Drawable> requestBuilder = Glide.with(weightUserHolder.imgUser).load(portrait);
        requestBuilder.apply(options);
        requestBuilder.into(weightUserHolder.imgUser);

        // A new listener is set on every bind because a recycled row would otherwise keep the
        // listener from its previous position.
        weightUserHolder.llItem.setOnClickListener(new WeightItemClickListener(this, position, member));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weight_user, parent, false);

        return new WeightUserHolder(view);
    }


    public interface UserItemListener {
        void onEditMember(FamilyMember member);

        void onUserSelected(FamilyMember member);
    }

    public FamilyMember getItemAtPosition(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class WeightUserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgview_user_portrait)
        CircleImageView imgUser;

        @BindView(R.id.linlayout_card_member)
        LinearLayout llItem;

        public WeightUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setList(List<FamilyMember> list) {

        // A null list is replaced with a new ArrayList; otherwise the existing list object is
        // emptied and refilled in place, so a list passed to the constructor is changed too.
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }

        this.list.addAll(list);

        notifyDataSetChanged();

    }
}
