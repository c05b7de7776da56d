/*
 * Builds one row per reading with four icon-and-text pairs for time, high value, low value and
 * pulse, sizing and placing them from MyUtil's scale ratio each time a row is made. Each icon gets
 * a square size of 16 times the ratio, and its left margin is 0, 150, 210 or 270 times the ratio;
 * each text sits 4 times the ratio after its icon, with a text size of 13 times the ratio. All of
 * these values go through MyUtil.dip2px before they reach the layout params. Because the params
 * are changed in place on views that were just inflated, every row gets the same geometry.
 */
package com.meldedex.xueyajilu.adapter.xueya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.model.xueya.XueYaListCallback;
import com.meldedex.xueyajilu.utils.MyUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class XueYaListAdapter extends ArrayAdapter<XueYa> {

    private int layoutId;
    private XueYaListCallback callback;

    public XueYaListAdapter(@NonNull Context context, int layoutId, @NonNull List<XueYa> objects) {
        super(context, layoutId, objects);
        this.layoutId=layoutId;
    }

    public void setCallback(XueYaListCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        XueYa xueYa = getItem(position);
        // Inflating with attachToRoot false keeps the parent's params while the list adds the row.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        view.setId(xueYa.getId());
        RadiusImageView iv_time = view.findViewById(R.id.iv_time);
        // The cast needs the icon's parent in the row layout to be a RelativeLayout, or it throws
        // ClassCastException; the same holds for every params cast below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)iv_time.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        // With a ratio of 1.5 this passes 24 to dip2px, so icon size grows in step with the text.
        layoutParams.width= MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        layoutParams.height=MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        TextView time = view.findViewById(R.id.tv_time);
        time.setText(MyUtil.formatTime(xueYa.getTime()));
        // 13 times the ratio in sp, e.g. a ratio of 1.5 gives 19.5.
        time.setTextSize(MyUtil.getScaleRatio(getContext())*13);
        RelativeLayout.LayoutParams textViewLayoutParmas = (RelativeLayout.LayoutParams)time.getLayoutParams();
        textViewLayoutParmas.setMargins(MyUtil.dip2px(getContext(),MyUtil.getScaleRatio(getContext())*4),0,0,0);

        RadiusImageView iv_gao_ya = view.findViewById(R.id.iv_gao_ya);
        RelativeLayout.LayoutParams layoutParams_gao_ya = (RelativeLayout.LayoutParams)iv_gao_ya.getLayoutParams();
        // Horizontal offsets are absolute from the row's left edge: high at 150, low at 210, pulse
        // at 270, each times the ratio.
        layoutParams_gao_ya.setMargins(MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*150),0,0,0);
        layoutParams_gao_ya.width= MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        layoutParams_gao_ya.height=MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        TextView gao_ya = view.findViewById(R.id.tv_gao_ya);
        gao_ya.setText(String.valueOf(xueYa.getHigh()));
        gao_ya.setTextSize(MyUtil.getScaleRatio(getContext())*13);
        RelativeLayout.LayoutParams textViewLayoutParmas_gao_ya = (RelativeLayout.LayoutParams)gao_ya.getLayoutParams();
        textViewLayoutParmas_gao_ya.setMargins(MyUtil.dip2px(getContext(),MyUtil.getScaleRatio(getContext())*4),0,0,0);

        RadiusImageView iv_di_ya = view.findViewById(R.id.iv_di_ya);
        RelativeLayout.LayoutParams layoutParams_di_ya = (RelativeLayout.LayoutParams)iv_di_ya.getLayoutParams();
        layoutParams_di_ya.setMargins(MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*210),0,0,0);
        layoutParams_di_ya.width= MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        layoutParams_di_ya.height=MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        TextView di_ya = view.findViewById(R.id.tv_di_ya);
        di_ya.setText(String.valueOf(xueYa.getLow()));
        di_ya.setTextSize(MyUtil.getScaleRatio(getContext())*13);
        RelativeLayout.LayoutParams textViewLayoutParmas_di_ya = (RelativeLayout.LayoutParams)di_ya.getLayoutParams();
        textViewLayoutParmas_di_ya.setMargins(MyUtil.dip2px(getContext(),MyUtil.getScaleRatio(getContext())*4),0,0,0);

        RadiusImageView iv_xin_lv = view.findViewById(R.id.iv_xin_lv);
        RelativeLayout.LayoutParams layoutParams_xin_lv = (RelativeLayout.LayoutParams)iv_xin_lv.getLayoutParams();
        layoutParams_xin_lv.setMargins(MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*270),0,0,0);
        layoutParams_xin_lv.width= MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        layoutParams_xin_lv.height=MyUtil.dip2px(getContext(), MyUtil.getScaleRatio(getContext())*16);
        TextView xin_lv = view.findViewById(R.id.tv_xin_lv);
        // A pulse of 0 is treated as not entered, so a stored 0 always shows the placeholder text.
        xin_lv.setText(xueYa.getPulse()==0?"未填":String.valueOf(xueYa.getPulse()));  //这个是可选项的 可以为空
        xin_lv.setTextSize(MyUtil.getScaleRatio(getContext())*13);
        RelativeLayout.LayoutParams textViewLayoutParmas_xin_lv = (RelativeLayout.LayoutParams)xin_lv.getLayoutParams();
        textViewLayoutParmas_xin_lv.setMargins(MyUtil.dip2px(getContext(),MyUtil.getScaleRatio(getContext())*4),0,0,0);

        return view;
    }
}
