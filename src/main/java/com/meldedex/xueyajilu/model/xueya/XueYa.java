/*
 * A read-only reading as stored in the xueya table. save leaves out id so the database assigns
 * one, and a new reading can carry any id, such as the 0 TestSupport passes.
 */
package com.meldedex.xueyajilu.model.xueya;

/**
 * One blood-pressure reading. pulse is 0 when it was not entered; time is in milliseconds.
 */
public class XueYa {
    private int id;
    private int high;
    private int low;
    private int pulse;
    /**
     * Boxed; query fills it with getLong from the time column.
     */
    private Long time;
    private String note;

    public XueYa(int id, int high, int low, int pulse, Long time, String note) {
        this.id = id;
        this.high = high;
        this.low = low;
        this.pulse = pulse;
        this.time = time;
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public int getPulse() {
        return pulse;
    }

    public Long getTime() {
        return time;
    }

    public String getNote() {
        return note;
    }
}
