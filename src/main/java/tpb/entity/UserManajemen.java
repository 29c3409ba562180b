/*
 * JPA entity for the USER_MANAJEMEN table, with one column per field and a numeric key generated
 * by the database. Identity for equals and hashCode rests only on that key, so two instances with
 * the same key are equal whatever their other columns hold. The XmlRootElement annotation lets
 * JAXB marshal it as a root element, and the findAll named query loads its rows.
 */
package tpb.entity;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name="USER_MANAJEMEN")
@XmlRootElement
@NamedQueries({
    // Has no WHERE or ORDER BY, so it returns every row in no guaranteed order.
    @NamedQuery(name = "UserManajemen.findAll", query = "SELECT u FROM UserManajemen u")})
public class UserManajemen implements Serializable {

    // A fixed serial version keeps serialized instances readable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    
    
    // IDENTITY generation means id stays null on a new instance until the row is inserted and the
    // database assigns the value.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Long id;
    
    @Column(name = "DELETE_DATA")
    private String deleteData;
    @Column(name = "DOKUMENBC23")
    private String dokumenbc23;
    @Column(name = "DOKUMENBC25")
    private String dokumenbc25;
    @Column(name = "ID_MODUL")
    private BigInteger idModul;
    @Column(name = "INSERT_DATA")
    private String insertData;
    @Column(name = "KIRIM_DATA")
    private String kirimData;
    @Column(name = "PASSWORD")
    private String password;
    @Column(name = "UPDATE_DATA")
    private String updateData;
    @Column(name = "UPDATE_PASSWORD")
    private String updatePassword;
    @Column(name = "USER_NAME")
    private String userName;
    
    public UserManajemen() {
    }

    // Builds an instance that carries only the key, which is enough for equals and hashCode
    // because they look at nothing else.
    public UserManajemen(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeleteData() {
        return deleteData;
    }

    public void setDeleteData(String deleteData) {
        this.deleteData = deleteData;
    }

    public String getDokumenbc23() {
        return dokumenbc23;
    }

    public void setDokumenbc23(String dokumenbc23) {
        this.dokumenbc23 = dokumenbc23;
    }

    public String getDokumenbc25() {
        return dokumenbc25;
    }

    public void setDokumenbc25(String dokumenbc25) {
        this.dokumenbc25 = dokumenbc25;
    }

    public BigInteger getIdModul() {
        return idModul;
    }

    public void setIdModul(BigInteger idModul) {
        this.idModul = idModul;
    }

    public String getInsertData() {
        return insertData;
    }

    public void setInsertData(String insertData) {
        this.insertData = insertData;
    }

    public String getKirimData() {
        return kirimData;
    }

    public void setKirimData(String kirimData) {
        this.kirimData = kirimData;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUpdateData() {
        return updateData;
    }

    public void setUpdateData(String updateData) {
        this.updateData = updateData;
    }

    public String getUpdatePassword() {
        return updatePassword;
    }

    public void setUpdatePassword(String updatePassword) {
        this.updatePassword = updatePassword;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    // Uses the key's hash, or 0 for a null key, so instances that are equal by key also hash
    // alike.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    // Compares keys only. Ids 5 and 5 are equal even if other fields differ, and 5 and null are
    // not. Two null ids count as equal because neither clause of the check fires. A null argument
    // or any non-UserManajemen argument fails the instanceof test.
    @Override
    public boolean equals(Object object) {
        // Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof UserManajemen)) {
            return false;
        }
        UserManajemen other = (UserManajemen) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    // Shows only the class name and the key, so the password and other columns do not appear in
    // this text.
    @Override
    public String toString() {
        return "tpb.entity.UserManajemen[ id=" + id + " ]";
    }
    
}
