/*
 * A horizontal strip of share icons. Each constructor reads the ShareBoard styled attributes,
 * inflates a RecyclerView and hands those options to a ShareBoardAdapter, which builds the icon
 * list. Icon clicks reach whatever ShareChannel the adapter holds. A caller can build that channel
 * from a FeedItem with attachShareListener, or pass its own with setLisenter. Both need the
 * adapter, which initView has already created by the time either can be called.
 */
package com.ixtetro.funny.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.ttqian.R;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

public class ShareBoard extends FrameLayout {

    RecyclerView recyclerView;
    ShareBoardAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Holds a dimension resource id, not a pixel size, because the divider builder takes a
     * resource id. initView replaces it with the attribute value, or falls back to
     * divider_size_42.
     */
    int dividerSize = R.dimen.divider_size_44;

    /**
     * Starts as a resource id, but initView overwrites it with a pixel size, so after construction
     * it is in pixels.
     */
    int iconWidth = R.dimen.share_icon_width_70;
    boolean showName = false;
    boolean includeExtraItems = true;
    boolean includeMoreItems = false;
    boolean useLargeLayout = false;
    int textColor;

    public ShareBoard(Context context) {
        super(context);
        initView(context, null, 0);

    }

    public ShareBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ShareBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attr, int styleId) {
        // Attributes are read by their index within R.styleable.ShareBoard
        TypedArray t = context.obtainStyledAttributes(attr, R.styleable.ShareBoard, styleId, 0);
        // Indexes 0 to 6 follow the attribute order inside R.styleable.ShareBoard, so reordering
        // that declaration changes what each call reads.
        dividerSize = t.getResourceId(2, R.dimen.divider_size_42);
        // getDimension converts the resource to pixels and the cast truncates toward zero, so a
        // value of 70.9 px becomes 70.
        iconWidth = (int) context.getResources().getDimension(t.getResourceId(0, R.dimen.share_icon_width_70));
        // A missing boolean attribute yields false here, which replaces the field initializers,
        // including includeExtraItems = true.
        showName = t.getBoolean(4, false);
        includeExtraItems = t.getBoolean(3, false);
        includeMoreItems = t.getBoolean(5, false);
        useLargeLayout = t.getBoolean(1, false);
        textColor = t.getColor(6, ContextCompat.getColor(context, R.color.color_share_name_text));
        // With attachToRoot true, inflate returns this board itself, so the lookup below searches
        // the whole board.
        View childView = LayoutInflater.from(context).inflate(R.layout.view_share_board, this, true);
        recyclerView = ButterKnife.findById(childView, R.id.share_recycler_view);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Draws a divider between neighbouring icons, coloured lay_line and sized by the
        // dividerSize resource.
        VerticalDividerItemDecoration operatorCompat = new VerticalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.lay_line))
                .sizeResId(dividerSize)
                .build();
        recyclerView.addItemDecoration(operatorCompat);
        // The adapter starts with a null listener, so clicks do nothing until one of the two
        // methods below supplies a channel.
        adapter = new ShareBoardAdapter(showName, includeExtraItems, iconWidth, includeMoreItems, textColor, useLargeLayout, null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a channel for the item through ShareFactory and installs it in place of any earlier
     * one. It returns the channel so the caller can keep a reference to it.
     */
    public ShareChannel attachShareListener(FragmentActivity context, FeedItem item) {
        ShareChannel shareListener = ShareFactory.createShare(context, item);
        adapter.setLisenter(shareListener);
        return shareListener;
    }

    public void setLisenter(ShareChannel lisenter) {
        adapter.setLisenter(lisenter);
    }

}
