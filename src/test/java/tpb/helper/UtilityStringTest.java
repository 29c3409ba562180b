/*
 * Checks UtilityString's formatters, which insert dots and dashes into digit strings, against
 * their reverse methods, which strip them, plus its null-tolerant string predicates; the tests
 * share no state.
 */
package tpb.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UtilityStringTest {

    @Test
    void npwpToFormatAndBack() {
        assertEquals("01.234.567.8-901.000", UtilityString.convertStringToNPWP("012345678901000"));
        assertEquals("01.234.567.8-901", UtilityString.convertStringToNPWP("012345678901"));
        assertEquals("01.234.567.8-90", UtilityString.convertStringToNPWP("01234567890"));
        assertEquals("0123456789", UtilityString.convertStringToNPWP("0123456789"));
        // Formatting null yields null, but converting null back yields an empty string.
        assertNull(UtilityString.convertStringToNPWP(null));
        assertEquals("012345678901000", UtilityString.convertNPWPToString("01.234.567.8-901.000"));
        assertEquals("", UtilityString.convertNPWPToString(null));
    }

    @Test
    void posTarifToFormatAndBack() {
        assertEquals("0101.21.0000", UtilityString.convertStringToPosTarifFormat("0101210000"));
        // Input that is already dotted is returned as is.
        assertEquals("0101.21", UtilityString.convertStringToPosTarifFormat("0101.21"));
        assertNull(UtilityString.convertStringToPosTarifFormat(null));
        assertEquals("0101210000", UtilityString.convertPosTarifFormatToString("0101.21.0000"));
        assertEquals("", UtilityString.convertPosTarifFormatToString(null));
    }

    @Test
    void noAjuToFormatAndBack() {
        // Twenty-six digits are grouped 6-6-8-6 with dashes; a short value such as 123 passes
        // through untouched.
        assertEquals("000001-012345-20261212-000001", UtilityString.convertStringToNoAju("00000101234520261212000001"));
        assertEquals("123", UtilityString.convertStringToNoAju("123"));
        assertEquals("00000101234520261212000001", UtilityString.convertNoAjuToString("000001-012345-20261212-000001"));
        assertEquals("", UtilityString.convertNoAjuToString(null));
    }

    @Test
    void isSamaAndIsKosongTakeNulls() {
        // Comparison ignores case, two nulls count as equal, and one null against text does not.
        assertTrue(UtilityString.isSama("tpb", "TPB"));
        assertTrue(UtilityString.isSama(null, null));
        assertFalse(UtilityString.isSama(null, "TPB"));
        assertFalse(UtilityString.isSama("TPB", null));
        assertTrue(UtilityString.isKosong(null));
        assertTrue(UtilityString.isKosong(""));
        assertFalse(UtilityString.isKosong("GUDANG"));
    }

    @Test
    void isAllStringAndIsAllInteger() {
        assertTrue(UtilityString.isAllString("TPB"));
        // A single digit makes isAllString false, and a single letter makes isAllInteger false.
        assertFalse(UtilityString.isAllString("TPB1"));
        assertTrue(UtilityString.isAllInteger("2026"));
        assertFalse(UtilityString.isAllInteger("20a6"));
    }
}
