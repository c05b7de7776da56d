/*
 * Collects one blood-pressure reading from a form and stores it. initData fills the date and time
 * fields with the current moment and wires them to picker dialogs that write the chosen value back
 * in the same formats. The save button runs saveRecord, which checks the high, low and optional
 * pulse values and stops with an error toast at the first failure. Otherwise it builds a XueYa
 * from the fields and hands it to XueYaDbUtil.save. On success it clears the value and note fields
 * and sets MMKV flags that the list and chart fragments read to reload their data.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.meldedex.xueyajilu.core.BaseFragment;
import com.meldedex.xueyajilu.databinding.FragmentXueyaAddBinding;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.MMKVUtils;
import com.meldedex.xueyajilu.utils.MyUtil;
import com.meldedex.xueyajilu.utils.XToastUtils;
import com.meldedex.xueyajilu.utils.sqlite.util.XueYaDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Calendar;

@Page(name = "录入")
public class XueYaAddFragment extends BaseFragment<FragmentXueyaAddBinding> {

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @NonNull
    @Override
    protected FragmentXueyaAddBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentXueyaAddBinding.inflate(layoutInflater,viewGroup,false);
    }

    @Override
    protected void initData() {
        // Calendar.MONTH is zero-based, so January gives 0 and the +1 turns it into 1 before
        // padding. The date text is year-month-day and the time text is hour:minute on a 24-hour
        // clock, the same formats the pickers write and that saveRecord passes to
        // MyUtil.toTimestamp.
        Calendar calendar = Calendar.getInstance();
        String dateText = String.format("%d-%s-%s", calendar.get(Calendar.YEAR), MyUtil.padZero(calendar.get(Calendar.MONTH) + 1),MyUtil.padZero(calendar.get(Calendar.DAY_OF_MONTH)));
        binding.etDate.setText(dateText);
        binding.etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current moment, not on the date already in the field.
                // The clicked view is cast to AppCompatEditText, so this listener must stay on a
                // field of that type.
                showDatePicker(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_DARK, (AppCompatEditText) v, Calendar.getInstance());
            }
        });

        String timeText = String.format("%s:%s",MyUtil.padZero(calendar.get(Calendar.HOUR_OF_DAY)),MyUtil.padZero(calendar.get(Calendar.MINUTE)));
        binding.etTime.setText(timeText);
        binding.etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_DARK, (AppCompatEditText) v, Calendar.getInstance());
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRecord();
            }
        });
    }

    /**
     * Checks run in a fixed order: high, then low, then their relation, then pulse. Each failure
     * shows a toast and returns, so nothing is saved unless every check passes.
     */
    public void saveRecord(){
        String highText = binding.etHigh.getText().toString();
        if (highText == null || "".equals(highText.trim())){
            XToastUtils.error("请输入高压！");
            return;
        }
        int high = 0;
        try{
            high = Integer.valueOf(highText);
        }catch (NumberFormatException e){
            XToastUtils.error("高压不是有效数字！");
            return;
        }
        // Bounds are inclusive 1 to 500: 0 and 501 are rejected, 1 and 500 are accepted.
        if (high <= 0 || high > 500){
            XToastUtils.error("高压范围应在1-500之间！");
            return;
        }
        String lowText = binding.etLow.getText().toString();
        if (lowText == null || "".equals(lowText.trim())){
            XToastUtils.error("请输入低压！");
            return;
        }
        int low = 0;
        try{
            low = Integer.valueOf(lowText);
        }catch (NumberFormatException e){
            XToastUtils.error("低压不是有效数字！");
            return;
        }
        if (low <= 0 || low > 500){
            XToastUtils.error("低压范围应在1-500之间！");
            return;
        }
        // Equal values are rejected too, so high 120 with low 120 fails here.
        if (high <= low){
            XToastUtils.error("低压应小于高压！");
            return;
        }
        // Pulse is optional. An empty or blank field leaves it 0, which XueYaChartFragment's
        // heart-rate trend skips. A non-empty value must pass the same 1 to 500 check as the
        // pressures.
        String pulseText = binding.etPulse.getText().toString();
        int pulse = 0;
        if (pulseText != null && !"".equals(pulseText.trim())){
            try{
                pulse = Integer.valueOf(pulseText);
            }catch (NumberFormatException e){
                XToastUtils.error("心率不是有效数字！");
                return;
            }
            if (pulse <=0 || pulse > 500){
                XToastUtils.error("心率范围应在1-500之间！");
                return;
            }
        }
        String note = binding.etNote.getContentText();
        // Date and time come from the two text fields, so a reading can be dated to any moment
        // chosen in the pickers rather than to the time of saving.
        Long timestamp = MyUtil.toTimestamp(binding.etDate.getText().toString(), binding.etTime.getText().toString() );
        XueYaDbUtil.save(this.getContext(),
                new XueYa(0, high, low, pulse, timestamp, note)
        );
        XToastUtils.success("数据已保存！");
        // Only the values and note are cleared. Date and time keep their last text, so several
        // readings can be entered for the same moment.
        binding.etHigh.setText("");
        binding.etLow.setText("");
        binding.etPulse.setText("");
        binding.etNote.setContentText("");
        // The flags stay true until the other fragment reads them; XueYaChartFragment.onResume
        // reloads its chart and resets REFRESH_KEY to false.
        MMKVUtils.put(XueYaListFragment.NEED_REFRESH_KEY, true);
        MMKVUtils.put(XueYaChartFragment.REFRESH_KEY, true);
    }

    /**
     * Writes the chosen date into editText as year-month-day. onDateSet receives a zero-based
     * month, hence month+1: March arrives as 2 and is written as month 3.
     */
    public void showDatePicker(Context context, int themeResId, final AppCompatEditText editText, Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String text = String.format("%d-%s-%s", year,MyUtil.padZero(month+1), MyUtil.padZero(dayOfMonth));
                editText.setText(text);
            }
        }, year, month, dayOfMonth);
        datePickerDialog.show();
    }
    /**
     * Shows a 24-hour picker and writes hour:minute back into editText. Each part goes through
     * MyUtil.padZero, matching the format set in initData.
     */
    public void showTimePicker(Context context, int themeResId, final AppCompatEditText editText, Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        boolean is24HourView = true;
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, themeResId, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String text = String.format("%s:%s",MyUtil.padZero(hourOfDay),MyUtil.padZero(minute));
                editText.setText(text);
            }
        }, hour, minutes, is24HourView);
        timePickerDialog.show();
    }
}
