/*
 * Calls ConnectionHelper with a WSTPB client built directly. Activation should answer with two
 * parts, the first being GAGAL. The gate-in and bongkar senders return true for a nonempty id with
 * data, and false for an empty id or an empty container list. encrypt and decrypt round-trip text
 * and map null to null, and writeToPDF writes the bytes unchanged.
 */
package tpb.helper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tpbclient.DataGate;
import tpbclient.WSTPB;

class ConnectionHelperTest {

    private final WSTPB wstpb = new WSTPB();

    @Test
    void activationIsRefusedAndSplitIntoFields() {
        // The answer comes back as a list of fields; this run expects exactly two, with GAGAL
        // first.
        List<String> hasil = ConnectionHelper.sendActivationData("TPB-001", wstpb);
        assertEquals(2, hasil.size());
        assertEquals("GAGAL", hasil.get(0));
    }

    @Test
    void gateInAndBongkarNeedIdAndData() {
        DataGate data = new DataGate();
        assertTrue(ConnectionHelper.sendGateInKemasanData("K1", data, wstpb));
        assertTrue(ConnectionHelper.sendGateInKontainerData("K2", List.of(data), wstpb));
        assertTrue(ConnectionHelper.sendBongkarData("K3", data, wstpb));
        assertFalse(ConnectionHelper.sendGateInKemasanData("", data, wstpb));
        assertFalse(ConnectionHelper.sendGateInKontainerData("", List.of(data), wstpb));
        // A nonempty id is not enough for containers; an empty list alone makes the call return
        // false.
        assertFalse(ConnectionHelper.sendGateInKontainerData("K2", Collections.emptyList(), wstpb));
        assertFalse(ConnectionHelper.sendBongkarData("", data, wstpb));
    }

    @Test
    void encryptThenDecryptGivesTextBack() {
        String sandi = ConnectionHelper.encrypt("gudang berikat");
        // decrypt returns bytes, so they are decoded as UTF-8 before comparing with the input.
        assertEquals("gudang berikat", new String(ConnectionHelper.decrypt(sandi), StandardCharsets.UTF_8));
        assertNull(ConnectionHelper.encrypt(null));
        assertNull(ConnectionHelper.decrypt(null));
    }

    @Test
    void writeToPDFWritesTheBytes(@TempDir Path folder) throws Exception {
        Path pdf = folder.resolve("bukti.pdf");
        // Only a header; the file is compared byte for byte, not read as a PDF.
        byte[] isi = "%PDF-1.4".getBytes(StandardCharsets.US_ASCII);
        new ConnectionHelper().writeToPDF(pdf.toString(), isi);
        assertArrayEquals(isi, Files.readAllBytes(pdf));
    }
}
