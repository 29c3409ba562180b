/*
 * Exercises each Refeteks lookup kind against the EntityManager in JpaDatabaseHelper, with
 * ReferensiPemasok as the row type throughout. Each test empties the table, commits the rows it
 * needs, then drives a Refeteks on the FX thread by Enter, F1 or a direct select call, and checks
 * the fields the lookup fills. baris builds unsaved rows for combo items; simpan persists them.
 */
package tpb.fxmlcontrols;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import javafx.collections.FXCollections;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tpb.FxThread;
import tpb.entity.ReferensiPemasok;
import tpb.helper.JpaDatabaseHelper;
import tpb.helper.ManagedFormHelper;

class RefeteksTest {

    /**
     * The static EntityManager of JpaDatabaseHelper; every row here is written and committed
     * through it.
     */
    private final EntityManager em = JpaDatabaseHelper.em;

    @BeforeEach
    void kosongkan() {
        // Runs before each test, so rows left by another test that reuse kodes such as ID cannot
        // clash with the primary key or change lookup results.
        em.getTransaction().begin();
        em.createQuery("DELETE FROM ReferensiPemasok r").executeUpdate();
        em.getTransaction().commit();
        // The bulk delete skips the persistence context, so clear detaches entities persisted
        // earlier; stale copies are then not returned.
        em.clear();
    }

    /**
     * These unsaved rows serve only as Comboboks items, where the kode is what gets matched.
     */
    private static ReferensiPemasok baris(String kode, String nama, String alamat, String negara) {
        ReferensiPemasok r = new ReferensiPemasok();
        r.setKode(kode);
        r.setNama(nama);
        r.setAlamat(alamat);
        r.setNegara(negara);
        return r;
    }

    /**
     * Commits at once, so the row is in the database before the FX work runs the lookup.
     */
    private ReferensiPemasok simpan(String kode, String nama, String alamat, String negara) {
        ReferensiPemasok r = baris(kode, nama, alamat, negara);
        em.getTransaction().begin();
        em.persist(r);
        em.getTransaction().commit();
        return r;
    }

    /**
     * Every helper gets the same JPQL text ending in the comparison with r.kode, so every lookup
     * kind here reads REFERENSI_PEMASOK.
     */
    private static RefeteksHelper<ReferensiPemasok> helper(Label label) {
        RefeteksHelper<ReferensiPemasok> rh = new RefeteksHelper<>();
        rh.setStringForEntityManagerKodeable("SELECT r FROM ReferensiPemasok r WHERE r.kode = ");
        rh.setLabelRefeteks(label);
        return rh;
    }

    private static Refeteks<ReferensiPemasok> generik(Label label) {
        Refeteks<ReferensiPemasok> refeteks = new Refeteks<>();
        refeteks.setRefeteksForm(helper(label));
        return refeteks;
    }

    /** HS field for a document type; tarif is BM, PPN, PPNBM then their facility rates. */
    private static Refeteks<ReferensiPemasok> hsBarang(String dokumen, Teksfield[] tarif, Comboboks<ReferensiPemasok>[] fasilitas) {
        Refeteks<ReferensiPemasok> hs = new Refeteks<>();
        // Argument order: tarif[0], fasilitas[0] and tarif[3] come first, then tarif[1],
        // fasilitas[1] and tarif[4], then tarif[2], fasilitas[2] and tarif[5]. Every other slot is
        // null.
        hs.setHsBarangRefeteksForm(helper(null), dokumen, tarif[0], null, fasilitas[0], tarif[3], null, null, null, null, null, null,
                tarif[1], fasilitas[1], tarif[4], tarif[2], fasilitas[2], tarif[5],
                null, null, null, null, null, null, null, null, null, null, null, null, null);
        return hs;
    }

    @Test
    void genericEnterShowsUraianOfKnownCode() throws Exception {
        // The row's nama is the text the label should show.
        simpan("ID", "INDONESIA", null, null);
        FxThread.jalankan(() -> {
            Label label = new Label("label");
            Refeteks<ReferensiPemasok> negara = generik(label);
            negara.setText("ID");
            FxThread.tekan(negara, KeyCode.ENTER);
            assertEquals("INDONESIA", label.getText());
            // An unknown code leaves the label as it was, INDONESIA, instead of clearing it.
            negara.setText("XX");
            FxThread.tekan(negara, KeyCode.ENTER);
            assertEquals("INDONESIA", label.getText());
        });
    }

    @Test
    void f1PopupListsRowsAndChosenRowGoesBack() throws Exception {
        ReferensiPemasok id = simpan("ID", "INDONESIA", null, null);
        ReferensiPemasok sg = simpan("SG", "SINGAPURA", null, null);
        Object form = new Object();
        FxThread.jalankan(() -> {
            Label label = new Label();
            RefeteksHelper<ReferensiPemasok> rh = helper(label);
            TableColumn<ReferensiPemasok, String> kolom = new TableColumn<>("Kode");
            kolom.setCellValueFactory(new PropertyValueFactory<>("kode"));
            rh.setDataKolomRefeteksHelper(List.<TableColumn>of(kolom));
            rh.setDataIsiTabel(FXCollections.observableArrayList(id, sg));
            Refeteks<ReferensiPemasok> negara = new Refeteks<>();
            negara.setRefeteksForm(rh);
            Stage stage = new Stage();
            stage.setScene(new Scene(new VBox(negara, label)));
            stage.show();
            // Stands for the form's controller, so the test can check that the popup gives it back
            // when it closes.
            ManagedFormHelper.instanceController = form;

            // F1 opens the popup, which is then found among all open windows by its title,
            // Refeteks Window.
            FxThread.tekan(negara, KeyCode.F1);
            Stage popup = (Stage) Window.getWindows().stream()
                    .filter(w -> w instanceof Stage && "Refeteks Window".equals(((Stage) w).getTitle()))
                    .findFirst().get();
            // The popup's scene root is the Listboks itself.
            Listboks<ReferensiPemasok> listboks = (Listboks<ReferensiPemasok>) popup.getScene().getRoot();
            assertEquals(List.of(id, sg), listboks.getItems());
            assertEquals(List.of(kolom), listboks.getColumns());
            // Index 1 is SG, the second row given to setDataIsiTabel.
            listboks.getSelectionModel().select(1);
            FxThread.tekan(listboks, KeyCode.ENTER);

            assertFalse(popup.isShowing());
            // The chosen kode goes into the field, and its lookup fills the label with the nama,
            // SINGAPURA.
            assertEquals("SG", negara.getText());
            assertEquals("SINGAPURA", label.getText());
            assertSame(form, ManagedFormHelper.instanceController);
            stage.close();
        });
    }

    @Test
    void hsBarangFillsTariffsAndFacilitiesByDocumentType() throws Exception {
        // The stored kode has no dots, yet the dotted text typed below finds it. nama, alamat and
        // negara hold the three rates 5, 10 and 0.
        simpan("0101210000", "5", "10", "0");
        FxThread.jalankan(() -> {
            for (String dokumen : new String[] {"23", "25"}) {
                Teksfield[] tarif = new Teksfield[6];
                Comboboks<ReferensiPemasok>[] fasilitas = new Comboboks[3];
                for (int i = 0; i < tarif.length; i++) {
                    tarif[i] = new Teksfield();
                }
                for (int i = 0; i < fasilitas.length; i++) {
                    fasilitas[i] = new Comboboks<>();
                    // Each combo offers kodes 0, 2 and 5, so every facility value the lookup may
                    // pick is present.
                    fasilitas[i].getItems().setAll(baris("0", "", null, null), baris("2", "", null, null), baris("5", "", null, null));
                }
                Refeteks<ReferensiPemasok> hs = hsBarang(dokumen, tarif, fasilitas);
                hs.setText("0101.21.0000");
                FxThread.tekan(hs, KeyCode.ENTER);
                // nama, alamat and negara fill tarif 0 to 2 with 5, 10 and 0. Each facility rate
                // in tarif 3 to 5 becomes 100 for both document types.
                assertEquals(List.of("5", "10", "0", "100", "100", "100"),
                        List.of(tarif[0].getText(), tarif[1].getText(), tarif[2].getText(), tarif[3].getText(), tarif[4].getText(), tarif[5].getText()));
                // Document 23 selects facility kodes 2, 5 and 5; document 25 selects 0 for all
                // three.
                assertEquals("23".equals(dokumen) ? List.of("2", "5", "5") : List.of("0", "0", "0"),
                        List.of(fasilitas[0].getValue().getKode(), fasilitas[1].getValue().getKode(), fasilitas[2].getValue().getKode()));

                hs.setText("9999.99.9999");
                // An HS code with no row clears the field.
                FxThread.tekan(hs, KeyCode.ENTER);
                assertEquals("", hs.getText());
            }
        });
    }

    @Test
    void kodeBarangFillsLinkedHsAndUraian() throws Exception {
        simpan("0101210000", "5", null, null);
        // The item row's nama is BARANG, its alamat is the uraian text, and its negara holds the
        // linked HS kode.
        simpan("B1", "BARANG", "SAPI HIDUP", "0101210000");
        FxThread.jalankan(() -> {
            Refeteks<ReferensiPemasok> hs = hsBarang("23", new Teksfield[6], new Comboboks[3]);
            Teksfield uraian = new Teksfield();
            Refeteks<ReferensiPemasok> barang = new Refeteks<>();
            barang.setKodeBarangRefeteksForm(helper(null), hs, new Teksfield(), uraian, new Teksfield(), new Teksfield());
            barang.setText("B1");
            FxThread.tekan(barang, KeyCode.ENTER);
            // The linked kode comes back dotted in groups of 4, 2 and 4: 0101210000 becomes
            // 0101.21.0000. The item field itself shows the nama.
            assertEquals("0101.21.0000", hs.getText());
            assertEquals("SAPI HIDUP", uraian.getText());
            assertEquals("BARANG", barang.getText());
        });
    }

    @Test
    void namaPemasokFillsAlamatAndLooksUpNegara() throws Exception {
        simpan("P1", "PT MAJU", "JL MERDEKA 1", "ID");
        simpan("ID", "INDONESIA", null, null);
        FxThread.jalankan(() -> {
            Label labelNegara = new Label();
            Refeteks<ReferensiPemasok> negara = generik(labelNegara);
            Teksfield alamat = new Teksfield();
            Refeteks<ReferensiPemasok> pemasok = new Refeteks<>();
            pemasok.setNamaPemasokRefeteksForm(helper(null), pemasok, alamat, negara);
            // The lookup goes by nama, not kode. alamat fills the alamat field, and the negara
            // kode ID goes into the negara Refeteks, whose own lookup then sets its label.
            pemasok.selectNamaPemasokCode("PT MAJU");
            assertEquals("JL MERDEKA 1", alamat.getText());
            assertEquals("ID", negara.getText());
            assertEquals("INDONESIA", labelNegara.getText());

            Teksfield alamatSaja = new Teksfield();
            Refeteks<ReferensiPemasok> tanpaNama = new Refeteks<>();
            // With the other two targets null, only alamat is filled, and the call still
            // completes.
            tanpaNama.setNamaPemasokRefeteksForm(helper(null), null, alamatSaja, null);
            tanpaNama.selectNamaPemasokCode("PT MAJU");
            assertEquals("JL MERDEKA 1", alamatSaja.getText());
        });
    }

    @Test
    void idPengusahaNoSkepAndPengangkutFillWhatTheyRead() throws Exception {
        // One row serves all three kinds: nama INDONESIA, alamat 5, negara NUSANTARA.
        simpan("ID", "INDONESIA", "5", "NUSANTARA");
        FxThread.jalankan(() -> {
            Refeteks<ReferensiPemasok> identitas = new Refeteks<>();
            Comboboks<ReferensiPemasok> jenisIdentitas = new Comboboks<>();
            jenisIdentitas.getItems().setAll(baris("1", "", null, null), baris("5", "", null, null));
            Teksfield namaPengusaha = new Teksfield();
            Teksfield alamatUsaha = new Teksfield();
            // Pre-filled with X, so the test can see the lookup clear it.
            alamatUsaha.setText("X");
            Refeteks<ReferensiPemasok> pengusaha = new Refeteks<>();
            pengusaha.setIdPengusahaRefeteksForm(helper(null), jenisIdentitas, identitas, namaPengusaha, null, null,
                    alamatUsaha, null, null, null, null, null);
            pengusaha.selectIdPengusahaCode("INDONESIA");
            // By nama INDONESIA, identitas gets the nama, the combo selects kode 5 from alamat,
            // namaPengusaha gets NUSANTARA from negara, and alamatUsaha is emptied.
            assertEquals(List.of("INDONESIA", "5", "NUSANTARA", ""),
                    List.of(identitas.getText(), jenisIdentitas.getValue().getKode(), namaPengusaha.getText(), alamatUsaha.getText()));

            Refeteks<ReferensiPemasok> nomorSkep = new Refeteks<>();
            Label labelJenisTpb = new Label("X");
            nomorSkep.setText("X");
            Refeteks<ReferensiPemasok> skep = new Refeteks<>();
            skep.setNoSkepRefeteksForm(helper(null), nomorSkep, new Refeteks<>(), null, labelJenisTpb);
            skep.selectNoSkepCode("INDONESIA");
            // For the skep kind, nomorSkep and labelJenisTpb start as X and end empty, while
            // skep's own text stays null.
            assertEquals(List.of("", ""), List.of(nomorSkep.getText(), labelJenisTpb.getText()));
            assertNull(skep.getText());

            Label labelBendera = new Label();
            Refeteks<ReferensiPemasok> bendera = generik(labelBendera);
            Refeteks<ReferensiPemasok> pengangkut = new Refeteks<>();
            pengangkut.setPengangkutRefeteksForm(helper(null), bendera);
            pengangkut.selectPengangkutCode("INDONESIA");
            // For the pengangkut kind, the kode ID goes into bendera, whose lookup sets its label,
            // and pengangkut shows the nama.
            assertEquals(List.of("ID", "INDONESIA", "INDONESIA"), List.of(bendera.getText(), labelBendera.getText(), pengangkut.getText()));
        });
    }
}
