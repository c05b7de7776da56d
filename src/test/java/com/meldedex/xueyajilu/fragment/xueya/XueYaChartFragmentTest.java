/*
 * Tests the chart tab's WebView. The page loads the xueya template and first reads its options
 * from the "Android" JavaScript interface. Later changes are pushed as a loadChartView('chart',
 * json) call, which pushedOptions decodes back into JSON. The first test covers the redraw after a
 * save, the switch to heart rate, the wider time range and the back key. The second calls the
 * option builders directly over record lists of set sizes.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.TestSupport;
import com.meldedex.xueyajilu.activity.MainActivity;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.MyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XueYaChartFragmentTest {

    /**
     * The options of the last loadChartView('chart', json) call in the page.
     */
    private JsonObject pushedOptions(WebView webView) {
        // The script must be one call with one single-quoted argument. Cutting the prefix and the
        // last two characters, quote and parenthesis, leaves the escaped JSON.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "loadChartView('chart','";
        assertTrue(js, js.startsWith(prefix) && js.endsWith("')"));
        String argument = js.substring(prefix.length(), js.length() - 2);
        StringBuilder json = new StringBuilder();
        // Undoes the escaping in quickCallJs: \n and \r become line breaks, and any other escaped
        // character, such as \' or \\, stands for itself.
        for (int i = 0; i < argument.length(); i++) {
            char c = argument.charAt(i);
            if (c == '\\') {
                c = argument.charAt(++i);
                c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
            }
            json.append(c);
        }
        return JsonParser.parseString(json.toString()).getAsJsonObject();
    }

    /**
     * Returns the "data" array of the index-th entry under key as strings, so the number 130 comes
     * back as "130".
     */
    private List<String> values(JsonObject options, String key, int index) {
        List<String> values = new ArrayList<>();
        for (JsonElement value : options.getAsJsonArray(key).get(index).getAsJsonObject().getAsJsonArray("data")) {
            values.add(value.getAsString());
        }
        return values;
    }

    @Test
    public void chartDrawsSavedReadingsAndHeartRateLeavesOutMissingPulses() {
        long now = System.currentTimeMillis();
        // Readings from 3, 2 and 100 days ago. The first options hold only 130 and 140, so the
        // default range leaves out the 100-day one.
        TestSupport.save(130, 85, 70, now - 3 * TestSupport.DAY);
        TestSupport.save(140, 90, 0, now - 2 * TestSupport.DAY);
        TestSupport.save(100, 60, 50, now - 100 * TestSupport.DAY);
        MainActivity activity = TestSupport.start();
        // The chart's WebView is the first child that fl_container holds.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals("file:///android_asset/chart/src/template_xueya.html", shadowOf(webView).getLastLoadedUrl());
        XueYaChartFragment.ChartInterface android = (XueYaChartFragment.ChartInterface) shadowOf(webView)
                .getJavascriptInterface("Android");
        JsonObject first = JsonParser.parseString(android.makeChartOptions()).getAsJsonObject();
        assertEquals("value", first.getAsJsonArray("yAxis").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals(List.of("130", "140"), values(first, "series", 0));

        // a reading saved on the add page is drawn when the chart shows again
        ((EditText) activity.findViewById(R.id.et_high)).setText("125");
        ((EditText) activity.findViewById(R.id.et_low)).setText("82");
        ((EditText) activity.findViewById(R.id.et_pulse)).setText("66");
        // The click saves without waiting. Showing tab 2 then makes the chart push fresh options,
        // with the new 125 reading last.
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.showTab(activity, 2);
        JsonObject pressure = pushedOptions(webView);
        assertEquals(List.of("130", "140", "125"), values(pressure, "series", 0));
        assertEquals(List.of("85", "90", "82"), values(pressure, "series", 1));
        assertEquals(List.of("高压", "低压"), List.of(pressure.getAsJsonObject("legend").getAsJsonArray("data")
                .get(0).getAsString(), pressure.getAsJsonObject("legend").getAsJsonArray("data").get(1).getAsString()));
        assertEquals(1, pressure.getAsJsonArray("yAxis").size());

        ViewGroup types = activity.findViewById(R.id.flowlayout_single_select_type);
        // The second type tag switches to heart rate. The 140 reading's pulse of 0 is left out of
        // both the values and the x labels, so only 70 and 66 remain.
        types.getChildAt(1).performClick();
        JsonObject heart = pushedOptions(webView);
        assertEquals(List.of("70", "66"), values(heart, "series", 0));
        List<XueYa> all = TestSupport.all();
        assertEquals(List.of(MyUtil.formatTime(all.get(1).getTime()), MyUtil.formatTime(all.get(3).getTime())),
                values(heart, "xAxis", 0));
        assertEquals("value", heart.getAsJsonArray("yAxis").get(0).getAsJsonObject().get("type").getAsString());

        ViewGroup times = activity.findViewById(R.id.flowlayout_single_select_time);
        // The fourth time tag widens the range, so the 100-day-old pulse of 50 comes in ahead of
        // the rest.
        times.getChildAt(3).performClick();
        assertEquals(List.of("50", "70", "66"), values(pushedOptions(webView), "series", 0));

        // on the chart page the back key goes back in the web view first
        shadowOf(webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void symbolsShrinkAsTheReadingsGrow() {
        MainActivity activity = TestSupport.start();
        XueYaChartFragment chart = TestSupport.page(activity, XueYaChartFragment.class);
        // An inner-class instance bound to this fragment, so the options it builds read
        // chart.records as the test sets it.
        XueYaChartFragment.ChartInterface options = chart.new ChartInterface();
        // The table's rule: up to 30 readings show every symbol. symbolSize is left out at 15 or
        // fewer, is 1.0 from 16 to 30, 0.5 from 31 to 60 and 0.1 above 60.
        int[] counts = {15, 16, 30, 31, 60, 61};
        boolean[] showAll = {true, true, true, false, false, false};
        String[] sizes = {null, "1.0", "1.0", "0.5", "0.5", "0.1"};
        for (int i = 0; i < counts.length; i++) {
            chart.records = new ArrayList<>();
            for (int n = 0; n < counts[i]; n++) {
                // Pulses alternate between 0 and 70. Yet the heart-rate options must meet the same
                // table, so the symbol rules follow the count of all records, not only those with
                // a pulse.
                chart.records.add(new XueYa(n, 120, 80, n % 2 * 70, (long) n, ""));
            }
            for (String json : new String[]{options.makeXueYaLineChartOptions(), options.makeXinLvLineChartOptions()}) {
                for (JsonElement series : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("series")) {
                    JsonObject line = series.getAsJsonObject();
                    assertEquals(counts[i] + " readings", showAll[i], line.get("showAllSymbol").getAsBoolean());
                    assertEquals(counts[i] + " readings", sizes[i],
                            line.has("symbolSize") ? line.get("symbolSize").getAsString() : null);
                }
            }
        }
    }
}
