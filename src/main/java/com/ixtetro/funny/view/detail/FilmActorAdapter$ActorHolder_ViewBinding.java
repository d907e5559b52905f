/*
 * Assigns the portrait, name and character views of an ActorHolder by id from its item view and
 * nulls them on unbind. Each lookup throws if the view is missing or has the wrong type. Calling
 * unbind twice throws.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmActorAdapter$ActorHolder_ViewBinding<T extends FilmActorAdapter.ActorHolder>
		implements Unbinder {
	protected T target;

	/**
	 * The fields must be package-visible in ActorHolder for these assignments to compile.
	 */
	public FilmActorAdapter$ActorHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
		target.textActorName = Utils.findRequiredViewAsType(source, R.id.text_actorname, "field 'textActorName'", TextView.class);
		target.textCharacter = Utils.findRequiredViewAsType(source, R.id.text_character, "field 'textCharacter'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.imgPortrait = null;
		target.textActorName = null;
		target.textCharacter = null;

		this.target = null;
	}
}
