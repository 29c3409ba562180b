/*
 * Moves values between Apache POI spreadsheet cells and Java types. backUpData writes one value
 * into a cell, choosing the cell content by the value's runtime class. The four getters read a
 * cell back as String, BigDecimal, Long or Date, and each returns null for a blank cell. Dates are
 * stored as text in the pattern dd MMM yyyy in both directions, so getDateCellValue can parse a
 * date that backUpData wrote.
 */
package tpb.helper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;

public class BackupHelper {
    
    /**
     * Only an exact class name match is written, so subclasses such as java.sql.Timestamp, or any
     * type outside the four checked, leave the cell untouched.
     */
    public static <T> void backUpData(Cell cell, T t) {
        // Month abbreviations follow the JVM default locale, so reading a written date back needs
        // the same locale.
        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy");
        if (t == null) {
            cell.setCellValue("");
        } else {
            System.out.println("Name Class = "+t.getClass().getCanonicalName());
            if (t.getClass().getCanonicalName().equalsIgnoreCase("java.lang.Long")) {
                cell.setCellValue((Long) t);
            } else if (t.getClass().getCanonicalName().equalsIgnoreCase("java.lang.String")) {
                cell.setCellValue((String) t);
            } else if (t.getClass().getCanonicalName().equalsIgnoreCase("java.math.BigDecimal")) {
                BigDecimal hasil = (BigDecimal) t;
                // Stored as text from toString rather than as a number, so a value such as 1E+3
                // keeps its exponent form.
                cell.setCellValue(hasil.toString());
            } else if (t.getClass().getCanonicalName().equalsIgnoreCase("java.util.Date")) {
                Date tanggal = (Date) t;
                cell.setCellValue(DATE_FORMAT.format(tanggal));
            }
        }
    }

    public static String getStringCellValue(Cell cell) {
        String hasil = "";
        if (cell != null) {
            if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                hasil = cell.getStringCellValue();
            } else if (cell.getCellType() == Cell.CELL_TYPE_BLANK) {
                return null;
            } else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                // Whole numbers lose their decimal part: 12.0 strips to 1.2E+1, and toPlainString
                // then gives 12. Formula and boolean cells fall through and yield an empty string.
                hasil = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            }
        }
        return hasil;
    }

    public static BigDecimal getBigDecimalCellValue(Cell cell) {
        BigDecimal hasil = new BigDecimal(0);
        if (cell != null) {
            if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                hasil = UtilityBigDecimal.toBigDecimal(cell.getStringCellValue());

            } else if (cell.getCellType() == Cell.CELL_TYPE_BLANK) {
                return null;
            } else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                // A null cell skips every branch and yields zero.
                hasil = BigDecimal.valueOf(cell.getNumericCellValue());
            }
        }
        return hasil;
    }

    public static Long getLongCellValue(Cell cell) {
        Long hasil = 0l;
        if (cell != null) {
            if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                hasil = UtilityLong.toLong(cell.getStringCellValue());
            } else if (cell.getCellType() == Cell.CELL_TYPE_BLANK) {
                return null;
            } else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                // The cast truncates toward zero, so 3.9 becomes 3 before the string round trip
                // through UtilityLong.
                hasil = UtilityLong.toLong(String.valueOf((long) cell.getNumericCellValue()));
            }
        }
        return hasil;
    }

    public static Date getDateCellValue(Cell cell) {
        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy");
        // This current-date default survives only when cell is null; every non-null path either
        // parses the text or returns null.
        Date hasil = new Date();
        if (cell != null) {
            if (cell.getCellType() == Cell.CELL_TYPE_STRING && !"".equalsIgnoreCase(cell.getStringCellValue())) {
                try {
                    hasil = DATE_FORMAT.parse(cell.getStringCellValue());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    return null;
                }
            } else if (cell.getCellType() == Cell.CELL_TYPE_BLANK) {
                return null;
            } else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                return null;
            } else {
                return null;
            }
        }
        return hasil;
    }
}
