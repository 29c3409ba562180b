/*
 * Conversions between strings and Long that tolerate null, with variants that map a missing or bad
 * value to zero.
 */
package tpb.helper;

public class UtilityLong {

    /**
     * Only plain decimal integers parse. Input such as 12.5, 1 000, or a value beyond the Long
     * range prints a stack trace and gives null, and so do null and empty input.
     */
    public static Long toLong(String data) {
        Long hasil = null;
        if (data != null && !data.equalsIgnoreCase("")) {
            try {
                hasil = new Long(data);
            } catch (Exception e) {
                System.out.println("UtilityBigDecimal::convertToBigDecimal ERROR");
                e.printStackTrace();
            }
            return hasil;
        } else {
            return null;
        }
    }
    
    /**
     * Parses the same way as toLong, but every failure and every missing input gives 0.
     */
    public static Long toLongJadiNol(String data) {
        Long hasil = 0L;
        if (data != null && !data.equalsIgnoreCase("")) {
            try {
                hasil = new Long(data);
            } catch (Exception e) {
                System.out.println("UtilityBigDecimal::convertToBigDecimal ERROR");
                e.printStackTrace();
            }
            return hasil;
        } else {
            return 0L;
        }
    }

    public static String toString(Long data) {
        if (data != null) {
            return data.toString();
        }
        return "";
    }

    public static Long toLongVersiNull(Long data) {
        if (data != null) {
            return data;
        } else {
            return 0L;
        }
    }

}
