/*
 * Stand-in for XUI's XUICommonListItemView (XUI is not served on Maven Central): a row of an
 * icon, a title beside or above a detail text, and an optional chevron.
 */
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

public class XUICommonListItemView extends LinearLayout {

    /**
     * setAccessoryType: no accessory, or a chevron.
     */
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;

    final ImageView imageView;
    private final LinearLayout textBox;
    private final TextView textView;
    private final TextView detailTextView;
    private final TextView accessoryView;

    public XUICommonListItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(context, 12);
        setPadding(padding, 0, padding, 0);
        imageView = new ImageView(context);
        addView(imageView);
        textBox = new LinearLayout(context);
        textBox.setPadding(padding, 0, padding, 0);
        textView = new TextView(context);
        detailTextView = new TextView(context);
        textBox.addView(textView);
        LayoutParams detailParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailParams.leftMargin = padding / 2;
        textBox.addView(detailTextView, detailParams);
        addView(textBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        accessoryView = new TextView(context);
        accessoryView.setText(">");
        addView(accessoryView);
    }

    /**
     * Sets how title and detail stand: HORIZONTAL (0) side by side, VERTICAL (1) one above the
     * other.
     */
    @Override
    public void setOrientation(int orientation) {
        if (textBox == null) {
            super.setOrientation(orientation);
        } else {
            textBox.setOrientation(orientation);
        }
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setDetailText(CharSequence detailText) {
        detailTextView.setText(detailText);
    }

    public TextView getDetailTextView() {
        return detailTextView;
    }

    public void setAccessoryType(int accessoryType) {
        accessoryView.setVisibility(accessoryType == ACCESSORY_TYPE_CHEVRON ? VISIBLE : GONE);
    }
}
