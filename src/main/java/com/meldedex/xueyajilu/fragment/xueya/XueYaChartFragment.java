/*
 * Shows trend charts of stored readings inside an AgentWeb page loaded from a local asset. Two tag
 * rows pick a time range and a chart type. Each change stores the tag position in timeIndex or
 * typeIndex and calls refreshChart, which reloads records via XueYaDbUtil.listByRange and passes
 * ECharts option JSON built by ChartInterface to the page's loadChartView JavaScript function. The
 * same ChartInterface is exposed to the page as the Android object, and its builders read the
 * shared records field, so they reflect the latest load. onResume also refreshes when
 * XueYaAddFragment has set the REFRESH_KEY flag in MMKV, then clears it.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.abel533.echarts.Grid;
import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.Title;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.Tool;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.code.X;
import com.github.abel533.echarts.code.Y;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Line;
import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.client.DefaultWebClient;
import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.adapter.base.tag.FlowTagAdapter;
import com.meldedex.xueyajilu.core.BaseFragment;
import com.meldedex.xueyajilu.core.webview.MiddlewareWebViewClient;
import com.meldedex.xueyajilu.databinding.FragmentXueyaChartBinding;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.MMKVUtils;
import com.meldedex.xueyajilu.utils.MyUtil;
import com.meldedex.xueyajilu.utils.sqlite.util.XueYaDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

@Page(name = "趋势")
public class XueYaChartFragment extends BaseFragment<FragmentXueyaChartBinding> {
    protected AgentWeb agentWeb;

    /**
     * These fields are read outside this class: XueYaAddFragment sets REFRESH_KEY to true after
     * saving, and onResume reads it with REFRESH_DEFAULT as fallback. DEBUG turns on logging of
     * the generated option JSON.
     */
    public static Boolean DEBUG = false;
    public static String REFRESH_KEY = "xueya_chart_is_need_refresh";
    public static boolean REFRESH_DEFAULT = false;
    /**
     * The labels are added as tags in the order declared here, so their positions are the values
     * stored in timeIndex and typeIndex.
     */
    public static String LABEL_14_DAYS = "14天";
    public static String LABEL_30_DAYS = "30天";
    public static String LABEL_90_DAYS = "90天";
    public static String LABEL_ALL = "所有";
    public static String LABEL_BLOOD_PRESSURE_TREND = "血压趋势";
    public static String LABEL_HEART_RATE_TREND = "心率趋势";

    FlowTagLayout timeSelector;
    FlowTagLayout typeSelector;
    /**
     * These hold the positions of the selected tags. timeIndex runs 0 to 3 in the order 14天, 30天,
     * 90天, 所有 and is passed unchanged to listByRange. typeIndex 0 means the blood-pressure chart
     * and 1 the heart-rate chart.
     */
    int timeIndex = 0;
    int typeIndex = 0;
    FrameLayout container;

    /**
     * Holds the records in the selected range. The list is replaced on each refresh and read by
     * every ChartInterface builder.
     */
    List<XueYa> records = new ArrayList<XueYa>();

    /**
     * @param fragment               fragment
     * @param view                   父控件容器view
     * @param url                    第一次打开的url
     * @return 创建好的AgentWeb
     */
    public static AgentWeb createAgentWeb(Fragment fragment, ViewGroup view, String url){

        AgentWeb.CommonBuilder builder = AgentWeb.with(fragment)//传入fragment
                .setAgentWebParent(view, -1,
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator(-1,3);//使用默认进度条

        builder.setWebViewClient(new MiddlewareWebViewClient());

        builder.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK);//打开其他应用时，弹窗咨询用户是否前往其他应用

        // ready is called before go, which loads url and returns the AgentWeb.
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        return preAgentWeb.go(url);
    }

    private ChartInterface chartInterface;

    /**
     * Needs container set first, since it becomes the web view's parent. This method also assigns
     * chartInterface, which loadXueYaChart and loadXinLvChart dereference, so neither may run
     * before it.
     */
    protected AgentWeb initAgentWeb(){
        AgentWeb agent = createAgentWeb(this, container, "file:///android_asset/chart/src/template_xueya.html");
        // Registering under the name Android lets the page's JavaScript call the
        // @JavascriptInterface methods, for example Android.makeChartOptions().
        agent.getJsInterfaceHolder().addJavaObject("Android", chartInterface = new ChartInterface());
        return agent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a web view the key is reported as unhandled; otherwise AgentWeb decides and
        // returns true when it consumed the key.
        return agentWeb != null && agentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @Override
    @NonNull
    protected FragmentXueyaChartBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentXueyaChartBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null){
            agentWeb.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (agentWeb != null){
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The refresh runs before the web view resumes, and the flag is reset right after, so one
        // save causes one reload.
        if (MMKVUtils.getBoolean(REFRESH_KEY, REFRESH_DEFAULT)){
            refreshChart();
            MMKVUtils.put(REFRESH_KEY,false);
        }
        if(agentWeb != null){
            agentWeb.getWebLifeCycle().onResume();
        }

        super.onResume();
    }

    /**
     * Fragment页面触发刷新
     * @param isVisibleToUser
     */
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        // When the fragment's menu becomes visible, the same refresh check as onResume runs.
        if(isVisibleToUser) {
            onResume();
        }
        super.setMenuVisibility(isVisibleToUser);
    }

    /**
     * Reloads records for timeIndex, then redraws the chart chosen by typeIndex. Any other
     * typeIndex reloads the data but draws nothing.
     */
    public void refreshChart(){
        records = XueYaDbUtil.listByRange(this.getContext(), timeIndex);
        if(typeIndex == 0){
            loadXueYaChart();
        }else if(1 == typeIndex){
            loadXinLvChart();
        }
    }

    @Override
    protected void initData() {
        initTimeSelector();
        initTypeSelector();
        // Records are loaded before the web view exists. container must be assigned before
        // initAgentWeb because it becomes the web view's parent.
        records = XueYaDbUtil.listByRange(this.getContext(), timeIndex);
        container = binding.flContainer;
        agentWeb = initAgentWeb();
    }

    private void initTypeSelector(){
        typeSelector = binding.flowlayoutSingleSelectType;
        BaseTagAdapter<String, TextView> typeAdapter = new FlowTagAdapter(getContext());
        typeSelector.setAdapter(typeAdapter);
        typeSelector.setTagCheckedMode(1);
        typeSelector.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(final FlowTagLayout parent, int position, final List<Integer> selectedList) {
                typeIndex = position;
                refreshChart();
            }

        });
        typeAdapter.addTag(LABEL_BLOOD_PRESSURE_TREND);
        typeAdapter.addTag(LABEL_HEART_RATE_TREND);
        // Marks the first tag selected and sets typeIndex to match, so the first refresh draws the
        // blood-pressure chart.
        typeAdapter.setSelectedPositions(0);
        typeIndex = 0;
    }

    private void initTimeSelector(){
        timeSelector = (FlowTagLayout) findViewById(R.id.flowlayout_single_select_time);
        BaseTagAdapter<String, TextView> timeAdapter = new FlowTagAdapter(getContext());
        timeSelector.setAdapter(timeAdapter);
        timeSelector.setTagCheckedMode(1);
        timeSelector.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(final FlowTagLayout parent, int position, final List<Integer> selectedList) {
                timeIndex = position;
                refreshChart();
            }

        });
        timeAdapter.addTag(LABEL_14_DAYS);
        timeAdapter.addTag(LABEL_30_DAYS);
        timeAdapter.addTag(LABEL_90_DAYS);
        timeAdapter.addTag(LABEL_ALL);
        // Marks the first range tag and sets timeIndex to 0 to match, so the initial load uses the
        // 14天 range.
        timeAdapter.setSelectedPositions(0);
        timeIndex = 0;
    }

    private void loadXueYaChart() {
        // Passes the string chart and the option JSON as arguments to the page's loadChartView.
        agentWeb.getJsAccessEntrace().quickCallJs("loadChartView", "chart", chartInterface.makeXueYaLineChartOptions());
    }


    private void loadXinLvChart() {
        agentWeb.getJsAccessEntrace().quickCallJs("loadChartView", "chart", chartInterface.makeXinLvLineChartOptions());
    }


    public class ChartInterface {

        @JavascriptInterface
        public String makeChartOptions(){
            return makeXueYaLineChartOptions();
        }

        @JavascriptInterface
        public String makeXueYaLineChartOptions(){
            Boolean show = true;
            Boolean hide = false;
            final GsonOption option = new GsonOption();

            // Axis tooltips show every series at the hovered point. The grid values x, y, x2 and
            // y2 are the left, top, right and bottom margins of the plot.
            option.tooltip().trigger(Trigger.axis);
            option.calculable(hide);
            option.toolbox().show(show).feature(
                    Tool.dataView,
                    Tool.restore
            );

            Grid grid = new Grid();
            grid.x("10%");
            grid.y("15%");
            grid.x2("5%");
            grid.y2("5%");
            option.setGrid(grid);

            Title title = new Title();
            title.setText("血压趋势");
            title.setSubtext("数值单位：mmHg");
            title.setX(X.center);
            title.setPadding(10);
            option.setTitle(title);

            Legend legend = new Legend();
            legend.setY(Y.bottom);
            legend.setPadding(1);
            legend.data("高压", "低压");
            option.setLegend(legend);

            // Category labels are the formatted record times, one per record in list order,
            // matching the data order of both lines. The axis itself is hidden, so the times
            // appear only in the tooltip.
            CategoryAxis categoryAxis = new CategoryAxis();
            for (XueYa r: records) {
                categoryAxis.data(MyUtil.formatTime(r.getTime()));
            }
            categoryAxis.show(hide);
            option.xAxis(categoryAxis);
            option.yAxis(new ValueAxis());

            Line lineHigh = new Line();
            lineHigh.name("高压");
            lineHigh.smooth(show);
            // Markers thin out as the count grows. With 10 records every marker shows at default
            // size; with 20 every marker shows at size 1.0. With 45 the chart may skip markers and
            // uses 0.5, and with 100 it uses 0.1.
            if (records.size() <= 30){
                lineHigh.showAllSymbol(show);
            }else{
                lineHigh.showAllSymbol(hide);
            }
            if(records.size() > 15 && records.size() <= 30){
                lineHigh.setSymbolSize(1.0F);
            } else if(records.size() > 30 && records.size() <= 60){
                lineHigh.setSymbolSize(0.5F);
            }else if(records.size() > 60){
                lineHigh.setSymbolSize(0.1F);
            }
            for (XueYa r: records) {
                lineHigh.data(r.getHigh());
            }
            option.series(lineHigh);

            Line lineLow = new Line();
            lineLow.name("低压");
            lineLow.smooth(show);
            // The low line uses the same marker rules as the high line, so both series look alike.
            if (records.size() <= 30){
                lineLow.showAllSymbol(show);
            }else{
                lineLow.showAllSymbol(hide);
            }
            if(records.size() > 15 && records.size() <= 30){
                lineLow.setSymbolSize(1.0F);
            } else if(records.size() > 30 && records.size() <= 60){
                lineLow.setSymbolSize(0.5F);
            }else if(records.size() > 60){
                lineLow.setSymbolSize(0.1F);
            }

            for (XueYa r: records) {
                lineLow.data(r.getLow());
            }
            option.series(lineLow);
            if(DEBUG) Log.e("XueYaChartFragment", "makeXueYaLineChartOptions():" + option.toString());
            // This JSON is what loadChartView receives as its option argument.
            return option.toString();
        }

        @JavascriptInterface
        public String makeXinLvLineChartOptions(){
            Boolean show = true;
            Boolean hide = false;
            final GsonOption option = new GsonOption();

            // In the tooltip text, {b} is the category (the formatted time) and {c} the pulse
            // value.
            option.tooltip().trigger(Trigger.axis).formatter("{b} : {c}");
            option.calculable(hide);
            option.toolbox().show(show).feature(
                    Tool.dataView,
                    Tool.restore
            );

            Grid grid = new Grid();
            grid.x("10%");
            grid.y("15%");
            grid.x2("5%");
            grid.y2("5%");
            option.setGrid(grid);

            Title title = new Title();
            title.setText("心率趋势");
            title.setSubtext("数值单位：次");
            title.setX(X.center);
            title.setPadding(10);
            option.setTitle(title);

            // 未填写心率的记录不参与心率趋势
            CategoryAxis categoryAxis = new CategoryAxis();
            // This loop and the data loop below must skip exactly the same records, or times and
            // pulse values drift out of step.
            for (XueYa r: records) {
                if (r.getPulse() == 0){
                    continue;
                }
                categoryAxis.data(MyUtil.formatTime(r.getTime()));
            }
            categoryAxis.show(hide);
            option.xAxis(categoryAxis);
            option.yAxis(new ValueAxis());

            // The pulse line has no name and the option has no legend, unlike the blood-pressure
            // chart.
            Line linePulse = new Line();
            linePulse.smooth(show);
            // The marker thresholds use records.size(), which also counts records without a pulse.
            // For example, 40 records of which 20 have a pulse still take the over-30 branch.
            if (records.size() <= 30){
                linePulse.showAllSymbol(show);
            }else{
                linePulse.showAllSymbol(hide);
            }
            if(records.size() > 15 && records.size() <= 30){
                linePulse.setSymbolSize(1.0F);
            } else if(records.size() > 30 && records.size() <= 60){
                linePulse.setSymbolSize(0.5F);
            }else if(records.size() > 60){
                linePulse.setSymbolSize(0.1F);
            }

            for (XueYa r: records) {
                if (r.getPulse() == 0){
                    continue;
                }
                linePulse.data(r.getPulse());
            }
            option.series(linePulse);

            if(DEBUG) Log.e("XueYaChartFragment", "makeXinLvLineChartOptions():" + option.toString());
            return option.toString();
        }
    }
}
