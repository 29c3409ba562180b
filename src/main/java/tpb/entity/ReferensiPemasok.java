/*
 * JPA entity for the REFERENSI_PEMASOK table, keyed by KODE, with NAMA, ALAMAT and NEGARA as text
 * columns, and also an XML root element. Through Kodeable it offers kode as the key, nama as
 * getUraian, and alamat and negara as the first two extra fields. Extra fields 3 to 10 always
 * return null. The tests store HS rates and linked codes in the same columns.
 */
package tpb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

import tpb.helper.Kodeable;

/**
 * Persistent row of REFERENSI_PEMASOK, the supplier reference the Refeteks lookups read.
 */
@Entity
@Table(name="REFERENSI_PEMASOK")
@XmlRootElement
public class ReferensiPemasok implements Serializable, Kodeable {

    /**
     * A fixed id keeps the serialized form readable after recompiling, as long as the fields stay
     * the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * KODE is the primary key, so persisting a second row with the same kode violates it.
     */
    @Id
    @Column(name = "KODE")
    private String kode;
    @Column(name = "NAMA")
    private String nama;
    @Column(name = "ALAMAT")
    private String alamat;
    @Column(name = "NEGARA")
    private String negara;

    @Override
    public String getKode() {
        return kode;
    }

    @Override
    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getNegara() {
        return negara;
    }

    public void setNegara(String negara) {
        this.negara = negara;
    }

    /**
     * PopupRefeteksController passes this value for Refeteks kinds 3 to 6. For those kinds the
     * chosen row's nama is sent on, not its kode.
     */
    @Override
    public String getUraian() {
        return nama;
    }

    @Override
    public String getFieldLain1() {
        return alamat;
    }

    @Override
    public String getFieldLain2() {
        return negara;
    }

    /**
     * There is no column behind fields 3 to 10, so any Kodeable reader gets null from each.
     */
    @Override
    public String getFieldLain3() {
        return null;
    }

    @Override
    public String getFieldLain4() {
        return null;
    }

    @Override
    public String getFieldLain5() {
        return null;
    }

    @Override
    public String getFieldLain6() {
        return null;
    }

    @Override
    public String getFieldLain7() {
        return null;
    }

    @Override
    public String getFieldLain8() {
        return null;
    }

    @Override
    public String getFieldLain9() {
        return null;
    }

    @Override
    public String getFieldLain10() {
        return null;
    }

}
