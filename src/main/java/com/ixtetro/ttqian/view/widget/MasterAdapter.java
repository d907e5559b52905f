/*
 * Supplies an AdapterView with a ranked table of Apprentice entries: each row shows a rank,
 * portrait, name, apprentice count and tribute total. getView reuses a row and its ViewHolder from
 * the view's tag, picks an icon or a number for the rank by position, and loads the portrait
 * through Glide. masters and mContext are read on every getView call.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.data.bean.Apprentice;
import com.ixtetro.view.widget.CircleImageView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MasterAdapter extends BaseAdapter {

    /**
     * Rank icons for positions 0, 1 and 2, read only when getView sees i <= 2.
     */
    private static final int[] rankingIcons = new int[]{2131165706,
            2131165707, 2131165708};

    List<Apprentice> masters;
    Context mContext;

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return masters == null ? 0 : masters.size();
    }

    @Override
    public Object getItem(int i) {
        return masters == null ? null : masters.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means nothing to recycle: inflate a new row and park its ViewHolder in the
        // tag so reused rows skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427544, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The first three positions get an icon; later ones show a 1-based number, e.g. i = 3
        // shows "4".
        if (i <= 2) {
            holder.mRankingImg.setVisibility(View.VISIBLE);
            holder.mRankingTxt.setVisibility(View.GONE);
            holder.mRankingImg.setImageResource(rankingIcons[i]);
        } else {
            holder.mRankingImg.setVisibility(View.GONE);
            holder.mRankingTxt.setVisibility(View.VISIBLE);
            holder.mRankingTxt.setText("" + (i + 1));
        }

        GlideApp.with(mContext).load(masters.get(i).getPortrait()).placeholder(2131166027).into(holder.mMasterImg);

        holder.mMasterName.setText(masters.get(i).getName());
        holder.mApprenticeTxt.setText(mContext.getString(2131624264, Integer.toString(masters.get(i).getApprenticeCount())));
        // Float.toString gives e.g. "12.5" for 12.5f and "10.0" for 10f, which is then inserted
        // into the format string.
        holder.mTributeTxt.setText(mContext.getString(2131624001, Float.toString(masters.get(i).getTotalTribute())));
        return view;
    }

    static class ViewHolder {
        @BindView(2131231511)
            ImageView mRankingImg;
        @BindView(2131231512)
            TextView mRankingTxt;
        @BindView(2131231372)
            CircleImageView mMasterImg;
        @BindView(2131231375)
            TextView mMasterName;
        @BindView(2131230793)
            TextView mApprenticeTxt;
        @BindView(2131231892)
            TextView mTributeTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
