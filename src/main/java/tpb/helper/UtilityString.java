/*
 * String helpers for emptiness and case-insensitive equality, checks on each character for digits,
 * and converters that add or strip the separators of fixed-length values: a ten-character PosTarif
 * value, an NPWP of 15, 12 or 11 digits, and a 26-character NoAju value. The formatting methods
 * work only at their exact lengths and otherwise return the input unchanged. The reverse methods
 * remove every separator whatever the length.
 */
package tpb.helper;

public class UtilityString {
    
    /**
     * A string of only whitespace, such as a single space, counts as non-empty.
     */
    public static boolean isKosong(String str1){
        boolean hasil = false;
        if(str1==null || str1.equalsIgnoreCase("")){
            hasil = true;
        }
        return hasil;
    }
    
    /**
     * The comparison ignores case, so abc equals ABC. Two nulls are equal, but a single null is
     * not.
     */
    public static boolean isSama(String str1, String str2){
        boolean hasil = false;
        if (str1 != null && str2 != null) {
            if (str1.equalsIgnoreCase(str2)) {
                hasil = true;
            }
        } else if (str1 == null && str2 == null) {
            hasil = true;
        }
        return hasil;
    }
    
    /**
     * Returns false at the first character that Integer.parseInt accepts as a digit, so abc gives
     * true, a1 gives false and an empty string gives true. data must be non-null, or data.length()
     * throws.
     */
    public static boolean isAllString(String data){
        String cek;

        for(int i=0; i<data.length();i++){
            try{
                cek = String.valueOf(data.charAt(i));
                Integer.parseInt(cek);
                return false;

            }catch(NumberFormatException e){
            }
        }
        return true;
    }
    
    /**
     * Returns true only if every character parses as a digit. An empty string gives true, and a
     * lone sign such as - fails to parse and gives false.
     */
    public static boolean isAllInteger(String data){
        String cek;

        for(int i=0; i<data.length();i++){
            try{
                cek = String.valueOf(data.charAt(i));
                Integer.parseInt(cek);

            }catch(NumberFormatException e){
                return false;
            }
        }
        return true;
    }

    
    public static String convertStringToPosTarifFormat(String stringFormat) {
        String hasil = stringFormat;
        // For example, 1234567890 becomes 1234.56.7890. Other lengths and null come back
        // unchanged.
        if (stringFormat != null && stringFormat.length() == 10) {
            hasil = stringFormat.substring(0, 4) + "."
                    + stringFormat.substring(4, 6) + "."
                    + stringFormat.substring(6, stringFormat.length());
        }
        return hasil;
    }

    public static String convertPosTarifFormatToString(String posTarifFormat) {
        String hasil = "";
        if (posTarifFormat != null) {
            // split takes a regular expression, so the dot must be escaped. Null input yields an
            // empty string, not null.
            String hasilSplit[] = posTarifFormat.split("\\.");
            for (int i = 0; i < hasilSplit.length; i++) {
                hasil = hasil + hasilSplit[i];
            }
        }
        return hasil;
    }

    public static String convertNPWPToString(String nPWPFormat) {
        String hasil = "";
        if (nPWPFormat != null) {
            String hasilSplit[] = nPWPFormat.split("-|\\.");
            for (int i = 0; i < hasilSplit.length; i++) {
                hasil = hasil + hasilSplit[i];
            }
        }
        return hasil;
    }

    public static String convertStringToNPWP(String stringFormat) {
        String hasil = stringFormat;
        if (stringFormat == null || "".equalsIgnoreCase(stringFormat)) {
            hasil = stringFormat;
        } else {
            if (stringFormat.length() == 15) {
                hasil = stringFormat.substring(0, 2) + "."
                        + stringFormat.substring(2, 5) + "."
                        + stringFormat.substring(5, 8) + "."
                        + stringFormat.substring(8, 9) + "-"
                        + stringFormat.substring(9, 12) + "."
                        + stringFormat.substring(12, stringFormat.length());
            } else if (stringFormat.length() == 12) {
                hasil = stringFormat.substring(0, 2) + "."
                        + stringFormat.substring(2, 5) + "."
                        + stringFormat.substring(5, 8) + "."
                        + stringFormat.substring(8, 9) + "-"
                        + stringFormat.substring(9, 12);
            } else if (stringFormat.length() == 11) {
                hasil = stringFormat.substring(0, 2) + "."
                        + stringFormat.substring(2, 5) + "."
                        + stringFormat.substring(5, 8) + "."
                        + stringFormat.substring(8, 9) + "-"
                        + stringFormat.substring(9, 11);
            } else {
                System.out.println("===============> Format NPWP SALAH");
            }
        }
        return hasil;
    }

    public static String convertStringToNoAju(String stringFormat) {
        String hasil = stringFormat;
        // The 26 characters are split 6-6-8-6, so AAAAAABBBBBBCCCCCCCCDDDDDD becomes
        // AAAAAA-BBBBBB-CCCCCCCC-DDDDDD.
        if (stringFormat != null && stringFormat.length() == 26) {
            hasil = stringFormat.substring(0, 6) + "-"
                    + stringFormat.substring(6, 12) + "-"
                    + stringFormat.substring(12, 20) + "-"
                    + stringFormat.substring(20, stringFormat.length());
        }
        return hasil;
    }

    public static String convertNoAjuToString(String noAjuFormat) {
        String hasil = "";
        if (noAjuFormat != null) {
            // Removes every hyphen, which reverses convertStringToNoAju; null input gives an empty
            // string.
            hasil = noAjuFormat.replaceAll("-", "");
        }
        return hasil;
    }

}
