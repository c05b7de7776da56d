/*
 * An immutable record of one draw: its settings, when it ran and what it gave. Only the
 * constructor sets the fields, and the getters return them unchanged.
 */
package com.meldedex.xueyajilu.model.random;

/**
 * One draw record. mingDanIndex counts from 0; moShi is a RandomChouQianFragment MODE_* value.
 */
public class HistoryChouQian {
    private int id;
    private int mingDanIndex;
    private int moShi;
    /**
     * Shown as 抽签数量 by HistoryChouQianAdapter, as HistoryAdapterTest expects.
     */
    private int chouQianNum;
    /**
     * Boxed, so it may be null; HistoryAdapterTest passes epoch milliseconds.
     */
    private Long time;
    /**
     * Shown as 剩余数量; index 0 of mingDanIndex shows as 名单1.
     */
    private int belowNum;
    /**
     * Text as shown, such as the comma-joined names in HistoryAdapterTest.
     */
    private String result;

    public HistoryChouQian(int id, int mingDanIndex, int moShi, int chouQianNum, Long time, int belowNum, String result) {
        this.id = id;
        this.mingDanIndex = mingDanIndex;
        this.moShi = moShi;
        this.chouQianNum = chouQianNum;
        this.time = time;
        this.belowNum = belowNum;
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public int getMingDanIndex() {
        return mingDanIndex;
    }

    public int getMoShi() {
        return moShi;
    }

    public int getChouQianNum() {
        return chouQianNum;
    }

    public Long getTime() {
        return time;
    }

    public int getBelowNum() {
        return belowNum;
    }

    public String getResult() {
        return result;
    }
}
