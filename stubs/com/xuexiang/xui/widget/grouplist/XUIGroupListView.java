/*
 * Stand-in for XUI's XUIGroupListView (XUI is not served on Maven Central): a column of
 * XUICommonListItemView rows, added a section at a time.
 */
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class XUIGroupListView extends LinearLayout {

    public XUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public XUICommonListItemView createItemView(CharSequence title) {
        return createItemView(null, title, null, HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_NONE);
    }

    public XUICommonListItemView createItemView(Drawable image, CharSequence title, String detailText,
                                                int orientation, int accessoryType) {
        XUICommonListItemView item = new XUICommonListItemView(getContext());
        item.setImageDrawable(image);
        item.setText(title);
        item.setDetailText(detailText);
        item.setOrientation(orientation);
        item.setAccessoryType(accessoryType);
        item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 56)));
        return item;
    }

    public static Section newSection(Context context) {
        return new Section();
    }

    public static class Section {
        private final List<XUICommonListItemView> items = new ArrayList<>();
        private int leftIconWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int leftIconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        /**
         * A section here has no title view, so the space above it is the same either way.
         */
        public Section setUseTitleViewForSectionSpace(boolean useTitleViewForSectionSpace) {
            return this;
        }

        public Section setLeftIconSize(int width, int height) {
            leftIconWidth = width;
            leftIconHeight = height;
            return this;
        }

        public Section addItemView(XUICommonListItemView item, OnClickListener onClickListener) {
            item.setOnClickListener(onClickListener);
            items.add(item);
            return this;
        }

        /**
         * Rows go straight into the list with none of the section spacing or item dividers that
         * XUI draws, so consecutive sections run together here.
         */
        public void addTo(XUIGroupListView groupListView) {
            for (XUICommonListItemView item : items) {
                item.imageView.setLayoutParams(new LayoutParams(leftIconWidth, leftIconHeight));
                groupListView.addView(item);
            }
        }
    }
}
