/*
 * Keeps GIF autoplay in a RecyclerView in step with what is on screen. After scrolling settles,
 * onScrollIdle reads the visible position range from the layout manager. If a GIF in that range is
 * already playing and at least 90% visible, it is kept and the GIFs after it are paused. Otherwise
 * every GIF in the range is paused and those at least 90% visible are started. pauseVisibleGifs
 * only pauses, the paused flag limits how many GIFs one pass starts, and each constructor call
 * points the static weak reference at the newest helper.
 */
package com.ixtetro.funny.poster;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ixtetro.funny.widget.GifViewHolder;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 帮助处理自动播放GIF
 */
public class GifAutoPlayHelper {
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private boolean paused = false;

    /**
     * The reference is weak so this static field does not keep the helper, its RecyclerView and
     * their views alive; readers must check get() for null.
     */
    public static WeakReference<GifAutoPlayHelper> currentInstance;

    public GifAutoPlayHelper(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        currentInstance = new WeakReference<>(this);
    }

    /**
     * Scans in position order and stops at the first GIF that is playing and at least 90% visible.
     * For example, a 400px view with 360px on screen passes (0.90), while 359px fails. Before
     * returning true it pauses every GIF after that one in the range; items before it are left as
     * they are.
     */
    private boolean hasPlayingVisibleGif(int startIndex, int endIndex) {
        for (int idx = startIndex; idx <= endIndex; idx++) {
            View view = layoutManager.findViewByPosition(idx);
            if (view == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (!(viewHolder instanceof GifViewHolder)) {
                continue;
            }
            GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
            GifDrawable gifDrawable = gifViewHolder.getGifImage();
            if (gifDrawable == null) {
                continue;
            }
            // A view that is not yet laid out has height 0, and skipping it keeps the ratio below
            // from dividing by zero.
            int totalHeight = gifViewHolder.getGifView().getHeight();
            if (totalHeight <= 0) {
                continue;
            }
            Rect outRect = new Rect();
            // getGlobalVisibleRect returns false when the view is entirely off screen, so both the
            // flag and the measured height are checked.
            boolean visible = gifViewHolder.getGifView().getGlobalVisibleRect(outRect);
            int visibleHeight = outRect.height();
            if (!gifDrawable.isPlaying() || !visible || (visibleHeight * 1.0f) / totalHeight < 0.90f) {
                continue;
            }
            if (idx < endIndex) {
                pauseGifsInRange(idx + 1, endIndex);
            }
            return true;
        }
        return false;
    }

    /**
     * Pauses every GIF in the inclusive range and clears its holder's autoplay flag as well.
     */
    private void pauseGifsInRange(int startIndex, int endIndex) {
        for (int idx = startIndex; idx <= endIndex; idx++) {
            View view = layoutManager.findViewByPosition(idx);
            if (view == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (!(viewHolder instanceof GifViewHolder)) {
                continue;
            }
            GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
            GifDrawable gifDrawable = gifViewHolder.getGifImage();
            if (gifDrawable == null) {
                continue;
            }
            gifDrawable.pause();
            gifViewHolder.setAutoPlay(false);
        }
    }

    /**
     * Starts every GIF in the inclusive range that is at least 90% visible and marks its holder as
     * autoplaying. Hidden or mostly clipped ones keep the state the earlier pause left them in.
     */
    private void playVisibleGifsInRange(int startIndex, int endIndex) {
        for (int idx = startIndex; idx <= endIndex; idx++) {
            View view = layoutManager.findViewByPosition(idx);
            if (view == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (!(viewHolder instanceof GifViewHolder)) {
                continue;
            }
            GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
            if (gifViewHolder.getGifView() == null) {
                continue;
            }
            int totalHeight = gifViewHolder.getGifView().getHeight();
            if (totalHeight <= 0) {
                continue;
            }
            Rect outRect = new Rect();
            boolean visible = gifViewHolder.getGifView().getGlobalVisibleRect(outRect);
            int visibleHeight = outRect.height();
            GifDrawable gifDrawable = gifViewHolder.getGifImage();
            if (gifDrawable == null) {
                continue;
            }
            if (visible && (visibleHeight * 1.0f) / totalHeight >= 0.90f) {
                if (view != null) {
                    // A running drawable is reset so it starts again from the first frame; a
                    // stopped one is simply started.
                    if (gifDrawable.isRunning()) {
                        gifDrawable.reset();
                    } else {
                        gifDrawable.start();
                    }
                    gifViewHolder.setAutoPlay(true);
                }
                // 仅播放一个
                if (paused) {
                    // This early return happens only while paused is true; otherwise the loop
                    // keeps starting every qualifying GIF in the range.
                    return;
                }
            }
        }
    }

    public void onScrollIdle() {
        int startIndex = 0;
        int endIndex = 0;
        // GridLayoutManager extends LinearLayoutManager and so takes this branch; any other
        // manager is cast to StaggeredGridLayoutManager and must be one.
        if (layoutManager instanceof LinearLayoutManager) {
            startIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            endIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            int[] firstVisible = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int[] lastVisible = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);

            // For a staggered grid, the range runs from the first span's first visible position to
            // the last span's last visible position. Either end stays 0 if its array is empty.
            if (firstVisible != null && firstVisible.length > 0) {
                startIndex = firstVisible[0];
            }
            if (lastVisible != null && lastVisible.length > 0) {
                endIndex = lastVisible[lastVisible.length - 1];
            }
        }
        // Returning here skips the reset in playVisibleGifsInRange, so a GIF already playing in
        // view keeps its place in the animation.
        if (hasPlayingVisibleGif(startIndex, endIndex)) {
            return;
        }

        // Pausing the whole range first means only GIFs that pass the visibility test in the next
        // call end up running.
        pauseGifsInRange(startIndex, endIndex);
        playVisibleGifsInRange(startIndex, endIndex);
    }

    /**
     * Pauses every GIF in the same visible range that onScrollIdle computes, without starting any.
     */
    public void pauseVisibleGifs() {
        int startIndex = 0;
        int endIndex = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            startIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            endIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            int[] firstVisible = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int[] lastVisible = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);

            if (firstVisible != null && firstVisible.length > 0) {
                startIndex = firstVisible[0];
            }
            if (lastVisible != null && lastVisible.length > 0) {
                endIndex = lastVisible[lastVisible.length - 1];
            }
        }

        pauseGifsInRange(startIndex, endIndex);
    }

    /**
     * When true, playVisibleGifsInRange stops after the first GIF it starts. The flag is only read
     * on the next pass.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
