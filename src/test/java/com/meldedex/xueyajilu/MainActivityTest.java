/*
 * A Robolectric test that starts MainActivity and checks the four tab labels in order. It then
 * clicks each tab from last to first and checks that the pager moves, the tab is selected, and
 * that tab's page is resumed and visible.
 */
package com.meldedex.xueyajilu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.meldedex.xueyajilu.activity.MainActivity;
import com.meldedex.xueyajilu.fragment.xueya.XueYaAddFragment;
import com.meldedex.xueyajilu.fragment.xueya.XueYaChartFragment;
import com.meldedex.xueyajilu.fragment.xueya.XueYaListFragment;
import com.meldedex.xueyajilu.fragment.xueya.XueYaTiplistFragment;
import com.xuexiang.xpage.base.XPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFourTabsAndEachTabBringsUpItsPage() {
        MainActivity activity = TestSupport.start();
        ViewGroup tabs = activity.findViewById(R.id.tab_strip);
        assertEquals(Arrays.asList("录入", "列表", "趋势", "贴士"), TestSupport.texts(tabs));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        List<Class<? extends XPageFragment>> pages = Arrays.asList(XueYaAddFragment.class,
                XueYaListFragment.class, XueYaChartFragment.class, XueYaTiplistFragment.class);
        // The pager starts at 0, so walking from 3 down to 0 makes every click a real page change,
        // the last one going from 1 to 0.
        for (int i = 3; i >= 0; i--) {
            TestSupport.showTab(activity, i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(i).isSelected());
            XPageFragment page = TestSupport.page(activity, pages.get(i));
            assertTrue(page.isResumed());
            // isShown is true only if the view and all its ancestors are visible and attached, so
            // this catches a page that is still offscreen.
            assertTrue(page.getView().isShown());
        }
        // a key that no page uses goes on to the activity
        assertEquals(false, activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
