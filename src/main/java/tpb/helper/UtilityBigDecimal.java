/*
 * Conversions between strings and BigDecimal that tolerate null, plus a numeric equality check
 * that also handles null.
 */
package tpb.helper;

import java.math.BigDecimal;

public class UtilityBigDecimal {

    /**
     * Null or empty input gives null, and a lone dash gives zero. Text that BigDecimal cannot
     * parse, such as 1,5, prints a stack trace and gives null. A value such as 12.50 keeps its
     * scale of 2.
     */
    public static BigDecimal toBigDecimal(String data) {
        BigDecimal hasil = null;
        if (data != null && !data.equalsIgnoreCase("")) {

            if (data.equalsIgnoreCase("-")) {
                hasil = new BigDecimal(0);
            } else {
                try {
                    hasil = new BigDecimal(data);
                } catch (Exception e) {
                    System.out.println("UtilityBigDecimal::convertToBigDecimal ERROR");
                    e.printStackTrace();
                }

            }
            return hasil;
        } else {
            return null;
        }
    }

    public static String toString(BigDecimal data) {
        String hasil = "";
        if (data != null) {
            return data.toString();
        }
        return hasil;
    }

    /**
     * Works like toBigDecimal, except that null, empty or unparsable input gives zero. A lone dash
     * gets no special case here; it fails to parse and also ends as zero.
     */
    public static BigDecimal toBigDecimalVersiNullJadiNol(String data) {
        BigDecimal hasil = new BigDecimal(0);
        if (data != null && !data.equalsIgnoreCase("")) {
            try {
                hasil = new BigDecimal(data);
            } catch (Exception e) {
                System.out.println("UtilityBigDecimal::convertToBigDecimal ERROR");
                e.printStackTrace();
            }
            return hasil;
        } else {
            return hasil;
        }
    }

    public static BigDecimal toBigDecimalVersiNull(BigDecimal data) {
        if (data == null) {
            return new BigDecimal(0);
        } else {
            return data;
        }
    }

    /**
     * compareTo ignores scale, so 2.0 and 2.00 count as equal. Two nulls are equal, but a single
     * null is not.
     */
    public static Boolean isSama(BigDecimal data1, BigDecimal data2) {
        boolean hasil = false;
        if (data1 != null && data2 != null) {
            if (data1.compareTo(data2) == 0) {
                hasil = true;
            }
        } else if (data1 == null && data2 == null) {
            hasil = true;
        }
        
        return hasil;
    }
}
