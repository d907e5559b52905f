/*
 * Binds pic_img_view of a PictureDetailAdapter holder as an ImageView and clears it on unbind; the
 * lookup throws if the id is missing or has another class, and a second unbind throws
 * IllegalStateException.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class PictureDetailAdapter$PicViewHolder_ViewBinding<T extends PictureDetailAdapter.PicViewHolder> implements Unbinder
{
	protected T target;

	public PictureDetailAdapter$PicViewHolder_ViewBinding(T target, View source)
	{
		this.target = target;

		target.picImgView = Utils.findRequiredViewAsType(source, R.id.pic_img_view, "field 'picImgView'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// Target is nulled at the end of unbind, so this check rejects a second call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.picImgView = null;

		this.target = null;
	}
}
