package tpb.helper;

/**
 *  Kelas ini digunakan untuk mengirim instance Controller pada Controller-controller di ManagedForm
 */
public class ManagedFormHelper {
    /**
     * Static, so one value is shared app-wide and the last writer wins.
     */
    public static Object instanceController;
    public static String kodeDokumenPabean;
    
    
}
