/*
 * A Robolectric test of the two history adapters. It builds rows with getView and compares each
 * row's texts, in layout order, with the record's fields. The expected time string comes from the
 * adapter's own formatTime, so the test passes in any device time zone.
 */
package com.meldedex.xueyajilu.adapter.random;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.TestSupport;
import com.meldedex.xueyajilu.fragment.random.RandomChouQianFragment;
import com.meldedex.xueyajilu.fragment.random.RandomNumberFragment;
import com.meldedex.xueyajilu.model.random.HistoryChouQian;
import com.meldedex.xueyajilu.model.random.HistoryNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final long time = 1700000000000L;
    /**
     * Built with layout 0 and no items only to reach formatTime.
     */
    private final String shown = new HistoryChouQianAdapter(context, 0, List.of()).formatTime(time);

    @Test
    public void drawRowsShowEachRecordsFieldsAndMode() {
        // The third record uses mode 99, which matches neither MODE_DECREASE nor MODE_REPEAT, to
        // reach the unknown-mode label.
        HistoryChouQianAdapter adapter = new HistoryChouQianAdapter(context, R.layout.layout_history_chouqian_item, List.of(
                new HistoryChouQian(7, 0, RandomChouQianFragment.MODE_DECREASE, 2, time, 8, "张三,李四"),
                new HistoryChouQian(8, 2, RandomChouQianFragment.MODE_REPEAT, 1, time, 10, "王五"),
                new HistoryChouQian(9, 1, 99, 1, time, 10, "赵六")));
        FrameLayout parent = new FrameLayout(context);
        // mingDanIndex 0 shows as 名单1 and 2 as 名单3, and belowNum shows as 剩余数量.
        assertEquals(List.of("编号：7", "名单1", "递减模式", "抽签数量：2", shown, "剩余数量：8", "张三,李四"),
                TestSupport.texts(adapter.getView(0, null, parent)));
        assertEquals(List.of("编号：8", "名单3", "重复模式", "抽签数量：1", shown, "剩余数量：10", "王五"),
                TestSupport.texts(adapter.getView(1, null, parent)));
        // The row view's id is the record id, 8 for the second record.
        assertEquals(8, adapter.getView(1, null, parent).getId());
        // Index 2 of a row's texts is its mode label.
        assertEquals("未知模式", TestSupport.texts(adapter.getView(2, null, parent)).get(2));
    }

    @Test
    public void numberRowsShowEachRecordsFieldsModeAndSort() {
        // The fourth record has mode 0 and sort 0, neither a known constant, to reach both
        // fallback labels.
        HistoryNumberAdapter adapter = new HistoryNumberAdapter(context, R.layout.layout_history_number_item, List.of(
                new HistoryNumber(3, 1, 100, RandomNumberFragment.NOT_REPEAT, 2, time, RandomNumberFragment.SORT_ASC, "5,9"),
                new HistoryNumber(4, 5, 6, RandomNumberFragment.REPEAT, 3, time, RandomNumberFragment.SORT_DESC, "6,6,5"),
                new HistoryNumber(5, 0, 9, RandomNumberFragment.REPEAT, 1, time, RandomNumberFragment.SORT_NONE, "1"),
                new HistoryNumber(6, 0, 9, 0, 1, time, 0, "2")));
        FrameLayout parent = new FrameLayout(context);
        // scopeStart and scopeEnd are joined by a hyphen, so 1 and 100 give 1-100, and index 5
        // holds the sort label.
        assertEquals(List.of("编号：3", "1-100", "不可重复", "抽取数目：2", shown, "升序", "5,9"),
                TestSupport.texts(adapter.getView(0, null, parent)));
        assertEquals(List.of("编号：4", "5-6", "可以重复", "抽取数目：3", shown, "降序", "6,6,5"),
                TestSupport.texts(adapter.getView(1, null, parent)));
        assertEquals("不排序", TestSupport.texts(adapter.getView(2, null, parent)).get(5));
        List<String> unknown = TestSupport.texts(adapter.getView(3, null, parent));
        // The mode label sits at index 2 and the sort label at index 5.
        assertEquals(List.of("未知模式", "未知排序"), List.of(unknown.get(2), unknown.get(5)));
    }
}
