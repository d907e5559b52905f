/*
 * Shows a list of MediaItem entries in a RecyclerView, picking for each item either an animated
 * GIF view or a plain image view based on its URL. getItemViewType returns 2 or 1,
 * onCreateViewHolder inflates item_gif for 2 and item_pic for anything else, and onBindViewHolder
 * dispatches on the holder's class. GIFs are downloaded by Glide as a file and decoded into a
 * GifDrawable, while stills are loaded by Glide straight into the ImageView.
 */
package com.ixtetro.funny.view.detail;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import com.ixtetro.funny.model.MediaItem;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;

public class PartAdapter extends RecyclerView.Adapter
{
	/**
	 * Backing data, kept by reference; getItemCount treats null as empty.
	 */
	List<MediaItem> list;

	public PartAdapter(List<MediaItem> list)
	{
		this.list = list;
	}

	private void bindGifHolder(final GifViewHolder holder, int position)
	{
		final String url = list.get(position).getUrl();
		holder.imgContent.setTag(url);
		// DiskCacheStrategy.DATA caches the original downloaded bytes, so the file given to
		// onResourceReady is the raw GIF. The view target ties the request to this view, so
		// rebinding a recycled view replaces the earlier load.
		GlideApp.with(holder.imgContent).asFile().diskCacheStrategy(DiskCacheStrategy.DATA).load(url).into(new CustomViewTarget<GifImageView, File>(holder.imgContent)
		{
			@Override
			public void onLoadFailed(Drawable placeholder)
			{

			}

			@Override
			public void onResourceReady(File resource, Transition<? super File> transition)
			{
				try
				{
					// A corrupt or non-GIF file throws IOException, which is only logged, and the
					// view keeps whatever drawable it had.
					GifDrawable gifDrawable = new GifDrawable(resource);
					gifDrawable.setCallback(new pl.droidsonroids.gif.MultiCallback());
					this.getView().setImageDrawable(gifDrawable);
				}
				catch (IOException e)
				{
					Log.e("gif", "exception");
				}

			}

			@Override
			protected void onResourceCleared(Drawable errorDrawable)
			{

			}
		});
	}


	private void bindPicHolder(PicViewHolder holder, int position)
	{
		String url = list.get(position).getUrl();
		// Glide sizes the image for the view and replaces any earlier request into the same
		// recycled view.
		GlideApp.with(holder.imgContent).load(url).into(holder.imgContent);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// Dispatch is on the holder's class, not on the view type; a holder of any other class is
		// left unbound.
		if (holder instanceof GifViewHolder)
		{
			bindGifHolder((GifViewHolder) holder, position);
		}
		else if (holder instanceof PicViewHolder)
		{
			bindPicHolder((PicViewHolder) holder, position);
		}

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Any type other than 2 gets the still-picture layout.
		if (viewType == 2)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif, parent, false);
			return new GifViewHolder(view);

		}
		else
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false);
			return new PicViewHolder(view);
		}
	}


	@Override
	public int getItemCount()
	{
		if (list == null)
		{
			return 0;
		}
		return list.size();
	}


	// 2 marks an animated gif item, 1 a still picture
	@Override
	public int getItemViewType(int position)
	{
		int r;
		// A result greater than 0 means ".gif" occurs after the first character, not necessarily
		// at the end. "a/b.gif" gives 3, so type 2; "a/b.gif.jpg" also gives type 2; "photo.GIF"
		// gives -1 because the match is case sensitive, so type 1.
		if (list.get(position).getUrl().lastIndexOf(".gif") > 0)
		{
			r = 2;
		}
		else
		{
			r = 1;
		}
		return r;
	}


	/**
	 * GifImageView is required here because bindGifHolder sets a GifDrawable on it;
	 * ButterKnife.bind fills the field in the constructor.
	 */
	static class GifViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.img_content)
		GifImageView imgContent;


		public GifViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	static class PicViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.img_content)
		ImageView imgContent;


		public PicViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
