/*
 * Checks that Piecework returns the values it was built with and is equal by id alone. It also
 * checks that Classes equality and hashCode follow the id and ignore the name.
 */
package com.meldedex.xueyajilu.model.piecework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PieceworkTest {

    @Test
    public void recordsKeepTheirValuesAndAreEqualByIdAlone() {
        Unitprice unitprice = new Unitprice();
        Classes day = new Classes(1, "白班");
        Piecework piecework = new Piecework(5, unitprice, day, "12", "3.5", "1", 1700000000000L, 2026, 12, 16, "加班");
        assertEquals(unitprice, piecework.getUnitprice());
        // Every other field is null or zero, yet the two are still equal, because only the id 5
        // counts.
        assertEquals(new Piecework(5, null, null, null, null, null, 0, 0, 0, 0, null), piecework);
        assertNotEquals(new Piecework(6, unitprice, day, "12", "3.5", "1", 1700000000000L, 2026, 12, 16, "加班"), piecework);
        assertEquals(new Classes(1, "夜班"), day);
        assertEquals(new Classes(1, "夜班").hashCode(), day.hashCode());
        assertNotEquals(new Classes(2, "白班"), day);
    }
}
