package com.meldedex.xueyajilu.fragment.random;

/**
 * 随机数: the modes and sort types that HistoryNumber records.
 */
public class RandomNumberFragment {
    /**
     * 不可重复
     */
    public static int NOT_REPEAT = 1;
    /**
     * 可以重复
     */
    public static int REPEAT = 2;
    /**
     * 不排序
     */
    public static int SORT_NONE = 1;
    /**
     * 升序
     */
    public static int SORT_ASC = 2;
    /**
     * 降序
     */
    public static int SORT_DESC = 3;
}
