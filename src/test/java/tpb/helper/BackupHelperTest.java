/*
 * Round-trips values through HSSF cells with BackupHelper. The first test writes a Long, a String,
 * a BigDecimal, a date and null with backUpData and reads each back with the matching getter. The
 * second sets cells directly and checks how each getter treats text, numbers, blanks and text it
 * cannot parse.
 */
package tpb.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;

class BackupHelperTest {

    /**
     * A single row in an in-memory workbook. JUnit builds a new instance for each test method, so
     * every test starts with a fresh row.
     */
    private final Row baris = new HSSFWorkbook().createSheet().createRow(0);

    @Test
    void backUpDataWritesValuesThatReadBack() throws Exception {
        // Formatting and then parsing with dd MMM yyyy drops the time of day, so the value can
        // equal what is read back from a text cell.
        Date tanggal = new SimpleDateFormat("dd MMM yyyy").parse(new SimpleDateFormat("dd MMM yyyy").format(new Date()));
        Object[] nilai = {42L, "GUDANG", new BigDecimal("12.50"), tanggal, null};
        for (int i = 0; i < nilai.length; i++) {
            BackupHelper.backUpData(baris.createCell(i), nilai[i]);
        }
        // The Long is stored as a numeric cell: 42 reads as 42.0 directly and as 42 through
        // getLongCellValue.
        assertEquals(42.0, baris.getCell(0).getNumericCellValue());
        assertEquals(Long.valueOf(42), BackupHelper.getLongCellValue(baris.getCell(0)));
        assertEquals("GUDANG", BackupHelper.getStringCellValue(baris.getCell(1)));
        // BigDecimal.equals also compares scale, so 12.50 must come back with two decimals.
        assertEquals(new BigDecimal("12.50"), BackupHelper.getBigDecimalCellValue(baris.getCell(2)));
        // Dates are written as dd MMM yyyy text, not as numeric date cells.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(tanggal), baris.getCell(3).getStringCellValue());
        assertEquals(tanggal, BackupHelper.getDateCellValue(baris.getCell(3)));
        // null is written as an empty string, which the date getter reads as null.
        assertEquals("", baris.getCell(4).getStringCellValue());
        assertNull(BackupHelper.getDateCellValue(baris.getCell(4)));
    }

    @Test
    void readsStringAndNumericCellsAndNullForBlank() {
        Cell teks = baris.createCell(0);
        teks.setCellValue("123");
        Cell angka = baris.createCell(1);
        angka.setCellValue(2.5);
        Cell kosong = baris.createCell(2);

        assertEquals("123", BackupHelper.getStringCellValue(teks));
        // Numeric text converts: 123 in a string cell reads as Long 123 and as BigDecimal 123.
        assertEquals(Long.valueOf(123), BackupHelper.getLongCellValue(teks));
        assertEquals(new BigDecimal("123"), BackupHelper.getBigDecimalCellValue(teks));
        // A numeric 2.5 reads as the text 2.5 and gives 2 as a Long; the date getter returns null
        // for it.
        assertEquals("2.5", BackupHelper.getStringCellValue(angka));
        assertEquals(Long.valueOf(2), BackupHelper.getLongCellValue(angka));
        assertEquals(new BigDecimal("2.5"), BackupHelper.getBigDecimalCellValue(angka));
        assertNull(BackupHelper.getDateCellValue(angka));

        // A cell created with no value is blank, and every getter returns null for it.
        assertNull(BackupHelper.getStringCellValue(kosong));
        assertNull(BackupHelper.getLongCellValue(kosong));
        assertNull(BackupHelper.getBigDecimalCellValue(kosong));
        assertNull(BackupHelper.getDateCellValue(kosong));

        teks.setCellValue("bukan angka");
        // Text that does not parse gives null, not an exception; slash-separated date text is not
        // read as a date either.
        assertNull(BackupHelper.getLongCellValue(teks));
        assertNull(BackupHelper.getBigDecimalCellValue(teks));
        teks.setCellValue("31/01/2024");
        assertNull(BackupHelper.getDateCellValue(teks));
    }
}
