/*
 * Holder that groups table column definitions, rows of a Kodeable-bounded type, a Refeteks, a
 * Label with an int value, and a String. Only plain getters and setters connect them, so nothing
 * is validated, and each field stays null or 0 until it is set. The fields are package-private, so
 * classes in this package can also read and write them directly.
 */
package tpb.fxmlcontrols;

import java.util.List;

import javafx.collections.ObservableList;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;

import tpb.helper.Kodeable;

public class RefeteksHelper<T extends Kodeable> {

    /**
     * Uses the raw TableColumn type, so column row and value types are not checked at compile
     * time.
     */
    List<TableColumn> dataKolomRefeteksHelper;
    /**
     * Stored by reference, so changes made through another reference to the same list show up
     * here.
     */
    ObservableList<T> dataIsiTabel;

    Refeteks refeteks;
    Label labelRefeteks;
    int panjangLabelRefeteks;
    String stringForEntityManagerKodeable;

    public List<TableColumn> getDataKolomRefeteksHelper() {
        return dataKolomRefeteksHelper;
    }

    public void setDataKolomRefeteksHelper(List<TableColumn> dataKolomRefeteksHelper) {
        this.dataKolomRefeteksHelper = dataKolomRefeteksHelper;
    }

    public ObservableList<T> getDataIsiTabel() {
        return dataIsiTabel;
    }

    public void setDataIsiTabel(ObservableList<T> dataIsiTabel) {
        this.dataIsiTabel = dataIsiTabel;
    }

    
    public Refeteks getRefeteks() {
        return refeteks;
    }

    public void setRefeteks(Refeteks refeteks) {
        this.refeteks = refeteks;
    }

    public Label getLabelRefeteks() {
        return labelRefeteks;
    }

    public void setLabelRefeteks(Label labelRefeteks) {
        this.labelRefeteks = labelRefeteks;
    }

    public int getPanjangLabelRefeteks() {
        return panjangLabelRefeteks;
    }

    public void setPanjangLabelRefeteks(int panjangLabelRefeteks) {
        this.panjangLabelRefeteks = panjangLabelRefeteks;
    }

    public String getStringForEntityManagerKodeable() {
        return stringForEntityManagerKodeable;
    }

    public void setStringForEntityManagerKodeable(String stringForEntityManagerKodeable) {
        this.stringForEntityManagerKodeable = stringForEntityManagerKodeable;
    }

    
    
    
}
