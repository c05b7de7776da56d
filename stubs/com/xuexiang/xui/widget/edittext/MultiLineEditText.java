/*
 * Stand-in for XUI's MultiLineEditText (XUI is not served on Maven Central): a multi-line edit
 * text, without the character counter.
 */
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MultiLineEditText extends AppCompatEditText {

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContentText() {
        return getText().toString();
    }

    public void setContentText(String contentText) {
        setText(contentText);
    }
}
