package tpbclient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the client of the customs TPB web service, which can't be had here. Activation is
 * the service's licence, so it is always refused; gate-in and unloading data are kept in memory
 * under the Base64-decoded id.
 */
public class WSTPB {

    private final Map<String, List<DataGate>> dataTersimpan = new HashMap<>();

    public String prosesAktivasi(String data, String kunci) {
        String hasil = "GAGAL^$Aktivasi ditolak: layanan TPB tidak tersedia";
        return Base64.getEncoder().encodeToString(hasil.getBytes(StandardCharsets.UTF_8));
    }

    public boolean prosesGateInKemasan(String id, DataGate data, String kunci) {
        return simpan(id, data == null ? null : List.of(data));
    }

    public boolean prosesGateInKontainer(String id, List<DataGate> data, String kunci) {
        return simpan(id, data);
    }

    public boolean prosesBongkarTpb(String id, DataGate data, String kunci) {
        return simpan(id, data == null ? null : List.of(data));
    }

    private boolean simpan(String id, List<DataGate> data) {
        if (id == null || data == null || data.isEmpty()) {
            return false;
        }
        String kode = new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
        if (kode.isEmpty()) {
            return false;
        }
        dataTersimpan.computeIfAbsent(kode, k -> new ArrayList<>()).addAll(data);
        return true;
    }
}
