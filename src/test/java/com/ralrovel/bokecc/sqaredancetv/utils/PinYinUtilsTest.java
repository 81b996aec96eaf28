/*
 * In the example, the three characters become the capitals GCW, the digit 2 passes through, and
 * empty input gives an empty string.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search keyboard matches titles by their pinyin initials. */
@RunWith(RobolectricTestRunner.class)
public class PinYinUtilsTest {
    @Test
    public void titleBecomesUpperCaseInitialsAndKeepsOtherCharacters() {
        assertEquals("GCW2", PinYinUtils.getUpperStr("广场舞2"));
        // Empty input must return an empty string, not null and not an exception.
        assertEquals("", PinYinUtils.getUpperStr(""));
    }
}
