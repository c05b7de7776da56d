/*
 * Keeps the application instance as a static context for code that has none, and initialises MMKV
 * before any activity starts.
 */
package com.meldedex.xueyajilu;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MyApp extends Application {

    private static Context context;

    /**
     * The application context, for toasts.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        MMKV.initialize(this);
    }
}
