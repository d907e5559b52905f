/*
 * Draws dividers for a RecyclerView that uses GridLayoutManager or StaggeredGridLayoutManager, and
 * reserves matching space around each item. getItemOffsets reads the item's position, the span
 * count and the adapter's item count, then asks isLastRow and isLastColumn where the item sits. It
 * splits dividerSize between left and right insets so that columns stay equally wide. onDraw then
 * paints a bottom strip and a right strip for each attached child with the shared fill paint.
 */
package com.ixtetro.funny.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerSize;
    private Paint mPaint;

    public GridDividerDecoration(int dividerSize, int dividerColor) {
        this.dividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * An item is last across the spans when it is every spanCount-th position in a grid or
     * vertical staggered layout. With spanCount 3 that is positions 2, 5 and 8. Any other layout
     * manager gets false.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // In a horizontal staggered layout the spans are rows, so the last column is the
                // items after the last full group. With 7 items and spanCount 3 the cut is 6, so
                // only position 6 qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds the item count up to a row count. 7 items over 3 spans give 3 rows; position
            // 6 (6 / 3 + 1 = 3) is in the last row, while position 5 is not.
            childCount = childCount % spanCount == 0 ? childCount / spanCount
                    : childCount / spanCount + 1;
            if (childCount == pos / spanCount + 1) {// 如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Paints two strips for every attached child, whatever its row or column: one below it and one
     * to its right. The right strip runs down to bottom + dividerSize, so it also fills the corner
     * where the two strips meet.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }

            top = child.getTop();
            bottom = child.getBottom() + dividerSize;
            left = child.getRight() + params.rightMargin;
            right = left + dividerSize;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position and the adapter's total count, not the attached child count, so
        // the edge tests also hold for items that are off screen.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        if (isLastRow(parent, pos, spanCount, childCount))// 如果是最后一行，则不需要绘制底部
        {
            // Last row: horizontal insets only, with no bottom space. The left inset grows by
            // dividerSize - dividerSize*(spanCount-1)/spanCount for each column, and the right
            // inset shrinks by the same step, so every item gives up the same total width. With
            // dividerSize 12 and spanCount 3 the step is 4: the columns get (0,8), (4,4) and
            // (8,0), and each gap between neighbours adds up to 12.
            outRect.set(pos % spanCount * (dividerSize - dividerSize
                            * (spanCount - 1) / spanCount), 0, dividerSize
                            * (spanCount - 1) / spanCount
                            - (pos % spanCount) * (dividerSize - dividerSize * (spanCount - 1) / spanCount),
                    0);
        } else if (isLastColumn(parent, pos, spanCount, childCount))// 如果是最后一列，则不需要绘制右边
        {
            // Rows above the last, in the last column or not, get the same horizontal split plus
            // dividerSize of bottom space for the strip drawn below them.
            outRect.set(pos % spanCount * (dividerSize - dividerSize
                    * (spanCount - 1) / spanCount), 0, dividerSize * (spanCount - 1) / spanCount
                    - (pos % spanCount) * (dividerSize - dividerSize * (spanCount - 1) / spanCount),
                    dividerSize);
        } else {
            outRect.set(pos % spanCount * (dividerSize - dividerSize
                    * (spanCount - 1) / spanCount), 0, dividerSize
                    * (spanCount - 1) / spanCount
                    - (pos % spanCount) * (dividerSize - dividerSize * (spanCount - 1) / spanCount),
                    dividerSize);
        }
    }
}
