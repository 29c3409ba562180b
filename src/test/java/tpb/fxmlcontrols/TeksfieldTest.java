package tpb.fxmlcontrols;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.Test;

import tpb.FxThread;

class TeksfieldTest {

    @Test
    void keyReleaseUpperCasesText() throws Exception {
        FxThread.jalankan(() -> {
            Teksfield teks = new Teksfield();
            teks.setText("gudang");
            teks.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.G, false, false, false, false));
            assertEquals("GUDANG", teks.getText());
        });
    }
}
