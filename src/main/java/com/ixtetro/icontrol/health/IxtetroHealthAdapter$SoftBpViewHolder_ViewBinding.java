/*
 * Fills the nine view fields of a SoftBpViewHolder from the inflated row: the two pressure
 * readings, the measure area, the user's portrait and name, the measure button, the chart, the row
 * container and the no-result notice. Each lookup fails at once if its id is missing or the view
 * has a different class, so the layout and the holder's field types must stay in step. unbind
 * clears the same nine fields and then target, and a second call throws IllegalStateException.
 */
package com.ixtetro.icontrol.health;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotra.widget.BpChartView;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class IxtetroHealthAdapter$SoftBpViewHolder_ViewBinding<T extends IxtetroHealthAdapter.SoftBpViewHolder>
        implements Unbinder {
    protected T target;

    public IxtetroHealthAdapter$SoftBpViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTxtviewSp = Utils.findRequiredViewAsType(source, R.id.txtview_sp, "field 'mTxtviewSp'", TextView.class);
        target.mTxtviewDp = Utils.findRequiredViewAsType(source, R.id.txtview_dp, "field 'mTxtviewDp'", TextView.class);
        // Both rlayout_measure here and rlayout_health_soft_bp_item below are looked up as
        // LinearLayout, matching the holder's fields, whatever their ids suggest.
        target.mRlayoutMeasure = Utils.findRequiredViewAsType(source, R.id.rlayout_measure, "field 'mRlayoutMeasure'", LinearLayout.class);
        target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mMeasureBtn = Utils.findRequiredViewAsType(source, R.id.measure_btn, "field 'mMeasureBtn'", Button.class);
        // The chart is the custom BpChartView class, so the view in the layout must be that class
        // or a subclass.
        target.mSoftBpChart = Utils.findRequiredViewAsType(source, R.id.chart_soft_bp, "field 'mSoftBpChart'", BpChartView.class);
        target.mRlayoutHealthSoftBpItem = Utils.findRequiredViewAsType(source, R.id.rlayout_health_soft_bp_item, "field 'mRlayoutHealthSoftBpItem'", LinearLayout.class);
        target.mNoResultNotice = Utils.findRequiredViewAsType(source, R.id.no_result_notice, "field 'mNoResultNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        // Takes a local copy of target before the check, and the field is only cleared at the end,
        // after every view reference is released.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtviewSp = null;
        target.mTxtviewDp = null;
        target.mRlayoutMeasure = null;
        target.mUserPic = null;
        target.mUserName = null;
        target.mMeasureBtn = null;
        target.mSoftBpChart = null;
        target.mRlayoutHealthSoftBpItem = null;
        target.mNoResultNotice = null;

        this.target = null;
    }
}
