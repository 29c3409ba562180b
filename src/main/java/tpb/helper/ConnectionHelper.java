/*
 * Prepares data for the WSTPB web service and relays its answers. encrypt turns text into Base64
 * of its UTF-8 bytes, and decrypt turns Base64 back into raw bytes. Each send method
 * Base64-encodes the id or payload, passes it with an empty final argument to the matching WSTPB
 * call, logs the steps to standard output and returns the service's result. Activation replies are
 * also decoded and split into fields. writeToPDF is separate and stores a byte array at a file
 * path.
 */
package tpb.helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.bind.DatatypeConverter;

import tpbclient.DataGate;
import tpbclient.WSTPB;

public class ConnectionHelper {
    /**
     * Null input returns null. The UnsupportedEncodingException branch must still be handled,
     * although every Java platform supports UTF-8.
     */
    public static String encrypt(String plain)  {
        if (plain != null) {
            try {
                return DatatypeConverter.printBase64Binary(plain.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                System.out.println("ERROR encrypt() : " + ex.getMessage());
                return null;
            }
        }
        return null;
    }

    public static byte[] decrypt(String cipher)  {
        if (cipher != null) {
            return DatatypeConverter.parseBase64Binary(cipher);
        }
        return null;
    }
    
    private static List<String> parseDataAktivasi(String data){
        List<String> hasil = new ArrayList<>();
        // StringTokenizer treats ^ and $ each as a separate delimiter and skips empty tokens, so
        // A^$B yields [A, B].
        StringTokenizer st = new StringTokenizer(data, "^$");
        while (st.hasMoreElements()) {
            hasil.add(st.nextElement().toString());
        }
        return hasil;
    }
    
    public static List<String> sendActivationData(String data, WSTPB wstpb) {
        List<String> hasilParse = new ArrayList<>();
        //send to ws
        String hasilEncrypt = encrypt(data);
        String hasilRegistrasi = wstpb.prosesAktivasi(hasilEncrypt, "");
        byte[] hasilDecrypt = decrypt(hasilRegistrasi);
        System.out.println("hasil encrypt" + hasilEncrypt);
        System.out.println("hasil registrasi" + hasilRegistrasi);
        System.out.println("hasil hasilDecrypt" + hasilDecrypt);
        // The decoded bytes become text using the platform default charset before they are split.
        hasilParse = parseDataAktivasi(new String(hasilDecrypt));
        return hasilParse;
    }
    
    public static boolean sendGateInKemasanData(String id, DataGate data, WSTPB wstpb) {
        System.out.println("WSTPB = ");
        String hasilEncryptId = encrypt(id);
        System.out.println("Hasil enkrip = " + hasilEncryptId);
        // Only the id is encoded; the DataGate object goes to the service as it is.
        boolean hasilGateInKemasan = wstpb.prosesGateInKemasan(hasilEncryptId, data, "");
        System.out.println("hasil gate Kemasan Data" + hasilGateInKemasan);
        return hasilGateInKemasan;
    }
    
    public static boolean sendGateInKontainerData(String id, List<DataGate> dataGates, WSTPB wstpb) {
        System.out.println("WSTPB = ");
        String hasilEncryptId = encrypt(id);
        System.out.println("Hasil enkrip = " + hasilEncryptId);
        boolean hasilGateInKontainer = wstpb.prosesGateInKontainer(hasilEncryptId, dataGates, "");
        System.out.println("hasil gate Kontainer Data" + hasilGateInKontainer);
        return hasilGateInKontainer;
    }
    
    public static boolean sendBongkarData(String id, DataGate data, WSTPB wstpb) {
        System.out.println("WSTPB = ");
        String hasilEncryptId = encrypt(id);
        System.out.println("Hasil enkrip = " + hasilEncryptId);
        boolean hasilGateBongkar = wstpb.prosesBongkarTpb(hasilEncryptId, data, "");
        System.out.println("hasil bongkar Data" + hasilGateBongkar);
        return hasilGateBongkar;
    }
    
    /**
     * Unlike the other methods, this is an instance method. It creates or overwrites the file, and
     * try-with-resources closes the stream even when write fails; any IOException is only printed.
     */
    public void writeToPDF(String path, byte[] data) {
        try (FileOutputStream fos = new FileOutputStream(new File(path)))
        {
            fos.write(data);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        
    }
}
