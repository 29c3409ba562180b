/*
 * Pins UtilityLong's conversions. toLong gives null for empty, null or partly numeric text such as
 * 4x, and toLongJadiNol gives 0 in those same cases. toLongVersiNull turns a null Long into 0, and
 * toString turns null into an empty string.
 */
package tpb.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class UtilityLongTest {

    @Test
    void textToValueAndBack() {
        assertEquals(Long.valueOf(42), UtilityLong.toLong("42"));
        assertEquals("42", UtilityLong.toString(42L));
        assertNull(UtilityLong.toLong(""));
        assertNull(UtilityLong.toLong(null));
        // Partly numeric text is rejected as a whole; 4x does not give 4.
        assertNull(UtilityLong.toLong("4x"));
        assertEquals("", UtilityLong.toString(null));
    }

    @Test
    void jadiNolAndVersiNullForms() {
        assertEquals(Long.valueOf(42), UtilityLong.toLongJadiNol("42"));
        assertEquals(Long.valueOf(0), UtilityLong.toLongJadiNol(""));
        assertEquals(Long.valueOf(0), UtilityLong.toLongJadiNol(null));
        assertEquals(Long.valueOf(0), UtilityLong.toLongJadiNol("4x"));
        assertEquals(Long.valueOf(0), UtilityLong.toLongVersiNull(null));
        assertEquals(Long.valueOf(5), UtilityLong.toLongVersiNull(5L));
    }
}
