/*
 * Turns each draw-history record into a freshly inflated row showing its id, list number, mode,
 * draw count, time, remaining count and result, all at one fixed text size. The list host calls
 * getView per position; it reads the record through getItem, inflates the layout given at
 * construction and fills each TextView from the record's getters. formatTime converts the stored
 * epoch-millisecond time into readable text, and the mode label comes from comparing against
 * RandomChouQianFragment's constants.
 */
package com.meldedex.xueyajilu.adapter.random;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.fragment.random.RandomChouQianFragment;
import com.meldedex.xueyajilu.model.random.HistoryChouQian;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryChouQianAdapter extends ArrayAdapter<HistoryChouQian> {

    /**
     * Kept because getView inflates this layout itself instead of going through the superclass's
     * row creation.
     */
    private int layoutId;

    /**
     * Applied to every label; TextView.setTextSize(float) reads it as sp, so it scales with the
     * user's font setting.
     */
    private float textSize=12;

    public HistoryChouQianAdapter(@NonNull Context context, int layoutId, @NonNull List<HistoryChouQian> objects) {
        super(context, layoutId, objects);
        this.layoutId=layoutId;
    }

    /**
     * A new SimpleDateFormat is created on each call, so no formatter state is shared; it uses the
     * default time zone and locale, and time must be non-null because new Date(long) unboxes it.
     */
    public String formatTime(Long time){
        Date date = new Date(time);
        //定义格式，不显示毫秒
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HistoryChouQian history = getItem(position);
        // attachToRoot is false so the parent's layout params are applied while the list itself
        // adds the row.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        view.setId(history.getId());
        TextView id = view.findViewById(R.id.hc_id);
        id.setText("编号："+history.getId());
        id.setTextSize(textSize);
        TextView mingdan = view.findViewById(R.id.hc_mingdan);
        // 名单序号从0开始，显示时加1
        mingdan.setText("名单"+(history.getMingDanIndex()+1));
        mingdan.setTextSize(textSize);
        TextView moshi = view.findViewById(R.id.hc_moshi);
        // If the mode matches neither constant, the label keeps whatever text the layout defines.
        if(RandomChouQianFragment.MODE_DECREASE==history.getMoShi()){
            moshi.setText("递减模式");
        }else if(RandomChouQianFragment.MODE_REPEAT==history.getMoShi()){
            moshi.setText("重复模式");
        }
        moshi.setTextSize(textSize);
        TextView chouqian_num = view.findViewById(R.id.hc_chouqian_num);
        chouqian_num.setText("抽签数量："+history.getChouQianNum());
        chouqian_num.setTextSize(textSize);
        TextView time = view.findViewById(R.id.hc_time);
        time.setText(formatTime(history.getTime()));
        time.setTextSize(textSize);
        TextView below_number = view.findViewById(R.id.hc_below_num);
        below_number.setText("剩余数量："+history.getBelowNum());
        below_number.setTextSize(textSize);
        TextView result = view.findViewById(R.id.hc_result);
        result.setText(history.getResult());
        result.setTextSize(textSize);
        return view;
    }
}
