/*
 * Pins how UtilityBigDecimal converts between text and BigDecimal, its two fall-back-to-zero
 * forms, and its comparison that accepts nulls.
 */
package tpb.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class UtilityBigDecimalTest {

    @Test
    void textToValueAndBack() {
        // Parsing keeps scale, so 12.50 round-trips as 12.50 rather than 12.5.
        assertEquals(new BigDecimal("12.50"), UtilityBigDecimal.toBigDecimal("12.50"));
        assertEquals("12.50", UtilityBigDecimal.toString(new BigDecimal("12.50")));
        // A lone dash counts as zero, while empty, null and non-numeric text give null. toString
        // turns null into an empty string.
        assertEquals(BigDecimal.ZERO, UtilityBigDecimal.toBigDecimal("-"));
        assertNull(UtilityBigDecimal.toBigDecimal(""));
        assertNull(UtilityBigDecimal.toBigDecimal(null));
        assertNull(UtilityBigDecimal.toBigDecimal("abc"));
        assertEquals("", UtilityBigDecimal.toString(null));
    }

    @Test
    void versiNullFormsGiveZero() {
        // toBigDecimalVersiNullJadiNol gives zero wherever toBigDecimal gives null.
        // toBigDecimalVersiNull maps a null value to zero and passes any other value through.
        assertEquals(new BigDecimal("7"), UtilityBigDecimal.toBigDecimalVersiNullJadiNol("7"));
        assertEquals(BigDecimal.ZERO, UtilityBigDecimal.toBigDecimalVersiNullJadiNol(""));
        assertEquals(BigDecimal.ZERO, UtilityBigDecimal.toBigDecimalVersiNullJadiNol(null));
        assertEquals(BigDecimal.ZERO, UtilityBigDecimal.toBigDecimalVersiNullJadiNol("abc"));
        assertEquals(BigDecimal.ZERO, UtilityBigDecimal.toBigDecimalVersiNull(null));
        assertEquals(BigDecimal.TEN, UtilityBigDecimal.toBigDecimalVersiNull(BigDecimal.TEN));
    }

    @Test
    void isSamaComparesValueAndTakesNulls() {
        // Values are compared, not scales, unlike BigDecimal.equals: 1.0 and 1.00 match. Two nulls
        // match; a single null does not.
        assertTrue(UtilityBigDecimal.isSama(new BigDecimal("1.0"), new BigDecimal("1.00")));
        assertTrue(UtilityBigDecimal.isSama(null, null));
        assertFalse(UtilityBigDecimal.isSama(null, BigDecimal.ONE));
        assertFalse(UtilityBigDecimal.isSama(BigDecimal.ONE, BigDecimal.TEN));
    }
}
