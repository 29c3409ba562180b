/*
 * The steps must come in order. initialize installs the click and key handlers. setRefeteksHelper
 * then loads the columns and rows and hooks the window's hidden event. Only after that can pilih
 * run, since it reads refeteksHelper. pilih sends the selected row to one of the Refeteks select
 * methods, chosen by kodeRefeteks.
 */
package tpb.popup;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.input.KeyCode;

import tpb.dto.DtoListener;
import tpb.fxmlcontrols.Listboks;
import tpb.fxmlcontrols.Refeteks;
import tpb.fxmlcontrols.RefeteksHelper;
import tpb.helper.Kodeable;
import tpb.helper.ManagedFormHelper;

/**
 * Controller of the Refeteks popup: lists the helper's rows and hands the chosen one back to the
 * helper's Refeteks. While it is open it stands in ManagedFormHelper.instanceController, so that
 * Refeteks' broadcast reaches it; the form's controller goes back there when it closes.
 */
public class PopupRefeteksController implements Initializable {

    @FXML
    private Listboks listboks;
    private Object formController;
    private RefeteksHelper refeteksHelper;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // This must be read before the next line overwrites the shared field, because the hidden
        // handler restores it from here.
        formController = ManagedFormHelper.instanceController;
        ManagedFormHelper.instanceController = this;
        // Only a click count of exactly 2 picks a row. A single click just moves the selection.
        listboks.setOnMouseClicked(event -> {
            if (event.getClickCount() == 2) {
                pilih();
            }
        });
        listboks.setOnKeyPressed(event -> {
            if (event.getCode() == KeyCode.ENTER) {
                pilih();
            }
        });
    }

    @DtoListener(idDtoListener = "refeteksFormPopupGenerikController")
    public void setRefeteksHelper(RefeteksHelper inputRH) {
        refeteksHelper = inputRH;
        // setAll replaces the columns, so columns from an earlier helper do not remain.
        listboks.getColumns().setAll(inputRH.getDataKolomRefeteksHelper());
        listboks.setItems(inputRH.getDataIsiTabel());
        // listboks must already be in a shown window's scene. The handler runs on every hide,
        // including the one in pilih and a close without any choice.
        listboks.getScene().getWindow().setOnHidden(event -> ManagedFormHelper.instanceController = formController);
    }

    private void pilih() {
        // The cast assumes the rows are Kodeable. With nothing selected, the popup stays open.
        Kodeable pilihan = (Kodeable) listboks.getSelectionModel().getSelectedItem();
        if (pilihan == null) {
            return;
        }
        // The window is hidden first, so ManagedFormHelper.instanceController already holds the
        // form's controller again while the select method below runs.
        listboks.getScene().getWindow().hide();
        Refeteks refeteks = refeteksHelper.getRefeteks();
        // Kinds 3 to 6 send getUraian; kinds 1, 2 and any other send getKode. For example, a row
        // with kode P1 and uraian PT MAJU sends PT MAJU under kind 3.
        switch (refeteks.kodeRefeteks) {
            case 1:
                refeteks.selectHsBarangCode(pilihan.getKode());
                break;
            case 2:
                refeteks.selectKodeBarangCode(pilihan.getKode());
                break;
            case 3:
                refeteks.selectNamaPemasokCode(pilihan.getUraian());
                break;
            case 4:
                refeteks.selectIdPengusahaCode(pilihan.getUraian());
                break;
            case 5:
                refeteks.selectNoSkepCode(pilihan.getUraian());
                break;
            case 6:
                refeteks.selectPengangkutCode(pilihan.getUraian());
                break;
            default:
                refeteks.selectCode(pilihan.getKode());
        }
    }
}
