/*
 * Shows a list of image URLs, one item_picture_detail view per URL, each loaded into its ImageView
 * by Glide. There is only one view type, so every holder this adapter creates is a PicViewHolder,
 * and a null list shows nothing.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;

public class PictureDetailAdapter extends RecyclerView.Adapter
{
	List<String> pics;

	public PictureDetailAdapter(List<String> pics)
	{
		this.pics = pics;
	}

	static class PicViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.pic_img_view)
		ImageView picImgView;


		PicViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_detail, parent, false);
		return new PicViewHolder(view);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		// The cast holds because onCreateViewHolder only ever returns PicViewHolder.
		PicViewHolder picviewHolder = (PicViewHolder) viewHolder;
		// Glide replaces any earlier request into this recycled view, so fast paging does not
		// leave the previous picture's load running into it.
		GlideApp.with(picviewHolder.picImgView).load(pics.get(position)).into(picviewHolder.picImgView);
	}


	@Override
	public int getItemCount()
	{
		if (pics == null)
		{
			return 0;
		}
		return pics.size();
	}

}
