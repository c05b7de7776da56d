package com.meldedex.xueyajilu.fragment.random;

/**
 * 抽签: the draw modes that HistoryChouQian records.
 */
public class RandomChouQianFragment {
    /**
     * 递减模式：抽中的签不再参与
     */
    public static int MODE_DECREASE = 1;
    /**
     * 重复模式：抽中的签可再次抽中
     */
    public static int MODE_REPEAT = 2;
}
