/*
 * Tests the history list tab. It checks newest-first pages of 30 rows, with the next page loaded
 * when a scroll stops at the end, and tags that filter by age. It also checks long-press delete
 * through a popup menu, which sets the chart's refresh flag, and that a delete does not make the
 * next page skip a reading.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.TestSupport;
import com.meldedex.xueyajilu.activity.MainActivity;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.MMKVUtils;
import com.meldedex.xueyajilu.utils.sqlite.util.XueYaDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XueYaListFragmentTest {

    private ListView showList(MainActivity activity) {
        TestSupport.showTab(activity, 1);
        return activity.findViewById(R.id.list_view);
    }

    private int rowId(ListView list, int position) {
        return ((XueYa) list.getAdapter().getItem(position)).getId();
    }

    /**
     * Scrolls to the last row and lets the scroll stop there.
     */
    private void scrollToEnd(MainActivity activity, ListView list) {
        // setSelection alone starts no load. The fragment's onScrollStateChanged is called with
        // SCROLL_STATE_IDLE, as a scroll that stops at the last row would trigger.
        list.setSelection(list.getAdapter().getCount() - 1);
        TestSupport.idle();
        TestSupport.page(activity, XueYaListFragment.class).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Saves that many readings a minute apart, the newest with high 101, then 102 and so on, and
     * starts the app.
     */
    private MainActivity startWithReadings(int count) {
        // Reading i is i minutes old with high 100+i, so newest-first position p holds high 101+p:
        // position 30 is 131, and 64 is 165.
        long now = System.currentTimeMillis();
        for (int i = 1; i <= count; i++) {
            TestSupport.save(100 + i, 70, 60, now - i * 60000L);
        }
        return TestSupport.start();
    }

    /**
     * Long-presses the row at that position and chooses 删除 in its popup.
     */
    private void deleteRow(ListView list, int position) {
        View row = list.getChildAt(position);
        // Calls the long-click listener directly, then reads the popup it opened from the shadow
        // application.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, row.getId());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        assertEquals("删除", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
    }

    @Test
    public void listShowsNewestFirstAndLoadsThePagesAfterTheFirstAtTheEnd() {
        MainActivity activity = startWithReadings(65);
        ListView list = showList(activity);
        // 65 readings load as 30, then 60, then 65. One more scroll to the end finds nothing left
        // and keeps 65.
        assertEquals(30, list.getAdapter().getCount());
        assertEquals(101, ((XueYa) list.getAdapter().getItem(0)).getHigh());
        assertTrue(TestSupport.texts(list.getChildAt(0)).contains("101"));
        scrollToEnd(activity, list);
        assertEquals(60, list.getAdapter().getCount());
        assertEquals(131, ((XueYa) list.getAdapter().getItem(30)).getHigh());
        scrollToEnd(activity, list);
        assertEquals(65, list.getAdapter().getCount());
        assertEquals(165, ((XueYa) list.getAdapter().getItem(64)).getHigh());
        scrollToEnd(activity, list);
        assertEquals(65, list.getAdapter().getCount());
    }

    @Test
    public void rangeTagsFilterByAge() {
        long now = System.currentTimeMillis();
        // With readings 1, 20, 60 and 100 days old, the list starts with only the 1-day one, so
        // 14天 is the default. The tags give 1, 2, 3 and 4 rows, tried from 所有 down.
        long[] ages = {1, 20, 60, 100};
        for (long age : ages) {
            TestSupport.save(120, 80, 0, now - age * TestSupport.DAY);
        }
        MainActivity activity = TestSupport.start();
        ListView list = showList(activity);
        ViewGroup tags = activity.findViewById(R.id.flowlayout_single_select);
        assertEquals(List.of("14天", "30天", "90天", "所有"), TestSupport.texts(tags));
        assertEquals(1, list.getAdapter().getCount());
        // Pulse 0 shows in the row as 未填.
        assertTrue(TestSupport.texts(list.getChildAt(0)).contains("未填"));
        int[] expected = {1, 2, 3, 4};
        for (int tag = 3; tag >= 0; tag--) {
            tags.getChildAt(tag).performClick();
            assertEquals(expected[tag], list.getAdapter().getCount());
            assertTrue(tags.getChildAt(tag).isSelected());
        }
    }

    @Test
    public void longPressDeleteRemovesTheRowAndFlagsTheChart() {
        long now = System.currentTimeMillis();
        TestSupport.save(121, 81, 61, now - 2000);
        TestSupport.save(122, 82, 62, now - 1000);
        MainActivity activity = TestSupport.start();
        ListView list = showList(activity);
        // Newest first, position 1 is the older reading, the one with high 121.
        int deleted = rowId(list, 1);
        deleteRow(list, 1);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals(122, ((XueYa) list.getAdapter().getItem(0)).getHigh());
        assertEquals(1, TestSupport.all().size());
        assertNull(XueYaDbUtil.findById(RuntimeEnvironment.getApplication(), deleted));
        assertTrue(MMKVUtils.getBoolean(XueYaChartFragment.REFRESH_KEY, false));
    }

    @Test
    public void aDeleteOnTheFirstPageSkipsNoReadingOfTheNext() {
        // The first page shows highs 101 to 130. After 101 is deleted, 29 remain, and the next
        // load must start at 131. An offset still at 30 would skip 131 and give 132 at position
        // 29.
        MainActivity activity = startWithReadings(32);
        ListView list = showList(activity);
        deleteRow(list, 0);
        scrollToEnd(activity, list);
        assertEquals(31, list.getAdapter().getCount());
        assertEquals(131, ((XueYa) list.getAdapter().getItem(29)).getHigh());
        assertEquals(132, ((XueYa) list.getAdapter().getItem(30)).getHigh());
    }
}
