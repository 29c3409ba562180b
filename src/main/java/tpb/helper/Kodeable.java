/*
 * A contract with a settable code plus getters for Uraian and for ten extra string fields,
 * FieldLain1 to FieldLain10, so callers can read them without knowing the concrete class.
 */
package tpb.helper;

/**
 *Interface untuk Semua master entity
 */
public interface Kodeable {

    public void setKode(String kode);

    public String getKode();

    public String getUraian();

    public String getFieldLain1();

    public String getFieldLain2();

    public String getFieldLain3();

    public String getFieldLain4();

    public String getFieldLain5();

    public String getFieldLain6();

    public String getFieldLain7();

    public String getFieldLain8();

    public String getFieldLain9();

    public String getFieldLain10();
}
