package com.lorlavik.lib.base.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The price-range filter: the bounds that the search filters send are put in order and 0 becomes 0.01. */
public class NumberStringUtilsTest {
    @Test
    public void normalizeRangeSwapsThenRaisesZero() {
        assertArrayEquals(new String[]{"0.01", "5"}, NumberStringUtils.normalizeRange("5", "0"));
        assertArrayEquals(new String[]{"10", null}, NumberStringUtils.normalizeRange("10", null));
    }
}
