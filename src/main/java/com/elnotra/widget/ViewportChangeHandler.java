package com.elnotra.widget;

import com.ixtetro.data.model.BpRecord;

import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

import java.util.List;

/**
 * Watches the chart's viewport while the user scrolls. Leaving the newest point while the chart
 * follows it ends the following; reaching the oldest point asks for the records measured before
 * it.
 */
class ViewportChangeHandler implements ViewportChangeListener {

    private final BpChartView chart;

    ViewportChangeHandler(BpChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onViewportChanged(Viewport viewport) {
        if (chart.lines == null || chart.lines.isEmpty()) {
            return;
        }
        List<PointValue> points = chart.lines.get(0).getValues();
        if (points == null || points.isEmpty()) {
            return;
        }
        float newest = points.get(points.size() - 1).getX();
        if (chart.followLatest && viewport.right < newest + 5 && chart.listener != null) {
            chart.listener.onScrolled();
        }
        if (viewport.left <= points.get(0).getX() && chart.dataNeedLoadListener != null
                && chart.list != null && !chart.list.isEmpty()) {
            BpRecord oldest = chart.list.get(chart.list.size() - 1);
            chart.dataNeedLoadListener.onDataNeedLoad(0, oldest.getMeasure_time() - 1);
        }
    }
}
