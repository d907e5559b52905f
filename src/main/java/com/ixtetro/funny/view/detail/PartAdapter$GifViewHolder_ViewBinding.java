/*
 * Binds img_content of a PartAdapter GIF holder as a GifImageView and clears it on unbind; the
 * lookup throws if the id is missing or has another class, and a second unbind throws
 * IllegalStateException.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

import pl.droidsonroids.gif.GifImageView;

public class PartAdapter$GifViewHolder_ViewBinding<T extends PartAdapter.GifViewHolder> implements Unbinder
{
	protected T target;

	public PartAdapter$GifViewHolder_ViewBinding(T target, View source)
	{
		this.target = target;

		target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", GifImageView.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// Target is nulled at the end of unbind, so this check rejects a second call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.imgContent = null;

		this.target = null;
	}
}
