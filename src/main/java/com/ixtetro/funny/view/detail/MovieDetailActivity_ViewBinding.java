/*
 * Binds the movie detail screen's views from a source view tree into fields of a
 * MovieDetailActivity, and wires seven of them to the activity's one onViewClicked handler. The
 * constructor looks up each id with Utils.findRequiredView or findRequiredViewAsType, which throw
 * if the view is missing or has the wrong class, so a layout lacking any of these ids fails at
 * bind time rather than later. Views that get a click listener are also kept in private fields so
 * unbind can detach the listeners. unbind clears every target field, removes the listeners and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.ixtetro.funny.view.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The type parameter lets the same binding serve subclasses of MovieDetailActivity, whose
 * inherited fields are filled the same way.
 */
public class MovieDetailActivity_ViewBinding<T extends MovieDetailActivity> implements Unbinder
{
	/**
	 * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
	 * unbind is detected.
	 */
	protected T target;

	/**
	 * Views that received click listeners, held only so unbind can remove those listeners; views
	 * without listeners need no such handle.
	 */
	private View imgLeftView;
	private View imgAuthorView;
	private View textAuthorView;
	private View btnRetryView;
	private View imgAuthorLeftView;
	private View imgAuthorFloatView;
	private View textAuthorFloatView;

	public MovieDetailActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		View view;
		// The description names both the field and the click method because this one view serves
		// both, and it appears in the exception thrown when the lookup fails.
		view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
		target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
		imgLeftView = view;
		// DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
		// being handled, so a rapid double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// All seven click-bound views call this same method with the clicked view, so the
				// activity has to tell them apart, for example by the view's id.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_author, "field 'imgAuthor' and method 'onViewClicked'");
		target.imgAuthor = Utils.castView(view, R.id.img_author, "field 'imgAuthor'", CircleImageView.class);
		imgAuthorView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_author, "field 'textAuthor' and method 'onViewClicked'");
		target.textAuthor = Utils.castView(view, R.id.text_author, "field 'textAuthor'", TextView.class);
		textAuthorView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// Views without click handling are found and cast in one call; a missing id or a wrong
		// class throws here.
		target.rlayoutAuthor = Utils.findRequiredViewAsType(source, R.id.rlayout_author, "field 'rlayoutAuthor'", RelativeLayout.class);
		target.recyclerMovies = Utils.findRequiredViewAsType(source, R.id.recycler_movies, "field 'recyclerMovies'", RecyclerView.class);
		target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
		target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
		target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
		// The retry button on the error layout shares the same handler as the author views.
		btnRetryView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
		target.movieIntro = Utils.findRequiredViewAsType(source, R.id.movie_intro, "field 'movieIntro'", TextView.class);
		target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
		// Stored as a plain View with no cast, so the layout may use any view class for this id.
		target.llayoutMovieTitle = Utils.findRequiredView(source, R.id.llayout_movie_title, "field 'llayoutMovieTitle'");
		view = Utils.findRequiredView(source, R.id.img_author_left, "field 'imgAuthorLeft' and method 'onViewClicked'");
		target.imgAuthorLeft = Utils.castView(view, R.id.img_author_left, "field 'imgAuthorLeft'", ImageView.class);
		imgAuthorLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_author_float, "field 'imgAuthorFloat' and method 'onViewClicked'");
		// The floating author block has its own avatar and name ids, separate from the header
		// ones, but it uses the same click handler.
		target.imgAuthorFloat = Utils.castView(view, R.id.img_author_float, "field 'imgAuthorFloat'", CircleImageView.class);
		imgAuthorFloatView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_author_float, "field 'textAuthorFloat' and method 'onViewClicked'");
		target.textAuthorFloat = Utils.castView(view, R.id.text_author_float, "field 'textAuthorFloat'", TextView.class);
		textAuthorFloatView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.rlayoutAuthorFloat = Utils.findRequiredViewAsType(source, R.id.rlayout_author_float, "field 'rlayoutAuthorFloat'", RelativeLayout.class);
		target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
		target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
		// Like the title layout above, these background views are only needed as plain View.
		target.bgContentTitle = Utils.findRequiredView(source, R.id.bg_content_title, "field 'bgContentTitle'");
		target.bgLayoutAuthor = Utils.findRequiredView(source, R.id.bg_layout_author, "field 'bgLayoutAuthor'");
		target.filmCoverImgView = Utils.findRequiredViewAsType(source, R.id.film_cover_img, "field 'filmCoverImgView'", ImageView.class);
		target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'scoreTextView'", TextView.class);
		target.scoreRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'scoreRatingBar'", MaterialRatingBar.class);
		target.filmNameView = Utils.findRequiredViewAsType(source, R.id.film_name, "field 'filmNameView'", TextView.class);
		target.filmInfoView = Utils.findRequiredViewAsType(source, R.id.film_info, "field 'filmInfoView'", TextView.class);
		target.noFilmReviewLayout = Utils.findRequiredViewAsType(source, R.id.no_film_review_layout, "field 'noFilmReviewLayout'", LinearLayout.class);
		target.goldSandProgressBarView = Utils.findRequiredViewAsType(source, R.id.sand_progress_bar_view, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
	}

	@Override
	public void unbind()
	{
		// Copied to a local so the null check and all the clearing below act on the same
		// reference.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields lets the old view tree be garbage collected even while the activity
		// object lives on.
		target.imgLeft = null;
		target.imgAuthor = null;
		target.textAuthor = null;
		target.rlayoutAuthor = null;
		target.recyclerMovies = null;
		target.imgError = null;
		target.textError = null;
		target.btnRetry = null;
		target.llayoutError = null;
		target.movieIntro = null;
		target.textTag = null;
		target.llayoutMovieTitle = null;
		target.imgAuthorLeft = null;
		target.imgAuthorFloat = null;
		target.textAuthorFloat = null;
		target.rlayoutAuthorFloat = null;
		target.toolbarLayout = null;
		target.appBar = null;
		target.bgContentTitle = null;
		target.bgLayoutAuthor = null;
		target.filmCoverImgView = null;
		target.scoreTextView = null;
		target.scoreRatingBar = null;
		target.filmNameView = null;
		target.filmInfoView = null;
		target.noFilmReviewLayout = null;
		target.goldSandProgressBarView = null;

		// Each anonymous listener holds the target, so leaving it on a view would keep the
		// activity reachable from that view.
		imgLeftView.setOnClickListener(null);
		imgLeftView = null;
		imgAuthorView.setOnClickListener(null);
		imgAuthorView = null;
		textAuthorView.setOnClickListener(null);
		textAuthorView = null;
		btnRetryView.setOnClickListener(null);
		btnRetryView = null;
		imgAuthorLeftView.setOnClickListener(null);
		imgAuthorLeftView = null;
		imgAuthorFloatView.setOnClickListener(null);
		imgAuthorFloatView = null;
		textAuthorFloatView.setOnClickListener(null);
		textAuthorFloatView = null;

		// Marks this binding as cleared; any later unbind call fails the null check above.
		this.target = null;
	}
}
