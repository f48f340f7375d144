/*
 * Step-record screen backed by UserVm. onPrepare asks for dark status-bar icons on Android 6.0 and
 * later. onPageReady observes today's step count to fill the step text, the circular progress and
 * the completion text against maxStep, then launches the walk-history request into the view
 * model's walk-history state, the only entry in getLiveDataList. On event 30, handleAsync turns
 * the history into a line chart with one point per logged day plus a final today point read back
 * from the step text. It also fills the distance, calorie and walk-time texts. maxStep comes from
 * the launching intent through the ARouter injector.
 */
package com.open.pxt.page.user;

import app.component.ViewIds;
import app.runtime.android.util.CoroutineUtils;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.WalkHistoryEntity;
import com.open.pxt.datasource.entity.WalkLogEntity;
import com.open.pxt.vm.UserVm;
import com.open.pxt.widget.StepChartMarker;

import app.lifecycle.state.ResultLiveData;
import app.core.base.util.DateUtils;
import app.core.base.util.NumberFormatter;
import app.page.user.StepChartXLabelFormatter;
import app.state.AppState;
import app.vm.coroutines.WalkLogCall;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @des	步数记录
 */
@Route(path = "/app/step/record")
public final class StepRecordActivity extends Hilt_StepRecordActivity<UserVm> {

    /**
     * A one-element list of the walk-history state, created on first read so getViewModel is not
     * called during construction.
     */
    public final Lazy sources = CoroutineUtils.lazy(() -> CoroutineUtils.listOf(
            getViewModel().getWalkHistoryState()));

    /**
     * Daily step goal, filled from the "maxStep" intent extra by the ARouter injector. It is the
     * divisor for today's progress, so a goal of 0 gives Infinity, or NaN when the count is also
     * 0.
     */
    @Autowired
    public long maxStep;

    /**
     * Maps view ids to views already found; it is created on the first call to findCachedViewById.
     */
    public HashMap viewCache;

    public StepRecordActivity() {
        super(R.layout.activity_step_record);
    }

    @Override
    public List<ResultLiveData<WalkHistoryEntity>> getLiveDataList() {
        return (List) sources.getValue();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // LIGHT_STATUS_BAR is OR-ed into the current flags, so any other system UI flags already
        // set on the decor view are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android6.0以后可以对状态栏文字颜色和图标进行修改
            final Window window = getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏色调
            }
        }
    }

    @Override
    public void onPageReady() {
        // This activity is the lifecycle owner, so updates are delivered only while it is active
        // and observation ends when it is destroyed.
        AppState.getTodayStepsLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object countValue) {
                // The observed count is shown as it is. Example: count 1000
                // shows 1000; with maxStep 8000 progress is 12.5.
                int todayCount = (int) countValue;
                // Casting the count to float before dividing keeps the fraction; integer division
                // would give 0 for any count below the goal.
                float progress = ((float) todayCount / maxStep) * 100;
                TextView tvStep = (TextView) findCachedViewById(ViewIds.tvStep);
                tvStep.setText(String.valueOf(todayCount));

                CircularProgressBar pbProgress = (CircularProgressBar) findCachedViewById(ViewIds.pbProgress);
                pbProgress.setProgress(progress);

                TextView tvStepProgress = (TextView) findCachedViewById(ViewIds.tvStepProgress);
                StringBuilder sb = new StringBuilder();
                sb.append("已完成");
                // The shared DecimalFormat formats the percentage, with a null result falling back
                // to 0. Example: count 1000 against goal 8000 shows 已完成, then the formatted 12.5,
                // then %/目标步数8000.
                Object formatted = ((DecimalFormat) NumberFormatter.formatter.getValue()).format(Float.valueOf(progress));
                sb.append(formatted == null ? Integer.valueOf(0) : formatted);
                sb.append("%").append("/目标步数").append(maxStep);
                tvStepProgress.setText(sb.toString());
            }
        });

        UserVm viewModel = getViewModel();
        // Launches WalkLogCall against the walk-history state, the same state listed in sources.
        ViewModelLauncherKt.launch(viewModel, viewModel.getWalkHistoryState(),
                new WalkLogCall(viewModel), null, null);
    }

    @Override
    public Object handleAsync(int event, Object message, Continuation continuation) {
        switch (event) {
            case 30:
                // Event 30 carries the walk history. A null entity or a null step list yields a
                // chart holding only the today point.
                WalkHistoryEntity data = (WalkHistoryEntity) message;
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                List<WalkLogEntity> steps = data != null ? data.getSteps() : null;
                if (steps != null) {
                    int index = 0;
                    // Each log becomes one point whose x is its position (0, 1, 2, ...) and whose
                    // y is its step count, with a null count plotted as 0. It also gets an M/d
                    // label, or an empty label when the date is null. Labels and entries stay
                    // index-aligned for the x-axis formatter.
                    for (WalkLogEntity entity : steps) {
                        Long walkDate = entity.getWalkDate();
                        labels.add(walkDate != null ? DateUtils.formatTimestamp(walkDate.longValue(), "M/d", null, 2) : "");
                        float key = index++;
                        Integer stepCount = entity.getSteps();
                        float value = stepCount != null ? stepCount.intValue() : 0;
                        entries.add(new Entry(key, value));
                    }
                }
                // The today point goes right after the logged days. For example, with three logs
                // it sits at x = 3 and is labelled 今天.
                int todayIndex = entries.size();
                TextView tvStep = (TextView) findCachedViewById(ViewIds.tvStep);
                // Today's value is parsed back from tvStep, so it is whatever the observer last
                // wrote there. If tvStep still holds text that is not a number, parseFloat throws
                // NumberFormatException.
                float todaySteps = Float.parseFloat(tvStep.getText().toString());
                entries.add(new Entry(todayIndex, todaySteps));
                labels.add("今天");

                LineDataSet dataSet = new LineDataSet(entries, null);
                dataSet.setDrawValues(false);
                // Circles are drawn only when there is a single point. Because the today point is
                // always added, this means a chart with no logged days still shows its one point.
                dataSet.setDrawCircles(entries.size() <= 1);
                dataSet.setDrawFilled(true);
                dataSet.setDrawVerticalHighlightIndicator(true);
                dataSet.setDrawHorizontalHighlightIndicator(true);
                // This later call wins, so only the vertical highlight line is drawn.
                dataSet.setDrawHorizontalHighlightIndicator(false);
                Drawable fillDrawable = getDrawable(R.drawable.bg_gradient_chart);
                dataSet.setFillDrawable(fillDrawable);
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                // 1 dp converted to pixels and clamped to 0..10 before it is set; for example, a
                // density of 3 gives 3 px, which passes unchanged.
                float lineWidth = AppExtKt.dpToPx(this, 1f);
                if (lineWidth < 0.0F) {
                    lineWidth = 0.0F;
                }

                if (lineWidth > 10.0F) {
                    lineWidth = 10.0F;
                }

                dataSet.setLineWidth(lineWidth);


                int color = ContextCompat.getColor(this, R.color.colorPrimary);
                dataSet.setColor(color);


                LineChart lineChart = (LineChart) findCachedViewById(ViewIds.lineChart);
                lineChart.setMarker(new StepChartMarker(this));
                Legend legend = lineChart.getLegend();
                legend.setEnabled(false);

                Description description = lineChart.getDescription();
                description.setEnabled(false);


                lineChart.setScaleEnabled(false);
                lineChart.setPadding(12, 0, 12, 0);


                XAxis xAxis = lineChart.getXAxis();

                // Starting the x axis at 0 with a step of 1 gives one label slot per point index,
                // and those indexes are formatted by StepChartXLabelFormatter using labels.
                xAxis.setAxisMinimum(0.0f);


                xAxis.setGranularity(1.0F);
                xAxis.setDrawGridLines(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                xAxis.setValueFormatter(new StepChartXLabelFormatter(this, labels));


                YAxis axisRight = lineChart.getAxisRight();
                axisRight.setEnabled(false);

                YAxis axisLeft = lineChart.getAxisLeft();
                axisLeft.setDrawAxisLine(false);
                axisLeft.setDrawLabels(false);
                // The left axis keeps only dashed grid lines: 10 px dashes with 10 px gaps and a
                // phase of 10.
                axisLeft.setGridDashedLine(new DashPathEffect(new float[]{10f, 10f}, 10f));

                ILineDataSet[] dataSets = {dataSet};
                lineChart.setData(new LineData(dataSets));

                lineChart.animateY(1000);

                lineChart.invalidate();


                TextView tvDistance = (TextView) findCachedViewById(ViewIds.tvDistance);
                StringBuilder distanceLabel = new StringBuilder();
                // Distance and calories are formatted with format2 and fall back to "0" when the
                // entity or the value is null, then the unit is appended. Walk time falls back to
                // 0小时0分 as a whole string.
                Double kilometres = data != null ? data.getKilometre() : null;
                String distanceText = kilometres != null ? NumberFormatter.format2(kilometres) : null;
                distanceLabel.append(distanceText != null ? distanceText : "0").append("公里");
                tvDistance.setText(distanceLabel.toString());

                TextView tvCal = (TextView) findCachedViewById(ViewIds.tvCal);
                StringBuilder sb = new StringBuilder();
                Double calorie = data != null ? data.getCalorie() : null;
                String calorieText = calorie != null ? NumberFormatter.format2(calorie) : null;
                sb.append(calorieText != null ? calorieText : "0");
                sb.append("千卡");
                tvCal.setText(sb.toString());

                TextView tvTime = (TextView) findCachedViewById(ViewIds.tvTime);
                String walkTime = data != null ? data.getWalkTime() : null;
                if (walkTime == null) {
                    walkTime = "0小时0分";
                }
                tvTime.setText(walkTime);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the view for id and calls findViewById only on a cache miss. A stored null is looked
     * up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
