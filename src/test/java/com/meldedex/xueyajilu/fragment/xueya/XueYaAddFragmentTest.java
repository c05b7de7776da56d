/*
 * Robolectric tests that drive the blood-pressure add page inside MainActivity: they fill the
 * form, press save, and then check the toast, the rows that TestSupport.all() returns, the cleared
 * fields and the MMKV refresh flags. The first test also sets the date and time through their
 * picker dialogs. It then follows the saved reading onto the list tab. The second test walks the
 * save checks in the order they fire and ends on the widest values that are accepted.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.TestSupport;
import com.meldedex.xueyajilu.activity.MainActivity;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.MMKVUtils;
import com.meldedex.xueyajilu.utils.MyUtil;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XueYaAddFragmentTest {

    private EditText field(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Sets only the three number fields and leaves the date, time and note as they are, so each
     * call saves whatever those already hold.
     */
    private void enter(MainActivity activity, String high, String low, String pulse) {
        field(activity, R.id.et_high).setText(high);
        field(activity, R.id.et_low).setText(low);
        field(activity, R.id.et_pulse).setText(pulse);
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
    }

    @Test
    public void saveStoresTheReadingAtThePickedTimeAndTheListShowsIt() {
        MainActivity activity = TestSupport.start();
        // The click must come first, because ShadowDialog.getLatestDialog returns the picker it
        // opens.
        field(activity, R.id.et_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the month
        // passes through unchanged.
        datePicker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH),
                yesterday.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        field(activity, R.id.et_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 8 and minute 5 must show as "08:05", so both parts are padded to two digits.
        timePicker.updateTime(8, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(date, field(activity, R.id.et_date).getText().toString());
        assertEquals("08:05", field(activity, R.id.et_time).getText().toString());
        ((MultiLineEditText) field(activity, R.id.et_note)).setContentText("饭后");

        enter(activity, "135", "85", "72");

        assertEquals("数据已保存！", ShadowToast.getTextOfLatestToast());
        List<XueYa> rows = TestSupport.all();
        assertEquals(1, rows.size());
        XueYa row = rows.get(0);
        assertEquals(135, row.getHigh());
        assertEquals(85, row.getLow());
        assertEquals(72, row.getPulse());
        assertEquals("饭后", row.getNote());
        // The stored time is MyUtil.toTimestamp of the picked date and time, and formatTime turns
        // it back into "date 08:05".
        assertEquals(MyUtil.toTimestamp(date, "08:05"), row.getTime());
        assertEquals(date + " 08:05", MyUtil.formatTime(row.getTime()));
        // A successful save empties high, low, pulse and note but keeps the picked date, as the
        // next assertion shows.
        for (int id : new int[]{R.id.et_high, R.id.et_low, R.id.et_pulse, R.id.et_note}) {
            assertEquals("", field(activity, id).getText().toString());
        }
        assertEquals(date, field(activity, R.id.et_date).getText().toString());
        assertTrue(MMKVUtils.getBoolean(XueYaChartFragment.REFRESH_KEY, false));

        // the list page reloads once it shows again
        TestSupport.showTab(activity, 1);
        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        // The default passed here is true, so a missing key would fail, and only an explicit false
        // passes.
        assertEquals(false, MMKVUtils.getBoolean(XueYaListFragment.NEED_REFRESH_KEY, true));
    }

    @Test
    public void eachBadValueToastsItsCheckAndStoresNothing() {
        MainActivity activity = TestSupport.start();
        // Each case is high, low, pulse and expected toast, in the order the checks run. Only the
        // first failing check toasts, so 120 over 120 fails on "low must be less than high", and a
        // blank " " low counts as not entered.
        String[][] cases = {
                {"", "80", "", "请输入高压！"},
                {"12a", "80", "", "高压不是有效数字！"},
                {"0", "80", "", "高压范围应在1-500之间！"},
                {"501", "80", "", "高压范围应在1-500之间！"},
                {"120", " ", "", "请输入低压！"},
                {"120", "x", "", "低压不是有效数字！"},
                {"120", "0", "", "低压范围应在1-500之间！"},
                {"120", "120", "", "低压应小于高压！"},
                {"120", "80", "7.5", "心率不是有效数字！"},
                {"120", "80", "0", "心率范围应在1-500之间！"},
        };
        for (String[] c : cases) {
            enter(activity, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // A failed save leaves the typed text in place, unlike a successful one.
            assertEquals(c[0], field(activity, R.id.et_high).getText().toString());
            assertEquals(0, TestSupport.all().size());
        }
        // With a default of false, this passes whether the flag was never written or was written
        // false.
        assertEquals(false, MMKVUtils.getBoolean(XueYaListFragment.NEED_REFRESH_KEY, false));

        // These are the limits that pass: high 500 is inside 1-500, low 499 is below it, and a
        // blank pulse is stored as 0.
        enter(activity, "500", "499", " ");
        assertEquals(0, TestSupport.all().get(0).getPulse());
    }
}
