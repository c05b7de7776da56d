package com.meldedex.xueyajilu.utils;

import com.tencent.mmkv.MMKV;

/**
 * Flags kept in the default MMKV store, which MyApp initialises.
 */
public class MMKVUtils {

    public static void put(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }
}
