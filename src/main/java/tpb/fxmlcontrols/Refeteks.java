/*
 * Extends a JavaFX TextField into a code-entry field that upper-cases what is typed, opens a modal
 * lookup popup on F1 while editable, and resolves the entered code through JPA to fill a
 * description label or a set of related controls. An instance is configured by calling one of the
 * set…Form methods: each stores a RefeteksHelper (its JPQL prefix and description label) plus the
 * target controls in fields, installs key and focus listeners for that mode, and records the mode
 * in kodeRefeteks. In the generic, HS and kode barang modes a lookup runs on Enter or on focus
 * loss. In the other four modes the listeners handle only F1, so lookups run when a select…Code or
 * validasi method is called. A lookup can cascade into another Refeteks through its select…Code
 * method, as the kode barang lookup does into an HS field and several lookups do into generic
 * fields.
 */
package tpb.fxmlcontrols;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javax.persistence.Query;

import tpb.dto.DtoBroadcaster;
import tpb.helper.JpaDatabaseHelper;
import tpb.helper.Kodeable;
import tpb.helper.ManagedFormHelper;
import tpb.helper.UtilityString;

/**
 * T is the Kodeable entity type the queries return; each validation casts the query result to T
 * and reads getKode, getUraian and getFieldLain1 to getFieldLain9 from it, and which slot feeds
 * which control depends on the mode.
 */
public class Refeteks <T extends Kodeable>  extends TextField{

    private T selectedKode=null; 
    /**
     * Holds the stage most recently built by showNewWindow; each F1 press creates a new stage and
     * overwrites this reference.
     */
    private Stage dialogStage;
    /**
     * Set by every set…Form method; supplies the JPQL prefix used by validasi, validasiHsBarang
     * and validasiKodeBarang and is handed to the popup controller in showNewWindow, so those
     * calls throw a NullPointerException if no form setter has run yet.
     */
    private RefeteksHelper globalRH;
    /**
     * Description label taken from the helper; it may be null, which validasi checks before
     * writing to it.
     */
    private Label globalLblDeskripsi;
    /**
     * Mode marker written by the form setters: 0 generic, 1 HS barang, 2 kode barang, 3 nama
     * pemasok, 4 id pengusaha, 5 no skep, 6 pengangkut. Nothing in this class reads it back.
     */
    public int kodeRefeteks = 0;

    //variables untuk form HS barang
    private String hsBarangKodeJenisDokumen;
    /**
     * Target controls for HS mode, all stored by setHsBarangRefeteksForm. validasiHsBarang
     * null-checks each control it writes to, so a null argument leaves that part of the form
     * untouched. The document code stored just above is compared with "23" and "25" to choose
     * facility codes and is dereferenced without a check whenever a facility combo and field pair
     * is present.
     */
    private Teksfield hsBarangTarifBM;
    private Comboboks<T> hsBarangCbJenisBMKite;
    private Comboboks<T> hsBarangCbKodeTarifFasilitasBM;
    private Teksfield hsBarangTarifFasilitasBM;
    private Comboboks<T> hsBarangCbJenisTarifBM;
    private Refeteks hsBarangKodeSatuanBM;
    private Teksfield hsBarangJumlahSatuanBM;
    private Label hsBarangLblGaringSpesifikBM;
    private Label hsBarangLblPersenAdvalorumBM;
    private Label hsBarangLblJumSatuanBM;
    private Teksfield hsBarangTarifPPN;
    private Comboboks<T> hsBarangCbKodeTarifFasilitasPPN;
    private Teksfield hsBarangTarifFasilitasPPN;
    private Teksfield hsBarangTarifPPNBM;
    private Comboboks<T> hsBarangCbKodeTarifFasilitasPPNBM;
    private Teksfield hsBarangTarifFasilitasPPNBM;
    private Teksfield hsBarangTarifPPH;
    private Comboboks<T> hsBarangCbKodeTarifFasilitasPPH;
    private Teksfield hsBarangTarifFasilitasPPH;
    private Teksfield hsBarangTarifCukai;
    private Comboboks<T> hsBarangCbKodeTarifFasilitasCukai;
    private Teksfield hsBarangTarifFasilitasCukai;
    private Comboboks<T> hsBarangCbJenisTarifCukai;
    private Comboboks<T> hsBarangCbKomoditiCukai;
    private Refeteks hsBarangKodeSatuanCukai;
    private Teksfield hsBarangJumlahSatuanCukai;
    private Label hsBarangLblGaringSpesifikCukai;
    private Label hsBarangLblJumSatuanCukai;
    private Teksfield hsBarangSeriHS;

    //variables untuk form kode barang
    private Refeteks kodeBarangNoHS;
    /**
     * Targets for kode barang mode, stored by setKodeBarangRefeteksForm together with the HS
     * Refeteks just above; validasiKodeBarang writes each one only if it is non-null and blanks it
     * when the matching entity value is null.
     */
    private Teksfield kodeBarangSeriHSKodeBarang;
    private Teksfield kodeBarangUraian;
    private Teksfield kodeBarangMerk;
    private Teksfield kodeBarangTipe;

    //variables untuk form nama pemasok
    private Refeteks namaPemasokNamaPemasok;
    /**
     * Targets for nama pemasok mode; the country field is itself a Refeteks so that filling it
     * through selectCode also runs that field's own generic lookup.
     */
    private Refeteks namaPemasokNegaraPemasok;
    private Teksfield namaPemasokAlamatPemasok;

    //variables untuk form id pengusaha
    private Refeteks idPengusahaNomorIdentitas;
    /**
     * Targets for id pengusaha mode, filled by validasiIdPengusaha. The raw Comboboks fields are
     * set through selectKode, and the jenis TPB Refeteks is filled through selectCode or blanked
     * together with its label.
     */
    private Refeteks idPengusahaNomorSkepPengusaha;
    private Comboboks idPengusahaIdentitasPengusaha;
    private Comboboks idPengusahaJenisTpbPengusaha;
    private Comboboks idPengusahaStatusPengusaha;
    private Comboboks idPengusahaApiPengusaha;
    private Teksfield idPengusahaNamaPengusaha;
    private Teksfield idPengusahaAlamatUsaha;
    private Teksfield idPengusahaNomorApi;
    private Refeteks idPengusahaRefJenisTpbPengusaha;
    private Label idPengusahaLblJenisTpbPengusaha;

    //variables untuk form no skep
    Refeteks noSkepNomorSkep;
    Refeteks noSkepJenisTpb;
    Teksfield noSkepAlamatPengusaha;
    Label noSkepLabelJenisTpb;

    //variables untuk form pengangkut
    Refeteks pengangkutBendera;

    /**
     * Installs only the upper-casing key handler; no lookup is wired until a set…Form method runs.
     * The handler is added with addEventHandler, so it keeps running alongside the key-pressed
     * handler the form setters install with setOnKeyPressed.
     */
    public Refeteks() {

        this.addEventHandler(KeyEvent.KEY_RELEASED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                int posisi = Refeteks.this.getCaretPosition();
                setUpperText(Refeteks.this.getText());
                // Rewriting the text in upper case moves the caret, so it is put back where the
                // user left it after every key release.
                Refeteks.this.positionCaret(posisi);
            }
        });
    }

    /**
     * Replaces the whole text with its upper-case form using the default locale; null text is left
     * alone. Example: typing ab1 leaves AB1 in the field once the key is released, and every
     * lookup below therefore sees upper-case text.
     */
    private void setUpperText(String s) {
        if(s !=null) this.setText(s.toUpperCase());
    }

    //doubles single quotes so the value stays inside the JPQL string literal
    private static String escapeJpql(String s) {
        // Example: O'NEIL becomes O''NEIL, which the callers wrap in quotes as 'O''NEIL' so the
        // quote does not end the literal early.
        if(s == null) return null;
        return s.replace("'", "''");
    }
    
    private void showNewWindow(){
        try {
                // Application modality blocks input to the application's other windows while the
                // popup is open, so this field cannot receive another F1 until the popup closes.
                dialogStage = new Stage();
                dialogStage.setTitle("Refeteks Window");

                dialogStage.initModality(Modality.APPLICATION_MODAL);
                
                //load the fxml file, create a new stage for the popup

                Parent root = FXMLLoader.load(getClass().getResource("/tpb/popup/PopupRefeteks.fxml"));
                Scene scene = new Scene(root);
                dialogStage.setScene(scene);
                // show returns at once, so the broadcast below runs after the window is visible.
                dialogStage.show();
                // Hands globalRH to DtoBroadcaster under the name
                // refeteksFormPopupGenerikController through ManagedFormHelper.instanceController;
                // since setRefeteks(this) was called on that helper, it carries a reference back
                // to this field.
                DtoBroadcaster.broadcast(ManagedFormHelper.instanceController,"refeteksFormPopupGenerikController",globalRH);
        } catch (IOException ex) {
            // An IOException from loading the FXML is only logged; the stage has already been
            // created and configured but is never shown.
            Logger.getLogger(Refeteks.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    /**
     * Sets editability and the background: colour true gives the tinted second background layer
     * from the style, false gives white, with the same focus colour in both. Both arguments are
     * Boolean objects unboxed here, so null throws a NullPointerException, and the style string
     * replaces any inline style the field had. Since the F1 handlers check isEditable, a
     * non-editable field also stops opening the popup.
     */
    public void setEditableRefeteks(Boolean value, Boolean colour) {
        this.setEditable(value);
        if(colour)  this.setStyle("-fx-focus-color: #3498DB;\n" +
                "    -fx-background-color: -fx-focus-color, #ffffb2;");
        else        this.setStyle("-fx-focus-color: #3498DB;\n" +
                "    -fx-background-color: -fx-focus-color, white;");
    }

    private void setRefeteksListener(){
        // F1 opens the popup only while the field is editable; Enter runs validasi.
        // setOnKeyPressed replaces any key-pressed handler from an earlier set…Form call, whereas
        // the focus listener below is added, so a second setup call leaves both focus listeners
        // active.
        EventHandler<KeyEvent> eH = (KeyEvent event) -> {
            if(event.getCode() == KeyCode.F1){
                if(this.isEditable()){
                    showNewWindow();
                }
            } else if(event.getCode() == KeyCode.ENTER) {
                // Enter resolves the code immediately, the same check that leaving the field
                // triggers.
                validasi();
            }
        };
        this.setOnKeyPressed(eH);
        
        // Fires on every focus change; the test on the new value keeps validation to focus loss,
        // so leaving by mouse or Tab still checks the typed code.
        ChangeListener<Boolean> cL= (observable, oldPropertyValue, newPropertyValue) -> {
            if(!newPropertyValue){
                //lost focus
                validasi();
            }
        };
        this.focusedProperty().addListener(cL);
    }

    public void setRefeteksForm(RefeteksHelper inputRH){
        // Hands this field to the helper, then keeps the helper and its label for validasi and the
        // popup. Each call registers another focus listener, so one call per field is expected.
        inputRH.setRefeteks(this);
        globalRH= inputRH;
        globalLblDeskripsi= inputRH.getLabelRefeteks();
        setRefeteksListener();
        // Marks generic mode even if the instance was configured for another mode before.
        kodeRefeteks = 0;
    }

    /**
     * Puts a chosen code into the field and resolves it at once; the nama pemasok, id pengusaha,
     * no skep and pengangkut lookups fill other Refeteks fields this way, which requires those
     * fields to be set up with setRefeteksForm.
     */
    public void selectCode(String kode){
        this.setText(kode);
        this.validasi();
    }
    
    /**
     * Returns the raw text, which after validasi is still the typed code, because the generic
     * lookup writes only the label.
     */
    public String getSelectedCode(){
        return this.getText();
    }

    public void validasi(){ //Generic
        // Null or empty text skips the query, leaving the label as it was.
        if(this.getText() != null && !"".equalsIgnoreCase(this.getText())){
            // The query is the helper's prefix with the escaped text appended as a quoted JPQL
            // literal, so the prefix must end where a string literal is expected. Example: a
            // prefix ending in WHERE r.kode = with text AB'C yields WHERE r.kode = 'AB''C'.
            Query query = JpaDatabaseHelper.em.createQuery(globalRH.stringForEntityManagerKodeable+"'"+ escapeJpql(this.getText())+"'");

            try {
                // getResultList accepts zero or several matches: an empty list leaves the label
                // and text unchanged, and with several rows only the first row's uraian is shown.
                List<T> listT = query.getResultList();
                if(!listT.isEmpty()){
                    T t = listT.get(0);
                    if(globalLblDeskripsi != null )this.globalLblDeskripsi.setText(t.getUraian());
                }
            } catch (Exception ex) {
                // Any failure of the query, such as malformed JPQL from the prefix, clears the
                // field and resets the label to the literal text label.
                this.setText("");
                if(globalLblDeskripsi != null )this.globalLblDeskripsi.setText("label");
            }
        }
    }

    //listener for HS barang
    private void setHsBarangRefeteksListener(){
        // Same shape as the generic listener, but Enter and focus loss run validasiHsBarang.
        EventHandler<KeyEvent> eH = (KeyEvent event) -> {
            if(event.getCode() == KeyCode.F1){
                if(Refeteks.this.isEditable()){
                        showNewWindow();
                }
            } else if(event.getCode() == KeyCode.ENTER) {
                validasiHsBarang();
            }
        };
        this.setOnKeyPressed(eH);
        
        ChangeListener<Boolean> cL = (observable, oldPropertyValue, newPropertyValue) -> {
            if(!newPropertyValue){
                //lost focus
                validasiHsBarang();
            }
        };
        this.focusedProperty().addListener(cL);
    }

    //create form for HS barang
    public void setHsBarangRefeteksForm(RefeteksHelper inputRH, String kodeJenisDokumen, Teksfield bm,
                            Comboboks cbJenisBMKite, Comboboks cbKodeTarifFasilitasBM, Teksfield tarifFasilitasBM,
                            Comboboks cbJenisTarifBM, Refeteks kodeSatuanBM, Teksfield jumlahSatuanBM, Label lblGaringSpesifikBM,
                            Label lblPersenAdvalorumBM, Label lblJumSatuanBM, Teksfield ppn, Comboboks<T> cbKodeTarifFasilitasPPN,
                            Teksfield tarifFasilitasPPN, Teksfield ppnbm, Comboboks<T> cbKodeTarifFasilitasPPNBM, Teksfield tarifFasilitasPPNBM,
                            Teksfield pph, Comboboks<T> cbKodeTarifFasilitasPPH, Teksfield tarifFasilitasPPH, Teksfield cukai,
                            Comboboks<T> cbKodeTarifFasilitasCukai, Teksfield tarifFasilitasCukai, Comboboks cbJenisTarifCUKAI,
                            Comboboks cbKomoditiCukai, Refeteks kodeSatuanCukai, Teksfield jumlahSatuanCukai, Label lblGaringSpesifikCukai,
                            Label lblJumSatuanCukai, Teksfield noSeriHS){
        // Stores the helper, its label and every target control, then installs the HS listeners
        // and sets mode 1. The raw Comboboks parameters are assigned to the typed Comboboks<T>
        // fields through an unchecked conversion.
        inputRH.setRefeteks(this);
        globalRH= inputRH;
        globalLblDeskripsi= inputRH.getLabelRefeteks();
        hsBarangKodeJenisDokumen = kodeJenisDokumen;
        hsBarangTarifBM = bm;
        hsBarangCbJenisBMKite = cbJenisBMKite;
        hsBarangCbKodeTarifFasilitasBM = cbKodeTarifFasilitasBM;
        hsBarangTarifFasilitasBM = tarifFasilitasBM;
        hsBarangCbJenisTarifBM = cbJenisTarifBM;
        hsBarangKodeSatuanBM = kodeSatuanBM;
        hsBarangJumlahSatuanBM = jumlahSatuanBM;
        hsBarangLblGaringSpesifikBM = lblGaringSpesifikBM;
        hsBarangLblPersenAdvalorumBM = lblPersenAdvalorumBM;
        hsBarangLblJumSatuanBM = lblJumSatuanBM;
        hsBarangTarifPPN = ppn;
        hsBarangCbKodeTarifFasilitasPPN = cbKodeTarifFasilitasPPN;
        hsBarangTarifFasilitasPPN = tarifFasilitasPPN;
        hsBarangTarifPPNBM = ppnbm;
        hsBarangCbKodeTarifFasilitasPPNBM = cbKodeTarifFasilitasPPNBM;
        hsBarangTarifFasilitasPPNBM = tarifFasilitasPPNBM;
        hsBarangTarifPPH = pph;
        hsBarangCbKodeTarifFasilitasPPH = cbKodeTarifFasilitasPPH;
        hsBarangTarifFasilitasPPH = tarifFasilitasPPH;
        hsBarangTarifCukai = cukai;
        hsBarangCbKodeTarifFasilitasCukai = cbKodeTarifFasilitasCukai;
        hsBarangTarifFasilitasCukai = tarifFasilitasCukai;
        hsBarangCbJenisTarifCukai = cbJenisTarifCUKAI;
        hsBarangCbKomoditiCukai = cbKomoditiCukai;
        hsBarangKodeSatuanCukai = kodeSatuanCukai;
        hsBarangJumlahSatuanCukai = jumlahSatuanCukai;
        hsBarangLblGaringSpesifikCukai = lblGaringSpesifikCukai;
        hsBarangLblJumSatuanCukai = lblJumSatuanCukai;
        hsBarangSeriHS = noSeriHS;
        setHsBarangRefeteksListener();
        kodeRefeteks = 1;
    }

    //select HsBarang
    public void selectHsBarangCode(String kode){
        System.out.println("Kode = " + kode);
        // Converts the plain code to the display format before validating; validasiHsBarang
        // converts the text back to plain form for the query, and getHsBarangSelectedCode does the
        // same for callers.
        this.setText(UtilityString.convertStringToPosTarifFormat(kode));
        this.validasiHsBarang();
    }


    
    /**
     * Returns the plain form of the displayed code, reversing the conversion applied in
     * selectHsBarangCode.
     */
    public String getHsBarangSelectedCode(){
        return UtilityString.convertPosTarifFormatToString(this.getText());
    }
    
    //validate HsBarang
    public void validasiHsBarang(){
        // Looks up one HS entity by the plain form of the text and spreads its values over the tax
        // sections: BM from getUraian, PPN from getFieldLain1, PPNBM from getFieldLain2, PPH from
        // getFieldLain4, cukai from getFieldLain3 and seri HS from getFieldLain5. Each section
        // runs only if its tariff control was supplied, and an empty value clears that section
        // instead of filling it.
        if(this.getText() != null && !"".equalsIgnoreCase(this.getText())){
            // Same string building as validasi, except that the displayed text is first converted
            // back to plain form with convertPosTarifFormatToString.
            Query query = JpaDatabaseHelper.em.createQuery(globalRH.stringForEntityManagerKodeable+"'"+ escapeJpql(UtilityString.convertPosTarifFormatToString(this.getText()))+"'");
            
            try {
                // getSingleResult throws when no row or more than one row matches; that, like any
                // exception later in this block, jumps to the catch, which clears this field while
                // sections already written keep their new values.
                T t = (T) query.getSingleResult();
                if(this.hsBarangTarifBM != null) {
                    if(!UtilityString.isSama(t.getUraian(), "") && t.getUraian() != null) {
                        // A non-empty BM tariff fills the tariff field and then defaults the
                        // facility section, tariff type and unit.
                        this.hsBarangTarifBM.setText(t.getUraian());
                        if(this.hsBarangCbKodeTarifFasilitasBM != null && this.hsBarangTarifFasilitasBM != null) {
                            // Facility defaults depend on the document code: "23" selects BM
                            // facility code "2", "25" selects "0", and any other code leaves the
                            // combo untouched; in each case the facility tariff becomes 100. The
                            // same pattern repeats below with "5" for PPN, PPNBM and PPH and "4"
                            // for cukai. A null document code throws here and ends in the catch.
                            if(this.hsBarangKodeJenisDokumen.equals("23")) {
                                this.hsBarangCbKodeTarifFasilitasBM.selectKode("2");
                            }
                            else if(this.hsBarangKodeJenisDokumen.equals("25")){
                                this.hsBarangCbKodeTarifFasilitasBM.selectKode("0");
                            }
                            this.hsBarangTarifFasilitasBM.setText("100");
                        }
                        if (this.hsBarangCbJenisTarifBM != null) {
                            // The tariff type comes from getFieldLain6. Type "2" shows the unit
                            // code, unit quantity and specific-rate label and swaps the percentage
                            // label for the per-unit label; any other type does the reverse.
                            this.hsBarangCbJenisTarifBM.selectKode(t.getFieldLain6());
                            if (UtilityString.isSama(t.getFieldLain6(),"2")) {
                                if(this.hsBarangKodeSatuanBM != null) this.hsBarangKodeSatuanBM.setVisible(true);
                                if(this.hsBarangJumlahSatuanBM != null) this.hsBarangJumlahSatuanBM.setVisible(true);
                                if(this.hsBarangLblGaringSpesifikBM != null) this.hsBarangLblGaringSpesifikBM.setVisible(true);
                                if(this.hsBarangLblPersenAdvalorumBM != null && this.hsBarangLblJumSatuanBM != null) {
                                    this.hsBarangLblPersenAdvalorumBM.setVisible(false);
                                    this.hsBarangLblJumSatuanBM.setVisible(true);
                                }
                            }
                            else {
                                if(this.hsBarangKodeSatuanBM != null) this.hsBarangKodeSatuanBM.setVisible(false);
                                if(this.hsBarangJumlahSatuanBM != null) this.hsBarangJumlahSatuanBM.setVisible(false);
                                if(this.hsBarangLblGaringSpesifikBM != null) this.hsBarangLblGaringSpesifikBM.setVisible(false);
                                if(this.hsBarangLblPersenAdvalorumBM != null && this.hsBarangLblJumSatuanBM != null) {
                                    this.hsBarangLblPersenAdvalorumBM.setVisible(true);
                                    this.hsBarangLblJumSatuanBM.setVisible(false);
                                }
                            }
                        }
                        // The unit code from getFieldLain7 and a quantity of 1 are written whether
                        // or not the tariff type combo exists, and also when those controls were
                        // just hidden.
                        if(this.hsBarangKodeSatuanBM != null) this.hsBarangKodeSatuanBM.setText(t.getFieldLain7());
                        if(this.hsBarangJumlahSatuanBM != null) this.hsBarangJumlahSatuanBM.setText("1");
                    }
                    else {
                        // An empty BM value clears the tariff, the type selection and the facility
                        // pair.
                        this.hsBarangTarifBM.setText("");
                        if(this.hsBarangCbJenisTarifBM != null) this.hsBarangCbJenisTarifBM.getSelectionModel().clearSelection();
                        if(this.hsBarangCbKodeTarifFasilitasBM!=null&&this.hsBarangTarifFasilitasBM!=null) {
                            this.hsBarangCbKodeTarifFasilitasBM.getSelectionModel().clearSelection();
                            this.hsBarangTarifFasilitasBM.clear();
                        }
                        // The visibility reset to the percentage layout happens only when all five
                        // unit and label controls were supplied.
                        if(this.hsBarangKodeSatuanBM != null && this.hsBarangJumlahSatuanBM != null && this.hsBarangLblGaringSpesifikBM != null && this.hsBarangLblPersenAdvalorumBM != null && this.hsBarangLblJumSatuanBM != null) {
                            if(this.hsBarangKodeSatuanBM != null) this.hsBarangKodeSatuanBM.setVisible(false);
                            if(this.hsBarangJumlahSatuanBM != null) this.hsBarangJumlahSatuanBM.setVisible(false);
                            if(this.hsBarangLblGaringSpesifikBM != null) this.hsBarangLblGaringSpesifikBM.setVisible(false);
                            if(this.hsBarangLblPersenAdvalorumBM != null && this.hsBarangLblJumSatuanBM != null) {
                                this.hsBarangLblPersenAdvalorumBM.setVisible(true);
                                this.hsBarangLblJumSatuanBM.setVisible(false);
                            }
                        }
                    }
                }
                if(this.hsBarangTarifPPN != null) {
                    // PPN follows the BM facility pattern but has no tariff type or unit handling.
                    if(!UtilityString.isSama(t.getFieldLain1(), "") && t.getFieldLain1() != null) {
                        this.hsBarangTarifPPN.setText(t.getFieldLain1());
                        if(this.hsBarangCbKodeTarifFasilitasPPN != null && this.hsBarangTarifFasilitasPPN != null) {
                            if(this.hsBarangKodeJenisDokumen.equals("23")) {
                                this.hsBarangCbKodeTarifFasilitasPPN.selectKode("5");
                            }
                            else if(this.hsBarangKodeJenisDokumen.equals("25")){
                                this.hsBarangCbKodeTarifFasilitasPPN.selectKode("0");
                            }

                            this.hsBarangTarifFasilitasPPN.setText("100");
                        }
                    }
                    else {
                        this.hsBarangTarifPPN.setText("");
                        if (this.hsBarangCbKodeTarifFasilitasPPN != null && this.hsBarangTarifFasilitasPPN != null) {
                            this.hsBarangCbKodeTarifFasilitasPPN.getSelectionModel().clearSelection();
                            this.hsBarangTarifFasilitasPPN.clear();
                        }
                    }
                }
                if(this.hsBarangTarifPPNBM != null) {
                    // PPNBM mirrors the PPN block using getFieldLain2.
                    if(!UtilityString.isSama(t.getFieldLain2(), "") && t.getFieldLain2() != null) {
                        this.hsBarangTarifPPNBM.setText(t.getFieldLain2());
                        if(this.hsBarangCbKodeTarifFasilitasPPNBM != null && this.hsBarangTarifFasilitasPPNBM != null) {
                            if(this.hsBarangKodeJenisDokumen.equals("23")) {
                                this.hsBarangCbKodeTarifFasilitasPPNBM.selectKode("5");
                            }
                            else if(this.hsBarangKodeJenisDokumen.equals("25")){
                                this.hsBarangCbKodeTarifFasilitasPPNBM.selectKode("0");
                            }
                            this.hsBarangTarifFasilitasPPNBM.setText("100");
                        }
                    }
                    else {
                        this.hsBarangTarifPPNBM.setText("");
                        if (this.hsBarangCbKodeTarifFasilitasPPNBM != null && this.hsBarangTarifFasilitasPPNBM != null) {
                            this.hsBarangCbKodeTarifFasilitasPPNBM.getSelectionModel().clearSelection();
                            this.hsBarangTarifFasilitasPPNBM.clear();
                        }
                    }
                }
                if(this.hsBarangTarifPPH != null) {
                    // PPH mirrors the PPN block using getFieldLain4.
                    if(!UtilityString.isSama(t.getFieldLain4(), "") && t.getFieldLain4() != null) {
                        this.hsBarangTarifPPH.setText(t.getFieldLain4());
                        if(this.hsBarangCbKodeTarifFasilitasPPH != null && this.hsBarangTarifFasilitasPPH != null) {
                            if(this.hsBarangKodeJenisDokumen.equals("23")) {
                                this.hsBarangCbKodeTarifFasilitasPPH.selectKode("5");
                            } else if(this.hsBarangKodeJenisDokumen.equals("25")) {
                                this.hsBarangCbKodeTarifFasilitasPPH.selectKode("0");
                            }
                            this.hsBarangTarifFasilitasPPH.setText("100");
                        }
                    }
                    else {
                        this.hsBarangTarifPPH.setText("");
                        if (this.hsBarangCbKodeTarifFasilitasPPH != null && this.hsBarangTarifFasilitasPPH != null) {
                            this.hsBarangCbKodeTarifFasilitasPPH.getSelectionModel().clearSelection();
                            this.hsBarangTarifFasilitasPPH.clear();
                        }
                    }
                }
                if(this.hsBarangTarifCukai != null) {
                    if(!UtilityString.isSama(t.getFieldLain3(), "") && t.getFieldLain3() != null) {
                        // Beyond the facility defaults, a non-empty cukai value also sets the
                        // commodity combo to code "0", the tariff type from getFieldLain8, the
                        // unit from getFieldLain9 and a quantity of 1.
                        this.hsBarangTarifCukai.setText(t.getFieldLain3());
                        if(this.hsBarangCbKodeTarifFasilitasCukai != null && this.hsBarangTarifFasilitasCukai != null) {
                            if(this.hsBarangKodeJenisDokumen.equals("23")) {
                                this.hsBarangCbKodeTarifFasilitasCukai.selectKode("4");
                            }
                            else if(this.hsBarangKodeJenisDokumen.equals("25")){
                                this.hsBarangCbKodeTarifFasilitasCukai.selectKode("0");
                            }
                            this.hsBarangTarifFasilitasCukai.setText("100");
                        }
                        if(this.hsBarangCbKomoditiCukai != null) this.hsBarangCbKomoditiCukai.selectKode("0");
                        if(this.hsBarangCbJenisTarifCukai != null) {
                            this.hsBarangCbJenisTarifCukai.selectKode(t.getFieldLain8());
                            // A non-null cukai tariff type is also broadcast under
                            // tampilanCukaiFromRefeteks through
                            // ManagedFormHelper.instanceController; this class itself does not
                            // switch cukai visibility as it does for BM.
                            if(t.getFieldLain8() != null) DtoBroadcaster.broadcast(ManagedFormHelper.instanceController,"tampilanCukaiFromRefeteks",t.getFieldLain8());
                        }
                        if(this.hsBarangKodeSatuanCukai != null) this.hsBarangKodeSatuanCukai.setText(t.getFieldLain9());
                        if(this.hsBarangJumlahSatuanCukai != null) this.hsBarangJumlahSatuanCukai.setText("1");
                    }
                    else {
                        // The empty case clears every cukai control, not only the tariff and
                        // facility pair.
                        if(this.hsBarangTarifCukai != null) this.hsBarangTarifCukai.clear();
                        if(this.hsBarangJumlahSatuanCukai != null) this.hsBarangJumlahSatuanCukai.clear();
                        if(this.hsBarangKodeSatuanCukai != null) this.hsBarangKodeSatuanCukai.clear();
                        if(this.hsBarangCbJenisTarifCukai != null) this.hsBarangCbJenisTarifCukai.getSelectionModel().clearSelection();
                        if(this.hsBarangCbKomoditiCukai != null) this.hsBarangCbKomoditiCukai.getSelectionModel().clearSelection();
                        if(this.hsBarangCbKodeTarifFasilitasCukai !=null&& this.hsBarangTarifFasilitasCukai != null) {
                            this.hsBarangCbKodeTarifFasilitasCukai.getSelectionModel().clearSelection();
                            this.hsBarangTarifFasilitasCukai.clear();
                        }
                    }
                }
                if(this.hsBarangSeriHS != null) {
                    // Seri HS takes getFieldLain5 unless it compares equal to the empty string, in
                    // which case the field is set to empty; there is no separate null check here.
                    if(!UtilityString.isSama(t.getFieldLain5(), "")) {
                        this.hsBarangSeriHS.setText(t.getFieldLain5());
                    }
                    else {
                        this.hsBarangSeriHS.setText("");
                    }
                }
            } catch (Exception ex) {
                // Failure prints a message and clears this field; the description label is not
                // touched in HS mode.
                System.out.println("Gagal query refeteks");
                this.setText("");
            }
        }
    }

    //Listener for kode barang
    private void setKodeBarangRefeteksListener(){
        // Same shape as the generic listener, with validasiKodeBarang on Enter and focus loss.
        EventHandler<KeyEvent> eH = (KeyEvent event) -> {
            if(event.getCode() == KeyCode.F1){
                if(Refeteks.this.isEditable()){
                    showNewWindow();
                }
            } else if(event.getCode() == KeyCode.ENTER) {
                validasiKodeBarang();
            }
        };
        this.setOnKeyPressed(eH);
        
        ChangeListener<Boolean> cL = (observable, oldPropertyValue, newPropertyValue) -> {
            if(!newPropertyValue){
                //lost focus
                validasiKodeBarang();
            }
        };
        this.focusedProperty().addListener(cL);
    }

    //Create Form for kode barang
    public void setKodeBarangRefeteksForm(RefeteksHelper inputRH, Refeteks txt_noHS, Teksfield txt_seri_HS,
                                                                 Teksfield txt_uraian,  Teksfield txt_merk,
                                                                 Teksfield txt_tipe){
        // Mode 2 setup. The HS Refeteks passed in must already be configured with
        // setHsBarangRefeteksForm, because validasiKodeBarang drives it through
        // selectHsBarangCode; otherwise that field's lookup throws and the catch below clears this
        // field.
        inputRH.setRefeteks(this);
        globalRH= inputRH;
        globalLblDeskripsi= inputRH.getLabelRefeteks();
        kodeBarangNoHS = txt_noHS;
        kodeBarangSeriHSKodeBarang = txt_seri_HS;
        kodeBarangUraian = txt_uraian;
        kodeBarangMerk = txt_merk;
        kodeBarangTipe = txt_tipe;
        setKodeBarangRefeteksListener();
        kodeRefeteks = 2;
    }

    //select Kode Barang
    public void selectKodeBarangCode(String kode){
        System.out.println("Kode = " + kode);
        // Sets the code and validates; on success the text is replaced by the entity's uraian.
        this.setText(kode);
        this.validasiKodeBarang();
    }

    public String getKodeBarangSelectedCode(){
        return this.getText();
    }

    //validate Kode Barang
    public void validasiKodeBarang(){
        // Resolves a kode barang to one entity and copies its values: HS from getFieldLain2, seri
        // HS from getFieldLain6, uraian from getFieldLain1, merk from getFieldLain3 and tipe from
        // getFieldLain4, blanking each target whose value is null.
        if(this.getText() != null && !"".equalsIgnoreCase(this.getText())){
            Query query = JpaDatabaseHelper.em.createQuery(globalRH.stringForEntityManagerKodeable+"'"+ escapeJpql(this.getText())+"'");

            try {
                // Zero or several matches throw and end in the catch, which clears this field.
                T t = (T) query.getSingleResult();
                if(t != null) {
                    if(this.kodeBarangNoHS != null) {
                        if(t.getFieldLain2() != null) {
                            System.out.println("HS = " + t.getFieldLain2());
                            // The HS code is converted to display format and handed to the HS
                            // field's selectHsBarangCode, which runs the HS lookup, so choosing a
                            // kode barang also fills all tax sections tied to that HS field.
                            this.kodeBarangNoHS.selectHsBarangCode(UtilityString.convertStringToPosTarifFormat(t.getFieldLain2()));
                        }
                        else {
                            this.kodeBarangNoHS.setText("");
                        }
                    }
                    if(this.kodeBarangSeriHSKodeBarang != null) {
                        if(t.getFieldLain6() != null) {
                            this.kodeBarangSeriHSKodeBarang.setText(t.getFieldLain6());
                        }
                        else {
                            this.kodeBarangSeriHSKodeBarang.setText("");
                        }
                    }
                    if(this.kodeBarangUraian != null) {
                        if(t.getFieldLain1() != null) {
                            this.kodeBarangUraian.setText(t.getFieldLain1());
                        }
                        else {
                            this.kodeBarangUraian.setText("");
                        }
                    }
                    if(this.kodeBarangMerk != null) {
                        if(t.getFieldLain3() != null) {
                            System.out.println("Prama = " + t.getFieldLain3());
                            this.kodeBarangMerk.setText(t.getFieldLain3());
                        }
                        else {
                            this.kodeBarangMerk.setText("");
                        }
                    }
                    if(this.kodeBarangTipe != null) {
                        if(t.getFieldLain4() != null) {
                            this.kodeBarangTipe.setText(t.getFieldLain4());
                        }
                        else {
                            this.kodeBarangTipe.setText("");
                        }
                    }
                    // The field ends up showing the entity's uraian rather than the typed code, so
                    // getKodeBarangSelectedCode returns that uraian afterwards.
                    this.setText(t.getUraian());
                }
            } catch (Exception ex) {
                System.out.println("Gagal query refeteks");
                this.setText("");
            }
        }
    }

    //Listener for nama pemasok
    private void setNamaPemasokRefeteksListener(){
        // Only F1 does anything here: the Enter branch and the focus listener are empty, so in
        // this mode a lookup runs only when validasiNamaPemasok is called, for example through
        // selectNamaPemasokCode.
        EventHandler<KeyEvent> eH = (KeyEvent event) -> {
            if(event.getCode() == KeyCode.F1){
                if(Refeteks.this.isEditable()){
                    showNewWindow();
                }
            } else if(event.getCode() == KeyCode.ENTER) {
            }
        };
        this.setOnKeyPressed(eH);
        
        ChangeListener<Boolean> cL= (observable, oldPropertyValue, newPropertyValue) -> {
            if(newPropertyValue){
            }
        };
        this.focusedProperty().addListener(cL);
    }

    //Create Form for nama pemasok
    public void setNamaPemasokRefeteksForm(RefeteksHelper inputRH, Refeteks txtNamaPemasok, Teksfield txtAlamatPemasok,
                                                                    Refeteks negaraPemasok){
        // Mode 3 setup: keeps the name, address and country targets.
        inputRH.setRefeteks(this);
        globalRH= inputRH;
        globalLblDeskripsi= inputRH.getLabelRefeteks();
        namaPemasokNamaPemasok = txtNamaPemasok;
        namaPemasokAlamatPemasok = txtAlamatPemasok;
        namaPemasokNegaraPemasok = negaraPemasok;
        setNamaPemasokRefeteksListener();
        kodeRefeteks = 3;
    }

    //select NamaPemasok
    public void selectNamaPemasokCode(String kode){
        System.out.println("Kode = " + kode);
        this.setText(kode);
        this.validasiNamaPemasok();
    }

    public String getNamaPemasokSelectedCode(){
        return this.getText();
    }

    //validate NamaPemasok
    public void validasiNamaPemasok(){
        // Ignores the helper's prefix and queries ReferensiPemasok by nama with a bound parameter,
        // so the text needs no escaping and must equal a stored nama. Results go to the name field
        // from getUraian, the address from getFieldLain1 and the country from getFieldLain2.
        if(this.getText() != null && !"".equalsIgnoreCase(this.getText())){
            Query query = JpaDatabaseHelper.em.createQuery("SELECT r " +
                                                                "FROM ReferensiPemasok r " +
                                                                "WHERE r.nama = :nama");
            query.setParameter("nama", this.getText());

            try {
                // Zero or several matches throw; the catch only prints a message and, unlike the
                // kode barang lookup, leaves the typed text in place.
                T t = (T) query.getSingleResult();
                if(t != null) {
                    if(this.namaPemasokNamaPemasok != null) {
                        if(t.getUraian() != null) {
                            this.namaPemasokNamaPemasok.setText(t.getUraian());
                        }
                        else {
                            this.namaPemasokNamaPemasok.setText("");
                        }
                    }
                    if(this.namaPemasokAlamatPemasok != null) {
                        if(t.getFieldLain1() != null) {
                            this.namaPemasokAlamatPemasok.setText(t.getFieldLain1());
                        }
                        else {
                            this.namaPemasokAlamatPemasok.setText("");
                        }
                    }
                    if(this.namaPemasokNegaraPemasok != null) {
                        if(t.getFieldLain2() != null) {
                            // The country goes through selectCode so the country field runs its
                            // generic lookup and updates its own description label.
                            this.namaPemasokNegaraPemasok.selectCode(t.getFieldLain2());
                        }
                        else {
                            this.namaPemasokNegaraPemasok.setText("");
                        }
                    }
                    // Finally shows the uraian in this field.
                    this.setText(t.getUraian());
                }
            } catch (Exception ex) {
                System.out.println("Gagal query refeteks");
            }
        }
    }

    //Listener for id pengusaha
    private void setIdPengusahaRefeteksListener(){
        // As in nama pemasok mode, only F1 is handled.
        EventHandler<KeyEvent> eH = (KeyEvent event) -> {
            if(event.getCode() == KeyCode.F1){
                if(Refeteks.this.isEditable()){
                    showNewWindow();
                }
            } else if(event.getCode() == KeyCode.ENTER) {
            }
        };
        this.setOnKeyPressed(eH);
        
        ChangeListener<Boolean> cL= (observable, oldPropertyValue, newPropertyValue) -> {
            if(newPropertyValue){
            }
        };
        this.focusedProperty().addListener(cL);
    }

    //Create Form for id pengusaha
    public void setIdPengusahaRefeteksForm(RefeteksHelper inputRH, Comboboks comboIdentitas, Refeteks txtIdentitas,
                                                                    Teksfield txtNamaPengusaha, Refeteks nomorSkep,
                                                                    Comboboks comboJenisTpb, Teksfield txtAlamatPengusaha,
                                                                    Comboboks comboStatus, Comboboks comboApi, 
                                                                    Teksfield nomorApi, Refeteks jenisTpb, Label lblJenisTpb){
        // Mode 4 setup: stores the combo boxes, text fields, Refeteks fields and label that
        // validasiIdPengusaha fills.
        inputRH.setRefeteks(this);
        globalRH= inputRH;
        globalLblDeskripsi= inputRH.getLabelRefeteks();
        idPengusahaIdentitasPengusaha = comboIdentitas;
        idPengusahaNomorIdentitas = txtIdentitas;
        idPengusahaNamaPengusaha = txtNamaPengusaha;
        idPengusahaNomorSkepPengusaha = nomorSkep;
        idPengusahaJenisTpbPengusaha = comboJenisTpb;
        idPengusahaAlamatUsaha = txtAlamatPengusaha;
        idPengusahaStatusPengusaha = comboStatus;
        idPengusahaApiPengusaha = comboApi;
        idPengusahaNomorApi = nomorApi;
        idPengusahaRefJenisTpbPengusaha = jenisTpb;
        idPengusahaLblJenisTpbPengusaha = lblJenisTpb;
        setIdPengusahaRefeteksListener();
        kodeRefeteks = 4;
    }

    //select IdPengusaha
    public void selectIdPengusahaCode(String kode){
        System.out.println("Kode = " + kode);
        this.setText(kode);
        this.validasiIdPengusaha();
    }

    public String getIdPengusahaSelectedCode(){
        return this.getText();
    }

    //validate IdPengusaha
    public void validasiIdPengusaha(){
        // Queries ReferensiPemasok by nama like validasiNamaPemasok and maps the result: identity
        // number from getUraian, identity type combo from getFieldLain1, name from getFieldLain2,
        // address from getFieldLain3, skep number from getFieldLain4, jenis TPB from getFieldLain5
        // into both the combo and the Refeteks, status from getFieldLain6, API type from
        // getFieldLain7 and API number from getFieldLain8.
        if(this.getText() != null && !"".equalsIgnoreCase(this.getText())){
            Query query = JpaDatabaseHelper.em.createQuery("SELECT r " +
                                                                "FROM ReferensiPemasok r " +
                                                                "WHERE r.nama = :nama");
            query.setParameter("nama", this.getText());

            try {
                T t = (T) query.getSingleResult();
                if(t != null) {
                    if(this.idPengusahaNomorIdentitas != null) {
                        if(t.getUraian() != null) {
                            this.idPengusahaNomorIdentitas.setText(t.getUraian());
                        }
                        else {
                            this.idPengusahaNomorIdentitas.setText("");
                        }
                    }
                    if(this.idPengusahaIdentitasPengusaha != null) {
                        if(t.getFieldLain1() != null) {
                            this.idPengusahaIdentitasPengusaha.selectKode(t.getFieldLain1());
                        }
                        else {
                            // Null values reach the combo boxes as an empty code passed to
                            // selectKode rather than as a cleared selection.
                            this.idPengusahaIdentitasPengusaha.selectKode("");
                        }
                    }
                    if(this.idPengusahaNamaPengusaha != null) {
                        if(t.getFieldLain2() != null) {
                            this.idPengusahaNamaPengusaha.setText(t.getFieldLain2());
                        }
                        else {
                            this.idPengusahaNamaPengusaha.setText("");
                        }
                    }
                    if(this.idPengusahaNomorSkepPengusaha != null) {
                        if(t.getFieldLain4() != null) {
                            this.idPengusahaNomorSkepPengusaha.setText(t.getFieldLain4());
                        }
                        else {
                            this.idPengusahaNomorSkepPengusaha.setText("");
                        }
                    }
                    if(this.idPengusahaJenisTpbPengusaha != null) {
                        if(t.getFieldLain5() != null) {
                            this.idPengusahaJenisTpbPengusaha.selectKode(t.getFieldLain5());
                        }
                        else {
                            this.idPengusahaJenisTpbPengusaha.selectKode("");
                        }
                    }
                    if(this.idPengusahaAlamatUsaha != null) {
                        if(t.getFieldLain3() != null) {
                            this.idPengusahaAlamatUsaha.setText(t.getFieldLain3());
                        }
                        else {
                            this.idPengusahaAlamatUsaha.setText("");
                        }
                    }
                    if(this.idPengusahaStatusPengusaha != null) {
                        if(t.getFieldLain6() != null) {
                            this.idPengusahaStatusPengusaha.selectKode(t.getFieldLain6());
                        }
                        else {
                            this.idPengusahaStatusPengusaha.selectKode("");
                        }
                    }
                    if(this.idPengusahaApiPengusaha != null) {
                        if(t.getFieldLain7() != null) {
                            this.idPengusahaApiPengusaha.selectKode(t.getFieldLain7());
                        }
                        else {
                            this.idPengusahaApiPengusaha.selectKode("");
                        }
                    }
                    if(this.idPengusahaNomorApi != null) {
                        if(t.getFieldLain8() != null) {
                            this.idPengusahaNomorApi.setText(t.getFieldLain8());
                        }
                        else {
                            this.idPengusahaNomorApi.setText("");
                        }
                    }
                    if(this.idPengusahaRefJenisTpbPengusaha != null) {
                        if(t.getFieldLain5() != null) {
                            // The jenis TPB Refeteks runs its own generic lookup through
                            // selectCode; when the value is null the field and its label are
                            // blanked together, so the label must then be non-null.
                            this.idPengusahaRefJenisTpbPengusaha.selectCode(t.getFieldLain5());
                        }
                        else {
                            this.idPengusahaRefJenisTpbPengusaha.setText("");
                            this.idPengusahaLblJenisTpbPengusaha.setText("");
                        }
                    }
                    this.setText(t.getUraian());
                }
            } catch (Exception ex) {
                // Failures are only printed; the typed text and any targets already filled stay as
                // they are.
                System.out.println("Gagal query refeteks");
            }
        }
    }

    //Listener for NoSkep
    private void setNoSkepRefeteksListener() {
        // Only F1 is handled, as in the other modes that query by nama.
        EventHandler<KeyEvent> eH = (KeyEvent event) -> {
            if(event.getCode() == KeyCode.F1){
                if(Refeteks.this.isEditable()){
                    showNewWindow();
                }
            } else if(event.getCode() == KeyCode.ENTER) {
            }
        };
        this.setOnKeyPressed(eH);
        
        ChangeListener<Boolean> cL= (observable, oldPropertyValue, newPropertyValue) -> {
            if(newPropertyValue){
            }
        };
        this.focusedProperty().addListener(cL);
    }

    //Create Form for NoSkep
    public void setNoSkepRefeteksForm(RefeteksHelper inputRH, Refeteks txtNoSkep, Refeteks txtJenisTpb,
                                                              Teksfield txtAlamatPengusaha, Label labelJenisTpb) {
        // Mode 5 setup: keeps the skep number, jenis TPB, address and label targets.
        inputRH.setRefeteks(this);
        globalRH= inputRH;
        globalLblDeskripsi= inputRH.getLabelRefeteks();
        noSkepNomorSkep = txtNoSkep;
        noSkepJenisTpb = txtJenisTpb;
        noSkepAlamatPengusaha = txtAlamatPengusaha;
        noSkepLabelJenisTpb = labelJenisTpb;
        setNoSkepRefeteksListener();
        kodeRefeteks = 5;
    }

    //select No Skep
    public void selectNoSkepCode(String kode){
        System.out.println("Kode = " + kode);
        this.setText(kode);
        this.validasiNoSkep();
    }

    public String getNoSkepSelectedCode(){
        return this.getText();
    }

    //validate NoSkep
    public void validasiNoSkep(){
        // Also queries ReferensiPemasok by nama; the skep number comes from getFieldLain4, jenis
        // TPB from getFieldLain5 through selectCode, and the address from getFieldLain3.
        if(this.getText() != null && !"".equalsIgnoreCase(this.getText())){
            Query query = JpaDatabaseHelper.em.createQuery("SELECT r " +
                                                                "FROM ReferensiPemasok r " +
                                                                "WHERE r.nama = :nama");
            query.setParameter("nama", this.getText());

            try {
                T t = (T) query.getSingleResult();
                if(t != null) {
                    if(noSkepNomorSkep != null) {
                        if(t.getFieldLain4() != null) {
                            noSkepNomorSkep.setText(t.getFieldLain4());
                        }
                        else {
                            noSkepNomorSkep.setText("");
                        }
                    }
                    if(noSkepJenisTpb != null) {
                        if(t.getFieldLain5() != null) {
                            noSkepJenisTpb.selectCode(t.getFieldLain5());
                        }
                        else {
                            noSkepJenisTpb.setText("");
                            // When jenis TPB is null its label is blanked too, so the label passed
                            // to setNoSkepRefeteksForm must be non-null whenever the jenis TPB
                            // field is.
                            noSkepLabelJenisTpb.setText("");
                        }
                    }
                    if(noSkepAlamatPengusaha != null) {
                        if (t.getFieldLain3() != null) {
                            noSkepAlamatPengusaha.setText(t.getFieldLain3());
                        } else {
                            noSkepAlamatPengusaha.setText("");
                        }
                    }
                    // Unlike the other modes, this field finally shows getFieldLain4, the same
                    // value written to the skep number field, not the uraian.
                    this.setText(t.getFieldLain4());
                }
               } catch (Exception ex) {
                System.out.println("Gagal query refeteks");
            }
        }
    }

    //Listener for Pengangkut
    private void setPengangkutRefeteksListener(){
        // Only F1 is handled; lookups run through selectPengangkutCode or validasiPengangkut.
        EventHandler<KeyEvent> eH = (KeyEvent event) -> {
            if(event.getCode() == KeyCode.F1){
                if(Refeteks.this.isEditable()){
                    showNewWindow();
                }
            } else if(event.getCode() == KeyCode.ENTER) {
            }
        };
        this.setOnKeyPressed(eH);
        
        ChangeListener<Boolean> cL = (observable, oldPropertyValue, newPropertyValue) -> {
            if(newPropertyValue){
            }
        };
        this.focusedProperty().addListener(cL);
    }

    //Create Form for Pengangkut
    public void setPengangkutRefeteksForm(RefeteksHelper inputRH, Refeteks txtBendera){
        // Mode 6 setup: only the bendera Refeteks is kept as a target.
        inputRH.setRefeteks(this);
        globalRH= inputRH;
        globalLblDeskripsi= inputRH.getLabelRefeteks();
        pengangkutBendera = txtBendera;
        setPengangkutRefeteksListener();
        kodeRefeteks = 6;
    }

    //select Pengangkut
    public void selectPengangkutCode(String kode){
        this.setText(kode);
        this.validasiPengangkut();
    }

    public String getPengangkutSelectedCode(){
        return this.getText();
    }

    //validate Pengangkut
    public void validasiPengangkut(){
        // Same ReferensiPemasok query by nama; the entity's getKode goes to the bendera field
        // through selectCode, which runs that field's generic lookup, and getUraian becomes this
        // field's text. Failures are only printed and leave the text unchanged.
        if(this.getText() != null && !"".equalsIgnoreCase(this.getText())){
            Query query = JpaDatabaseHelper.em.createQuery("SELECT r " +
                                                                "FROM ReferensiPemasok r " +
                                                                "WHERE r.nama = :nama");
            query.setParameter("nama", this.getText());

            try {
                T t = (T) query.getSingleResult();
                if(t != null) {
                    if(this.pengangkutBendera != null) {
                        if(t.getKode() != null) {
                            this.pengangkutBendera.selectCode(t.getKode());
                        }
                        else {
                            this.pengangkutBendera.setText("");
                        }
                    }
                    this.setText(t.getUraian());
                }
            } catch (Exception ex) {
                System.out.println("Gagal query refeteks");
            }
        }
    }
}
