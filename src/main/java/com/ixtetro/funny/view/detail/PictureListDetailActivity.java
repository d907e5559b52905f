/*
 * Full-screen horizontal pager of pictures with a "current/total" title and a close button.
 * onCreate reads a JSON array of URLs and a start index from the intent, attaches a
 * PagerSnapHelper so each fling settles on one picture, and scrolls to the start index. A scroll
 * listener updates the title whenever scrolling stops, and the close button finishes the activity.
 */
package com.ixtetro.funny.view.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.List;

public class PictureListDetailActivity extends AppCompatActivity
{
	@BindView(R.id.close_btn)
	ImageView closeBtn;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.title)
	TextView title;


	private PictureDetailAdapter pictureAdapter;
	private PagerSnapHelper snapHelper;
	List<String> pics;
	int position;
	LinearLayoutManager layoutManager;


	/**
	 * Takes a one-based position: index 2 of 5 pictures is passed as 3 and shows "3/5". pics must
	 * be non-null when this runs.
	 */
	final void updateTitle(int position)
	{
		title.setText(position + "/" + pics.size());
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_list);
		ButterKnife.bind(this);
		StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black_alpha));

		// The URL list arrives as a JSON string extra and is parsed back into strings; the start
		// index defaults to 0 when the extra is absent.
		pics = JSON.parseArray(getIntent().getStringExtra("intent_param_pic"), String.class);
		position = getIntent().getIntExtra("intent_param_pic_position", 0);

		// Snapping one page at a time keeps a single picture on screen, which the title update
		// below relies on.
		snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(recycler);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recycler.setLayoutManager(layoutManager);

		pictureAdapter = new PictureDetailAdapter(pics);
		recycler.setAdapter(pictureAdapter);
		// Index 0 is already where the list starts, so no scroll is needed for it.
		if (position > 0)
		{
			layoutManager.scrollToPosition(position);
		}

		updateTitle(position + 1);

		recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
			}


			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE)
				{
					// After a snap only one page fills the screen, so the last visible item is the
					// current one; for example, coming to rest at index 4 shows "5/n".
					int position = layoutManager.findLastVisibleItemPosition();
					updateTitle(position + 1);
				}
			}
		});


	}


	@OnClick(R.id.close_btn)
	public void onViewClicked()
	{
		finish();
	}
}
