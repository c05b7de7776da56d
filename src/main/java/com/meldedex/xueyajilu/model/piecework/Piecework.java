/*
 * Holds one record tied to a Unitprice and a Classes, with a count, two money amounts, a
 * timestamp, split year, month and day fields, and a remark. Every field is private and has no
 * setter, so each value is fixed once the constructor has run. Equality and hashing use only id.
 */
package com.meldedex.xueyajilu.model.piecework;

import java.util.Objects;

public class Piecework {
    private int id;
    private Unitprice unitprice;
    private Classes classes;
    /**
     * The count and both money amounts are kept as strings, and nothing here parses or checks
     * them.
     */
    private String num;
    private String dayAddMoney;
    private String dayDelMoney;
    /**
     * timemillis and the separate year, month and day fields are stored as given, and the
     * constructor does not check that they agree.
     */
    private long timemillis;
    private int year;
    private int month;
    private int day;
    private String remark;

    public Piecework(int id, Unitprice unitprice, Classes classes, String num, String dayAddMoney, String dayDelMoney, long timemillis, int year, int month, int day, String remark) {
        this.id = id;
        this.unitprice = unitprice;
        this.classes = classes;
        this.num = num;
        this.dayAddMoney = dayAddMoney;
        this.dayDelMoney = dayDelMoney;
        this.timemillis = timemillis;
        this.year = year;
        this.month = month;
        this.day = day;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public Classes getClasses() {
        return classes;
    }

    public int getDay() {
        return day;
    }

    public String getDayAddMoney() {
        return dayAddMoney;
    }

    public String getDayDelMoney() {
        return dayDelMoney;
    }

    /**
     * Only id is compared, so two records with the same id are equal even if every other field
     * differs. hashCode matches this by hashing only id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Piecework piecework = (Piecework) o;
        return id == piecework.id;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public String getNum() {
        return num;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public long getTimemillis() {
        return timemillis;
    }

    public Unitprice getUnitprice() {
        return unitprice;
    }

    public int getYear() {
        return year;
    }

    @Override
    public String toString() {
        // The remark field is printed under the label beiZhu.
        return "Piecework{" +
                "id=" + id +
                ", unitprice=" + unitprice +
                ", classes=" + classes +
                ", num='" + num + '\'' +
                ", dayAddMoney='" + dayAddMoney + '\'' +
                ", dayDelMoney='" + dayDelMoney + '\'' +
                ", timemillis=" + timemillis +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", beiZhu='" + remark + '\'' +
                '}';
    }
}
