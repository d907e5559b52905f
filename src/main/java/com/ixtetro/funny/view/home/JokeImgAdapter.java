/*
 * Shows a list of picture URLs as a grid of image rows loaded with Glide. Tapping an image passes
 * the whole list and the tapped index to the listener. Each inflated row gets a holder whose image
 * view is found through Butter Knife.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;

import java.util.List;

public class JokeImgAdapter extends RecyclerView.Adapter {

    List<String> pics;

    HomeTagView clickListener;

    public JokeImgAdapter(List<String> pics, HomeTagView clickListener) {
        this.pics = pics;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder here comes from onCreateViewHolder, so the cast holds.
        PicViewHolder picHolder = (PicViewHolder) holder;

        GlideApp
                .with(picHolder.picImgView)
                .load(pics.get(position))
                .into(picHolder.picImgView);
        // A new listener is set on each bind and replaces the one from the view's previous
        // position, so a reused view reports its current index.
        picHolder.picImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.showKeywords(pics, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427529, null);
        return new PicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (pics == null) {
            return 0;
        }
        return pics.size();
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_conent_pic)
        ImageView picImgView;

        PicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
