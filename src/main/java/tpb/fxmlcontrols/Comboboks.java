package tpb.fxmlcontrols;

import javafx.scene.control.ComboBox;

import tpb.helper.Kodeable;
import tpb.helper.UtilityString;

/**
 * Combo box of Kodeable items that can be set by code.
 */
public class Comboboks<T extends Kodeable> extends ComboBox<T>{

    /**
     * Selects the first item whose kode is the same; clears the selection when none is.
     */
    public void selectKode(String kode){
        // Items are matched in list order with UtilityString.isSama, so with duplicate kodes the
        // first one wins.
        for (T item : getItems()) {
            if (UtilityString.isSama(item.getKode(), kode)) {
                getSelectionModel().select(item);
                return;
            }
        }
        getSelectionModel().clearSelection();
    }

}
