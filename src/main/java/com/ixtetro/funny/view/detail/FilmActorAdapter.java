/*
 * Shows a film's cast as a list: each row loads the person's portrait with rounded corners, shows
 * the name and a role label, and reports clicks to an optional ReviewCallback. Rows are made from
 * item_film_actor and held in ActorHolder, and the adapter reads items directly from the list it
 * was given.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Celebrity;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;

import java.util.List;

public class FilmActorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * One options object shared by all rows, with an 8-pixel corner radius.
	 */
	com.bumptech.glide.request.RequestOptions requestOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8));

	List<Celebrity> list;

	ReviewCallback listener;

	/**
	 * The list is kept as given, not copied, and must not be null because getItemCount calls size
	 * on it.
	 */
	public FilmActorAdapter(List<Celebrity> list) {
		this.list = list;
	}

	/**
	 * May be set at any time, since the click handler reads the field when a click happens.
	 */
	public void setListener(ReviewCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
		final Celebrity actor = list.get(i);
		ActorHolder holder = (ActorHolder) vh;
		GlideApp.with(holder.imgPortrait)
                .load(actor.getPortrait())
                .apply(requestOptions)
                .into(holder.imgPortrait);

		holder.textActorName.setText(actor.getName());
		// perform 1 shows the actor label, 3 shows the director label, and any other value shows
		// the cast text.
		if (actor.getPerform() == 1) {
			holder.textCharacter.setText(R.string.character_actor);
		} else if (actor.getPerform() == 3) {
			holder.textCharacter.setText(R.string.character_director);
		} else {
			holder.textCharacter.setText(actor.getCast());
		}

		// Set on each bind so the handler captures this row's current actor.
		vh.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onActorClick(actor);
				}
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_film_actor, parent, false);
		return new ActorHolder(view);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

     /**
      * Static, so it keeps no reference to the adapter; ButterKnife fills its three fields in the
      * constructor.
      */
     static class ActorHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_portrait)
        ImageView imgPortrait;
        @BindView(R.id.text_actorname)
        TextView textActorName;
        @BindView(R.id.text_character)
        TextView textCharacter;

        ActorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
