/*
 * Turns each random-number history record into a freshly inflated row showing id, range, repeat
 * mode, count, time, sort order and result, all at one fixed text size. The list host calls
 * getView per position; it reads the record through getItem, inflates the layout given at
 * construction and fills each TextView from the record's getters. formatTime converts the
 * epoch-millisecond time into readable text, and the mode and sort labels come from comparing
 * against RandomNumberFragment's constants.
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
import com.meldedex.xueyajilu.fragment.random.RandomNumberFragment;
import com.meldedex.xueyajilu.model.random.HistoryNumber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryNumberAdapter extends ArrayAdapter<HistoryNumber> {

    private int layoutId;

    /**
     * Applied to every label in sp via TextView.setTextSize(float).
     */
    private float textSize=12;

    public HistoryNumberAdapter(@NonNull Context context, int layoutId, @NonNull List<HistoryNumber> objects) {
        super(context, layoutId, objects);
        this.layoutId=layoutId;
    }

    /**
     * A new formatter per call keeps calls independent; time must be non-null since new Date(long)
     * unboxes it, and the default time zone decides the shown clock time.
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
        HistoryNumber history = getItem(position);
        // attachToRoot is false so the list, not the inflater, adds the row to parent.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        view.setId(history.getId());
        TextView id = view.findViewById(R.id.hn_id);
        id.setText("编号："+history.getId());
        id.setTextSize(textSize);
        TextView scope = view.findViewById(R.id.hn_scope);
        // The range is shown as start and end joined by a dash, e.g. 1 and 100 give "1-100".
        scope.setText(history.getScopeStart()+"-"+history.getScopeEnd());
        scope.setTextSize(textSize);
        TextView moshi = view.findViewById(R.id.hn_moshi);
        // A mode value matching neither constant leaves the layout's default text.
        if(RandomNumberFragment.NOT_REPEAT==history.getMoShi()){
            moshi.setText("不可重复");
        }else if(RandomNumberFragment.REPEAT==history.getMoShi()){
            moshi.setText("可以重复");
        }
        moshi.setTextSize(textSize);
        TextView number_num = view.findViewById(R.id.hn_number_num);
        number_num.setText("抽取数目："+history.getNumberNum());
        number_num.setTextSize(textSize);
        TextView time = view.findViewById(R.id.hn_time);
        time.setText(formatTime(history.getTime()));
        time.setTextSize(textSize);
        TextView sort = view.findViewById(R.id.hn_sort_type);
        // Three sort values are recognised; any other value leaves the label as the layout sets
        // it.
        if(RandomNumberFragment.SORT_NONE==history.getSortType()){
            sort.setText("不排序");
        }else if(RandomNumberFragment.SORT_ASC==history.getSortType()){
            sort.setText("升序");
        }else if(RandomNumberFragment.SORT_DESC==history.getSortType()){
            sort.setText("降序");
        }
        sort.setTextSize(textSize);
        TextView result = view.findViewById(R.id.hn_result);
        result.setText(history.getResult());
        result.setTextSize(textSize);
        return view;
    }
}
