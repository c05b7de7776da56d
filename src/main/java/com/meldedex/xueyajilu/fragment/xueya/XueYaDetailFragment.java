/*
 * Shows one stored blood-pressure record as a grouped list of rows: time, systolic, diastolic,
 * heart rate and note. initData loads the record by the injected dbId and sets the two tip texts.
 * computeLevels then maps each reading to a level constant, and buildInfoItems turns those levels
 * into coloured badges and attaches click listeners. The level fields and tip strings are shared
 * state, so computeLevels must run after the record is loaded and before buildInfoItems reads the
 * levels. Tapping either pressure row opens a dialog with the pressure grading table, and tapping
 * the heart-rate row opens the heart-rate explanation.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.core.BaseFragment;
import com.meldedex.xueyajilu.databinding.FragmentXueyaDetailBinding;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.MyUtil;
import com.meldedex.xueyajilu.utils.sqlite.util.XueYaDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

/**
 * 血压详情
 */
@Page(name = "血压详情")
public class XueYaDetailFragment extends BaseFragment<FragmentXueyaDetailBinding> {

    /**
     * Record id filled in from the "dbId" page argument by XRouter injection. initData passes it
     * to XueYaDbUtil.findById, so it must name an existing record by then.
     */
    @AutoWired
    int dbId;

    /**
     * 血压级别：低血压
     */
    public static int BP_LOW = 1;
    /**
     * 血压级别：正常血压
     */
    public static int BP_NORMAL = 2;
    /**
     * 血压级别：轻度高血压
     */
    public static int BP_MILD_HIGH = 3;
    /**
     * 血压级别：中度高血压
     */
    public static int BP_MODERATE_HIGH = 4;
    /**
     * 血压级别：重度高血压
     */
    public static int BP_SEVERE_HIGH = 5;

    /**
     * 心动过缓
     */
    public static int HEART_RATE_SLOW = 1;
    /**
     * 心率正常
     */
    public static int HEART_RATE_NORMAL = 2;
    /**
     * 心动过速
     */
    public static int HEART_RATE_FAST = 3;
    /**
     * 未填写心率
     */
    public static int HEART_RATE_UNSET = 4;

    /**
     * The record shown on this page. Every row built in buildInfoItems reads from it, so initData
     * loads it first.
     */
    private XueYa xueYa;
    /**
     * Level of the systolic reading, one of the BP_ constants. It is set by computeLevels and read
     * by buildInfoItems for the high-pressure badge.
     */
    private int bloodPressureLevel;
    /**
     * Level of the diastolic reading on the same BP_ scale, but with its own thresholds in
     * computeLevels. It drives the low-pressure badge.
     */
    private int diastolicLevel;
    /**
     * One of the HEART_RATE_ constants from computeLevels; HEART_RATE_UNSET marks a pulse stored
     * as 0.
     */
    private int heartRateLevel;
    /**
     * Grading table shown when either pressure row is tapped. It is set in initData before the
     * rows are built.
     */
    private String bloodPressureTip;
    private String heartRateTip;

    /**
     * Wired to the title bar's back action in createTitleBar.
     */
    private void onBackClicked(View view) {
        popToBack();
    }

    /**
     * 创建血压信息条目
     */
    private void buildInfoItems() {
        // Builds five rows in a fixed order and adds them as one section. Each badge's text and
        // background come from the level fields, so this must run after computeLevels.
        XUIGroupListView mGroupListView = binding.groupListView;
        // 时间
        XUICommonListItemView time = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_clock),
                MyUtil.formatTime(xueYa.getTime()),
                null,
                1, 0);

        // 血压高压
        XUICommonListItemView highItem = mGroupListView.createItemView("高压(收缩压)：" + xueYa.getHigh());
        highItem.setOrientation(0);
        highItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_gao));
        highItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        highItem.getDetailTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // Exactly one branch matches, because computeLevels always assigns one of the five BP_
        // values. For example, a systolic of 150 yields BP_MILD_HIGH, so the badge reads 轻度高血压(1级)
        // in white on toast_warning_color.
        if (XueYaDetailFragment.BP_LOW == bloodPressureLevel) {
            highItem.setDetailText(" 低血压 ");
            highItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_btn_blue_select_color));
        } else if (XueYaDetailFragment.BP_NORMAL == bloodPressureLevel) {
            highItem.setDetailText(" 正常血压 ");
            highItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_btn_green_select_color));
        } else if (XueYaDetailFragment.BP_MILD_HIGH == bloodPressureLevel) {
            highItem.setDetailText(" 轻度高血压(1级) ");
            highItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.toast_warning_color));
        } else if (XueYaDetailFragment.BP_MODERATE_HIGH == bloodPressureLevel) {
            highItem.setDetailText(" 中度高血压(2级) ");
            highItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.app_color_theme_3));
        } else if (XueYaDetailFragment.BP_SEVERE_HIGH == bloodPressureLevel) {
            highItem.setDetailText(" 重度高血压(3级) ");
            highItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_config_color_red));
        }

        // 血压低压
        XUICommonListItemView lowItem = mGroupListView.createItemView("低压(舒张压)：" + xueYa.getLow());
        lowItem.setOrientation(0);
        lowItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_di));
        lowItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        lowItem.getDetailTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // Same badge mapping as the systolic row, but keyed on diastolicLevel, so the two rows can
        // show different levels. For example, a reading of 150/85 shows mild hypertension on the
        // systolic row and normal here.
        if (XueYaDetailFragment.BP_LOW == diastolicLevel) {
            lowItem.setDetailText(" 低血压 ");
            lowItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_btn_blue_select_color));
        } else if (XueYaDetailFragment.BP_NORMAL == diastolicLevel) {
            lowItem.setDetailText(" 正常血压 ");
            lowItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_btn_green_select_color));
        } else if (XueYaDetailFragment.BP_MILD_HIGH == diastolicLevel) {
            lowItem.setDetailText(" 轻度高血压(1级) ");
            lowItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.toast_warning_color));
        } else if (XueYaDetailFragment.BP_MODERATE_HIGH == diastolicLevel) {
            lowItem.setDetailText(" 中度高血压(2级) ");
            lowItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.app_color_theme_3));
        } else if (XueYaDetailFragment.BP_SEVERE_HIGH == diastolicLevel) {
            lowItem.setDetailText(" 重度高血压(3级) ");
            lowItem.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_config_color_red));
        }

        // 心率
        XUICommonListItemView heartRate = mGroupListView.createItemView("心率：" + (xueYa.getPulse() == 0 ? "未填写" : xueYa.getPulse()));
        heartRate.setOrientation(0);
        heartRate.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_xinlv));
        heartRate.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        heartRate.getDetailTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // A pulse of 0 counts as not entered: the label shows 未填写 instead of a number, and
        // HEART_RATE_UNSET leaves the badge text empty.
        if (XueYaDetailFragment.HEART_RATE_SLOW == heartRateLevel) {
            heartRate.setDetailText(" 心动过缓 ");
            heartRate.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_btn_blue_select_color));
        } else if (XueYaDetailFragment.HEART_RATE_NORMAL == heartRateLevel) {
            heartRate.setDetailText(" 正常心率 ");
            heartRate.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.xui_btn_green_select_color));
        } else if (XueYaDetailFragment.HEART_RATE_FAST == heartRateLevel) {
            heartRate.setDetailText(" 心动过速 ");
            heartRate.getDetailTextView().setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.app_color_theme_3));
        } else if (XueYaDetailFragment.HEART_RATE_UNSET == heartRateLevel) {
            heartRate.setDetailText("");
        }

        // A null or whitespace-only note is shown as 未填写, so the note row never appears blank.
        String note = xueYa.getNote();
        if (note == null || "".equals(note.trim())) {
            note = "未填写";
        }
        XUICommonListItemView noteItem = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_note),
                note,
                "备注",
                0, 0);
        // Makes the note row taller than the others, at 200 scaled by MyUtil.getScaleRatio and
        // converted with MyUtil.dip2px.
        noteItem.getLayoutParams().height =
                MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext()) * 200);

        View.OnClickListener emptyListener = view -> {
            if (view instanceof XUICommonListItemView) {
            }
        };

        // Shared by the systolic and diastolic rows, so both open the same grading table. The tip
        // is read at tap time, after initData has set it.
        View.OnClickListener bloodPressureListener = view -> {
            if (view instanceof XUICommonListItemView) {
                showDialog(bloodPressureTip);
            }
        };

        View.OnClickListener heartRateListener = view -> {
            if (view instanceof XUICommonListItemView) {
                showDialog(heartRateTip);
            }
        };

        // 通过section将item与item分割开来
        int margin = DensityUtils.dp2px(getContext(), 24);
        // One section holds all five rows. Section titles are not used for spacing, and every left
        // icon gets a 24 dp wide slot.
        XUIGroupListView.Section section = XUIGroupListView.newSection(getContext());
        section.setUseTitleViewForSectionSpace(false);
        section.setLeftIconSize(margin, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows are added in display order: time, systolic, diastolic, heart rate, note.
        section.addItemView(time, emptyListener);
        section.addItemView(highItem, bloodPressureListener);
        section.addItemView(lowItem, bloodPressureListener);
        section.addItemView(heartRate, heartRateListener);
        section.addItemView(noteItem, emptyListener);
        section.addTo(mGroupListView);
    }

    /**
     * 弹出框
     */
    private void showDialog(String text) {
        // Opens a tip dialog with only a 关闭 positive button and no callback attached. The text is
        // one of the two tip strings.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.iconRes(R.drawable.ic_menu_about);
        builder.title("提示");
        builder.content(text);
        builder.positiveText("关闭");
        builder.show();
    }

    /**
     * Adds the title bar to the root view at runtime, using getPageTitle() as its text and a back
     * action that pops this page.
     */
    @Override
    protected TitleBar createTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(),
                view -> onBackClicked(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    /**
     * Classifies the loaded record into the three level fields by checking bands from the highest
     * down, so every lower reading falls through to the next check. For example, 165/95 with a
     * pulse of 58 gives BP_MODERATE_HIGH, BP_MILD_HIGH and HEART_RATE_SLOW.
     */
    public void computeLevels() {
        int bloodPressureHigh = xueYa.getHigh();
        int diastolic = xueYa.getLow();
        int heartRate = xueYa.getPulse();

        // Systolic bands are ≥180 severe, 160–179 moderate, 140–159 mild and 90–139 normal.
        // Anything else, such as 89 or a reading of 0, is low.
        if (bloodPressureHigh >= 180) {
            bloodPressureLevel = XueYaDetailFragment.BP_SEVERE_HIGH;
        } else if (bloodPressureHigh >= 160 && bloodPressureHigh <= 179) {
            bloodPressureLevel = XueYaDetailFragment.BP_MODERATE_HIGH;
        } else if (bloodPressureHigh >= 140 && bloodPressureHigh <= 159) {
            bloodPressureLevel = XueYaDetailFragment.BP_MILD_HIGH;
        } else if (bloodPressureHigh >= 90 && bloodPressureHigh <= 139) {
            bloodPressureLevel = XueYaDetailFragment.BP_NORMAL;
        } else {
            bloodPressureLevel = XueYaDetailFragment.BP_LOW;
        }

        // Diastolic bands are ≥110 severe, 100–109 moderate, 90–99 mild and 60–89 normal, else
        // low. For example, 59 is low and 60 is normal.
        if (diastolic >= 110) {
            diastolicLevel = XueYaDetailFragment.BP_SEVERE_HIGH;
        } else if (diastolic >= 100 && diastolic <= 109) {
            diastolicLevel = XueYaDetailFragment.BP_MODERATE_HIGH;
        } else if (diastolic >= 90 && diastolic <= 99) {
            diastolicLevel = XueYaDetailFragment.BP_MILD_HIGH;
        } else if (diastolic >= 60 && diastolic <= 89) {
            diastolicLevel = XueYaDetailFragment.BP_NORMAL;
        } else {
            diastolicLevel = XueYaDetailFragment.BP_LOW;
        }

        // 0 is checked first because it means no pulse was entered. Otherwise below 60 is slow and
        // 60–100 inclusive is normal, so 100 is normal and 101 is fast.
        if (0 == heartRate) {
            heartRateLevel = XueYaDetailFragment.HEART_RATE_UNSET;
        } else if (heartRate < 60) {
            heartRateLevel = XueYaDetailFragment.HEART_RATE_SLOW;
        } else if (heartRate >= 60 && heartRate <= 100) {
            heartRateLevel = XueYaDetailFragment.HEART_RATE_NORMAL;
        } else {
            heartRateLevel = XueYaDetailFragment.HEART_RATE_FAST;
        }
    }

    @NonNull
    @Override
    protected FragmentXueyaDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentXueyaDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void inject() {
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // Everything after this reads xueYa, so a record must exist for dbId.
        xueYa = XueYaDbUtil.findById(getContext(), dbId);
        // The tip lists the same numeric bands that computeLevels uses, so a changed threshold
        // needs the text changed too.
        bloodPressureTip = "血压的分级如下（单位：mmHg）：\n\n低血压：\n高压≦89 / 低压≦59\n\n正常血压：\n" +
                "90≦高压≦139 / 60≦低压≦89\n\n轻度高血压(1级)：\n140≦高压≦159 / 90≦低压≦99\n\n中度高血压(2级)：\n" +
                "160≦高压≦179 / 100≦低压≦109\n\n重度高血压(3级)：\n高压≥180 / 低压≥110\n";
        heartRateTip = "心率是指人体心脏每分钟搏动的次数。\n\n静息状态下心率正常范围：\n\n正常心率：\n" +
                "成年人为60-100次/分钟，老年人会偏慢，女性和儿童偏快。\n\n心动过速：\n" +
                "成年人心率超过100次/分钟。\n\n心动过缓：\n成年人心率小于60次/分钟。\n";

        // The levels must be computed before buildInfoItems reads them for the badges.
        computeLevels();
        buildInfoItems();
    }

}
