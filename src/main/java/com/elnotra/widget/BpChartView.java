/*
 * Plots a list of BpRecord measurements as a horizontally scrollable hellocharts line chart,
 * showing one metric at a time as chosen by showType. setRecords turns the records into seven
 * point series, placing list index 0 at x = 0 and later indices further left. updateChart then
 * wraps the series picked by showType into Line objects, installs them, fits the window to the
 * right end and selects the last point. Tapping a point maps it back to its record, recolors every
 * line from that record's pressures and reports the record through Listener. setFollowLatest and
 * refreshChart reposition the same chart from the lines and viewports kept in fields.
 */
package com.elnotra.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixtetro.ttqian.R;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.bpg.util.BpDataHelper;
import com.ixtetro.util.VersionUtil;

import lecho.lib.hellocharts.gesture.ContainerScrollType;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import com.ixtetro.ttqian.R;

public class BpChartView extends RelativeLayout {
	
	private LineChartView chartView;
	private LineChartData lineChartData;
	/**
	 * One series per metric. setRecords rebuilds all of them together, but only those matching
	 * showType are drawn.
	 */
	private List<PointValue> spPoints;
	private List<PointValue> dpPoints;
	private List<PointValue> spo2Points;
	private List<PointValue> beatPoints;
	private List<PointValue> breathPoints;
	private List<PointValue> bpPoints;
	private List<PointValue> lipidemiaPoints;
	private int lineStrokeMode = 1;
	private int pointRadius = 4;
	private int textSize = 12;

	private boolean showAxes = true;
	private boolean showAxisNames = false;
	private boolean showValueLabels = true;
	private boolean cubicLines = true;
	private ValueShape shape = ValueShape.CIRCLE;
	private boolean hasPoints = true;
	private boolean filledLines = false;

	private boolean pointsVisible = true;
	private boolean linesSmooth = false;

	private int labelOffset = 3;
	private int strokeWidth = 3;

	int lineColorA = R.color.bp_chart_line_a;
	int lineColorB = R.color.bp_chart_line_b;
	int lineColorC = R.color.bp_chart_line_c;
	int lineColorD = R.color.bp_chart_line_d;
	
	/**
	 * Lines currently installed in the chart. updateChart and refreshChart read lines.get(0)
	 * without checking, so showType must be one of the codes updateChart handles.
	 */
	List<Line> lines;
	/**
	 * maxViewport bounds scrolling: its left edge is moved to the first point's x, its right edge
	 * stays at 5 and y spans 0 to 200. initViewport only supplies the 0 to 200 y range for the
	 * visible window.
	 */
	private Viewport maxViewport;
	private Viewport initViewport;

	/**
	 * Records in display order: index 0 is drawn at x = 0 (rightmost) and index n-1 at x = 1 - n.
	 * ValueTouchHandler relies on this order to map a point back to its record.
	 */
	List<BpRecord> list = new ArrayList<>();
	/**
	 * Color resource for lines and points. createLine reads it, so a color set by setResColorLine
	 * also applies to lines built later.
	 */
	int lineColor = R.color.bp_chart_line;

	Listener listener;

	DataNeedLoadListener dataNeedLoadListener;

	/**
	 * When true, setFollowLatest shows a wide window ending past the newest point instead of a
	 * narrow window with the newest point selected.
	 */
	boolean followLatest = false;

	public void setFollowLatest(boolean followLatest) {
		this.followLatest = followLatest;

		// Returns early when there is no chart or the first line has no points, so calling this
		// before setRecords only stores the flag.
		if (lines == null || lines.get(0).getValues() == null || (lines.get(0).getValues().size() == 0) || chartView == null)
			return;

		// Left becomes the oldest point's x, so scrolling stops at the oldest record; for example,
		// 10 records give 1 - 10 = -9.
		maxViewport.left = (lines.get(0).getValues() != null && lines.get(0).getValues().size() != 0 )? lines.get(0).getValues().get(0).getX() : -25f ;
		chartView.setMaximumViewport(maxViewport);
		if (BpChartView.this.followLatest) {
			Viewport tempViewport = new Viewport(chartView.getMaximumViewport());
			// The newest point sits at x = 0, so the window runs from -24 to 5, showing up to 25
			// points plus a margin on the right.
			tempViewport.left = lines.get(0).getValues().get(lines.get(0).getValues().size() - 1).getX() - 24f;
			tempViewport.right = lines.get(0).getValues().get(lines.get(0).getValues().size() - 1).getX() + 5;

			chartView.setCurrentViewport(tempViewport);
		} else {
			// Otherwise a 10-unit window is used, -5 to 5 around the newest point, with the fixed
			// 0 to 200 y range, and the newest point of the first line is selected.
			Viewport tempViewport = new Viewport();
			tempViewport.left = lines.get(0).getValues().get(lines.get(0).getValues().size() - 1).getX() - 5;
			tempViewport.right = lines.get(0).getValues().get(lines.get(0).getValues().size() - 1).getX() + 5;
			tempViewport.top = initViewport.top;
			tempViewport.bottom = initViewport.bottom;
			chartView.setCurrentViewport(tempViewport);

			SelectedValue selectedValue = new SelectedValue();
			selectedValue.setFirstIndex(0);
			selectedValue.setSecondIndex(lines.get(0).getValues().size() - 1);

			chartView.selectValue( selectedValue);
		}
	}

	public void setDataNeedLoadListener(DataNeedLoadListener dataNeedLoadListener) {
		this.dataNeedLoadListener = dataNeedLoadListener;
	}

	public void setListener(Listener listener){
		this.listener = listener;
	}

	/**
	 * Recolors every installed line and its points with the given color resource and keeps the
	 * resource in lineColor for lines built later. Requires chart data already set on chartView,
	 * and redraws after 200 ms.
	 */
	public void setResColorLine(int colorId){
		lineColor = colorId;
		for (Line line : chartView.getLineChartData().getLines()) {
			line.setPointColor(ContextCompat.getColor(getContext(), colorId));
			line.setColor(ContextCompat.getColor(getContext(), colorId));
		}

		chartView.postInvalidateDelayed(200);
	}

	/**
	 * Metric codes used by updateChart: 0 draws the getSp and getDp series as two lines, 1
	 * getBeats, 2 getSpo2, 3 BpDataHelper.getBpValue of sp and dp, 4 getBreath, 5 getLipidemia.
	 * Any other code leaves lines empty.
	 */
	private int showType = 0;

	/**
	 * Switches the metric and rebuilds the lines from the series setRecords already built, so the
	 * window and selection reset to the newest point.
	 */
	public void setShowType(int showType){
		this.showType = showType;
		updateChart();
	}

	public interface DataNeedLoadListener{
		void onDataNeedLoad(long from, long to);
	}

	public interface Listener{
		/**
		 * Receives the record behind a tapped point.
		 */
		void onTouched(BpRecord record);

		void onSwitchFollowLatest(boolean follow);

		void onScrolled();
	}

	public BpChartView(Context context) {
		super(context);
		initView();
	}

	public BpChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BpChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Builds one styled line. With the current field values the effective settings are: cubic
	 * curves, filled area with transparency 12, no value labels, lines and points both drawn,
	 * point radius from labelOffset (3), stroke width 3, and lineColor for both line and points.
	 */
	private Line createLine(List<PointValue> points) {
		Line line = new Line(points);
		line.setColor(ContextCompat.getColor(getContext() ,lineColor));
		line.setShape(shape);
		line.setCubic(pointsVisible);
		line.setFilled(hasPoints);
		line.setHasLabels(filledLines);
		line.setHasLabelsOnlyForSelected(linesSmooth);
		line.setHasLines(showValueLabels);
		line.setHasPoints(cubicLines);
		line.setPointColor(ContextCompat.getColor(getContext(), lineColor));
		line.setPointRadius(labelOffset);
		line.setStrokeWidth(strokeWidth);
		line.setAreaTransparency(12);

		return line;
	}

	/**
	 * Sets the default viewports, inflates the layout holding the LineChartView, and configures it
	 * for horizontal scrolling inside a scrolling parent, with zoom off and tap selection on.
	 */
	private void initView(){
		maxViewport = new Viewport();
		maxViewport.left = (-1) * 24 -1;
		maxViewport.right = 5f;
		maxViewport.bottom = 0;
		maxViewport.top = 200f;
		initViewport = new Viewport();
		initViewport.left = 0;
		initViewport.right = 10;
		initViewport.top = 200f;
		initViewport.bottom = 0;


		LayoutInflater.from(getContext()).inflate(R.layout.view_bp_chart, this);
		chartView = (LineChartView) findViewById(R.id.v_line_chart);
		chartView.setOnValueTouchListener(new ValueTouchHandler());

		chartView.setContainerScrollEnabled( true, ContainerScrollType.HORIZONTAL);
		chartView.setZoomEnabled(false);
		chartView.setValueSelectionEnabled(true);
		// setContextClickable exists from API 23, so it runs only when both the device and the
		// app's target SDK are at least 23.
		if (VersionUtil.getTargetSdkVersion() >= 23 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			chartView.setContextClickable(false);
		}
	}
	
	/**
	 * Translates chart taps into records: point index j on a line maps to list index size - 1 - j,
	 * so the rightmost point (j = size - 1) gives list.get(0).
	 */
	private class ValueTouchHandler implements lecho.lib.hellocharts.listener.LineChartOnValueSelectListener {

		@Override
		public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
			if (list == null || list.size() ==0) return;
			BpRecord record = list.get(list.size() - 1 - pointIndex);
			// The color comes from the record's sp and dp whatever metric is shown, and it applies
			// to every line.
			setResColorLine(BpDataHelper.getColor(record.getSp(), record.getDp()));
			if(listener != null){
				listener.onTouched(record);
			}
		}

		@Override
		public void onValueDeselected() {

		}
	}

	/**
	 * Each builder walks i from n-1 down to 0 and inserts at the front, leaving points in
	 * ascending x. With 3 records the x values are -2, -1, 0, holding list[2], list[1], list[0].
	 * An empty list yields an empty series.
	 */
	private List<PointValue> buildSpPoints(){
		final List<PointValue> spPoints = new ArrayList<>();
		if(list == null || list.isEmpty()){
			spPoints.clear();
		}else{
			for (int i = list.size() - 1; i >= 0; i--) {
				spPoints.add(0, new PointValue(i + 1 - list.size(), list.get(list.size() - 1 - i).getSp() ));
			}
		}
		return spPoints;
	}

	private List<PointValue> buildDpPoints(){
		final List<PointValue> dpPoints = new ArrayList<>();
		if(list == null || list.isEmpty()){
			dpPoints.clear();
		}else{
			for (int i = list.size() - 1; i >= 0; i--) {
				dpPoints.add(0, new PointValue(i + 1 - list.size(), list.get(list.size() - 1 - i).getDp()));
			}
		}
		return dpPoints;
	}

	private List<PointValue> buildBeatPoints(){
		final List<PointValue> beatPoints = new ArrayList<>();
		if(list == null || list.isEmpty()){
			beatPoints.clear();
		}else{
			for (int i = list.size() - 1; i >= 0; i--) {
				beatPoints.add(0, new PointValue(i + 1 - list.size(), list.get(list.size() - 1 - i).getBeats() ));
			}
		}
		return beatPoints;
	}

	private List<PointValue> buildBreathPoints(){
		final List<PointValue> beatPoints = new ArrayList<>();
		if(list == null || list.isEmpty()){
			beatPoints.clear();
		}else{
			for (int i = list.size() - 1; i >= 0; i--) {
				beatPoints.add(0, new PointValue(i + 1 - list.size(), list.get(list.size() - 1 - i).getBreath() ));
			}
		}
		return beatPoints;
	}

	private List<PointValue> buildSpo2Points(){
		final List<PointValue> beatPoints = new ArrayList<>();
		if(list == null || list.isEmpty()){
			beatPoints.clear();
		}else{
			for (int i = list.size() - 1; i >= 0; i--) {
				beatPoints.add(0, new PointValue(i + 1 - list.size(), list.get(list.size() - 1 - i).getSpo2() ));
			}
		}
		return beatPoints;
	}

	private List<PointValue> buildBpPoints(){
		final List<PointValue> beatPoints = new ArrayList<>();
		if(list == null || list.isEmpty()){
			beatPoints.clear();
		}else{
			for (int i = list.size() - 1; i >= 0; i--) {
				// Combines each record's sp and dp into one value through BpDataHelper.getBpValue.
				beatPoints.add(0, new PointValue(i + 1 - list.size(), BpDataHelper.getBpValue(list.get(list.size() - 1 - i).getSp(), list.get(list.size() - 1 - i).getDp()) ));
			}
		}
		return beatPoints;
	}

	private List<PointValue> buildLipidemiaPoints(){
		final List<PointValue> beatPoints = new ArrayList<>();
		if(list == null || list.isEmpty()){
			beatPoints.clear();
		}else{
			for (int i = list.size() - 1; i >= 0; i--) {
				beatPoints.add(0, new PointValue(i + 1 - list.size(), list.get(list.size() - 1 - i).getLipidemia() ));
			}
		}
		return beatPoints;
	}

	/**
	 * Adds a bottom x axis drawn inside the plot with vertical grid lines when showAxes is set,
	 * and always removes the left y axis, so no y scale is shown.
	 */
	private void setupAxes() {

		if (showAxes) {
			Axis axisX = new Axis();
			Axis axisY = new Axis();
			axisY.setHasLines(false);
			axisX.setHasLines(true);
			axisX.setHasSeparationLine(false);
			axisX.setHasTiltedLabels(false);
			axisX.setInside(true);

			if (showAxisNames) {
				axisX.setName("Axis X");
				axisY.setName("Axis Y");
			}
			lineChartData.setAxisXBottom(axisX);
		} else {
			lineChartData.setAxisXBottom(null);
		}

		lineChartData.setAxisYLeft(null);

	}
	
	/**
	 * 设置检测结果显示图表的数据
	 */
	public void setRecords(List<BpRecord> list){
		// A null list is replaced by an empty one so the builders and ValueTouchHandler can index
		// it. All seven series are rebuilt whatever showType is, so setShowType can switch metrics
		// without new records.
		this.list = list == null ? new ArrayList<BpRecord>() : list;
		this.lines = new ArrayList<>();
		spPoints = buildSpPoints();
		dpPoints = buildDpPoints();
		beatPoints = buildBeatPoints();
		breathPoints = buildBreathPoints();
		bpPoints = buildBpPoints();
		spo2Points = buildSpo2Points();
		lipidemiaPoints = buildLipidemiaPoints();
		updateChart();
	}
	
	/**
	 * 刷新数据
	 */
	public void refreshChart(){
		// Rebuilds the chart from the current records while keeping the user's scroll position and
		// selected point, instead of jumping to the newest point as updateChart does.
		chartView.setViewportChangeListener(null);

		// Saves the selected point index and a copy of the window before setRecords resets them.
		int firstIndex = chartView.getSelectedValue().getSecondIndex();
		Viewport currentViewport = chartView.getCurrentViewport();
		Viewport tempViewport = new Viewport(currentViewport.left, currentViewport.top, currentViewport.right, currentViewport.bottom);

		setRecords(list);

		setupAxes();
		lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
		chartView.setLineChartData(lineChartData);

		maxViewport.left = lines.get(0).getValues() != null && lines.get(0).getValues().size() != 0 ? lines.get(0).getValues().get(0).getX() :  -25f ;
		chartView.setMaximumViewport(maxViewport);

		chartView.setCurrentViewport(tempViewport);

		SelectedValue selectedValue = new SelectedValue();
		selectedValue.setFirstIndex(0);
		// Integer.MIN_VALUE marks no selection. Otherwise the old index is clamped to the new last
		// index; for example, 9 with 5 points selects 4.
		if(firstIndex != Integer.MIN_VALUE ) {
			selectedValue.setSecondIndex(firstIndex >= lines.get(0).getValues().size() ? lines.get(0).getValues().size() - 1 : firstIndex);
		}
		chartView.selectValue( selectedValue);
	}

	/**
	 * 更新图表
	 */
	public void updateChart(){
		if ( lines == null){
			lines = new ArrayList<>();
		} else {
			lines.clear();
		}

		// The viewport listener is detached while data and window are replaced, so these
		// programmatic changes do not reach ViewportChangeHandler. It is reattached at the end.
		chartView.setViewportChangeListener(null);

		if(showType == 0){
			Line spLine = createLine(spPoints);
			lines.add( spLine);
			Line dpLine = createLine(dpPoints);
			lines.add(dpLine);
		}else if(showType == 1){
			Line beatLine = createLine(beatPoints);
			lines.add(beatLine);
		}else if(showType == 4){
			Line breathLine = createLine(breathPoints);
			lines.add(breathLine);
		}else if(showType == 2){
			Line spo2Line = createLine(spo2Points);
			lines.add(spo2Line);
		}else if(showType == 3){
			Line bpLine = createLine(bpPoints);
			lines.add(bpLine);
		}else if(showType == 5){
			Line bpLine = createLine(lipidemiaPoints);
			lines.add(bpLine);
		}


		lineChartData = new LineChartData(lines);

		setupAxes();
		lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);

		chartView.setLineChartData(lineChartData);

		// Scrolling is bounded on the left by the oldest point's x. With no points it falls back
		// to -25, the same value initView sets.
		maxViewport.left = lines.get(0).getValues() != null && lines.get(0).getValues().size() != 0 ? lines.get(0).getValues().get(0).getX() : -25f ;
		chartView.setMaximumViewport(maxViewport);

		// Shows ten units centred on the newest point (x = 0 gives -5 to 5) with the fixed 0 to
		// 200 y range. With no points the window is left as it was.
		if(lines.get(0).getValues() != null && lines.get(0).getValues().size() > 0 ) {
			Viewport tempViewport = new Viewport(chartView.getMaximumViewport());
			tempViewport.left = lines.get(0).getValues().get(lines.get(0).getValues().size() - 1).getX() - 5;
			tempViewport.right = lines.get(0).getValues().get(lines.get(0).getValues().size() - 1).getX() + 5;
			tempViewport.top = initViewport.top;
			tempViewport.bottom = initViewport.bottom;

			chartView.setCurrentViewport(tempViewport);
		}
		SelectedValue selectedValue = new SelectedValue();
		selectedValue.setFirstIndex(0);
		// Selects the newest point of the first line.
		selectedValue.setSecondIndex(lines.get(0).getValues().size() - 1);

		chartView.selectValue( selectedValue);

		chartView.setViewportChangeListener(new ViewportChangeHandler(BpChartView.this));
	}


}
