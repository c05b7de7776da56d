/*
 * Shows short toasts through MyApp's stored context, and error and success look the same.
 * MyApp.getContext() returns null until MyApp.onCreate runs.
 */
package com.meldedex.xueyajilu.utils;

import android.widget.Toast;

import com.meldedex.xueyajilu.MyApp;

/**
 * Short toasts over the application context.
 */
public class XToastUtils {

    public static void error(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
