/*
 * Tests the detail page for one reading, opened either by tapping a list row or through
 * openNewPage with a "dbId" argument. It checks the texts of the time, high, low, heart-rate and
 * note rows, the grade labels and their warning colour, and the grading dialog. It also checks
 * both ways back, the title bar's back item and a back key press.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.TestSupport;
import com.meldedex.xueyajilu.activity.MainActivity;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.MyUtil;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XueYaDetailFragmentTest {

    /**
     * Opens the page through the list fragment with the reading's id under "dbId", then returns
     * the detail page that is now showing.
     */
    private XueYaDetailFragment openDetail(MainActivity activity, int id) {
        TestSupport.page(activity, XueYaListFragment.class).openNewPage(XueYaDetailFragment.class, "dbId", id);
        TestSupport.idle();
        return TestSupport.page(activity, XueYaDetailFragment.class);
    }

    /**
     * The texts of the detail page's rows: time, high, low, heart rate, note.
     */
    private List<String> row(XueYaDetailFragment detail, int index) {
        ViewGroup rows = detail.getView().findViewById(R.id.group_list_view);
        return TestSupport.texts(rows.getChildAt(index));
    }

    @Test
    public void tapOnARowOpensItsDetailWithGradesAndTheGradingDialog() {
        long time = System.currentTimeMillis() - 60000;
        // Pulse 0 stands for no pulse: the heart row reads 未填写 with an empty grade.
        TestSupport.save(150, 85, 0, time);
        MainActivity activity = TestSupport.start();
        TestSupport.showTab(activity, 1);
        ListView list = activity.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.idle();

        XueYaDetailFragment detail = TestSupport.page(activity, XueYaDetailFragment.class);
        assertEquals("血压详情", TestSupport.texts(detail.getView()).get(1));
        assertEquals(MyUtil.formatTime(time), row(detail, 0).get(0));
        // 150 and 85 get different labels, so the high and low values are graded each on their
        // own. Labels carry a space on each side.
        assertEquals(List.of("高压(收缩压)：150", " 轻度高血压(1级) ", ">"), row(detail, 1));
        assertEquals(List.of("低压(舒张压)：85", " 正常血压 ", ">"), row(detail, 2));
        assertEquals(List.of("心率：未填写", "", ">"), row(detail, 3));
        assertEquals(List.of("未填写", "备注"), row(detail, 4).subList(0, 2));
        XUICommonListItemView high = (XUICommonListItemView) ((ViewGroup) detail.getView()
                .findViewById(R.id.group_list_view)).getChildAt(1);
        assertEquals(activity.getColor(R.color.toast_warning_color),
                ((ColorDrawable) high.getDetailTextView().getBackground()).getColor());

        // Tapping the high row opens an AlertDialog whose message begins with the grading table.
        high.performClick();
        TestSupport.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("血压的分级如下"));
        dialog.dismiss();
        // the title bar's 返回
        ((ViewGroup) ((ViewGroup) detail.getView()).getChildAt(0)).getChildAt(0).performClick();
        TestSupport.idle();
        assertNull(TestSupport.page(activity, XueYaDetailFragment.class));

        // Opens the same row again, then sends a full down and up BACK pair, which must also close
        // the page.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.idle();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        assertNull(TestSupport.page(activity, XueYaDetailFragment.class));
    }

    @Test
    public void gradeBandsOfHighLowAndHeartRate() {
        // In this table, high 180 or low 110 and above is grade 3, 160-179 or 100-109 is grade 2,
        // and 140-159 or 90-99 is grade 1. 90-139 over 60-89 is normal, and 89 over 59 is low. A
        // pulse of 59 is slow, 60 to 100 is normal, 101 is fast, and 0 gives no label.
        int[][] readings = {{180, 110, 59}, {179, 109, 60}, {160, 100, 100}, {159, 99, 101},
                {140, 90, 0}, {139, 89, 0}, {90, 60, 0}, {89, 59, 0}};
        String[] pressure = {" 重度高血压(3级) ", " 中度高血压(2级) ", " 中度高血压(2级) ", " 轻度高血压(1级) ",
                " 轻度高血压(1级) ", " 正常血压 ", " 正常血压 ", " 低血压 "};
        String[] heart = {" 心动过缓 ", " 正常心率 ", " 正常心率 ", " 心动过速 ", "", "", "", ""};
        for (int[] r : readings) {
            TestSupport.save(r[0], r[1], r[2], System.currentTimeMillis());
        }
        MainActivity activity = TestSupport.start();
        List<XueYa> saved = TestSupport.all();
        // saved.get(i) is paired with readings[i], so the loop relies on TestSupport.all() listing
        // the rows in the order they were saved.
        for (int i = 0; i < readings.length; i++) {
            XueYaDetailFragment detail = openDetail(activity, saved.get(i).getId());
            assertEquals("high " + readings[i][0], pressure[i], row(detail, 1).get(1));
            assertEquals("low " + readings[i][1], pressure[i], row(detail, 2).get(1));
            assertEquals("heart " + readings[i][2], heart[i], row(detail, 3).get(1));
        }
    }
}
