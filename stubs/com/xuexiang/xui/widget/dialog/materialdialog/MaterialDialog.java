/*
 * Stand-in for XUI's MaterialDialog (XUI is not served on Maven Central): its Builder shows an
 * android.app.AlertDialog.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder iconRes(int iconRes) {
            builder.setIcon(iconRes);
            return this;
        }

        public Builder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder content(CharSequence content) {
            builder.setMessage(content);
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            builder.setPositiveButton(positiveText, null);
            return this;
        }

        /**
         * show returns the platform AlertDialog, whereas XUI's Builder.show returns the
         * MaterialDialog it built and shows.
         */
        public AlertDialog show() {
            return builder.show();
        }
    }
}
