/*
 * Checks that a key release upper-cases Teksfield's text. It also checks that Teksfield and
 * Refeteks both keep the caret where it was through that rewrite, at the end of a long text and in
 * the middle.
 */
package tpb.fxmlcontrols;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javafx.scene.control.TextField;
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
            // Only the release event is fired; the rewrite happens on that event alone.
            teks.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.G, false, false, false, false));
            assertEquals("GUDANG", teks.getText());

            String alamat = "jalan raya pelabuhan tanjung priok kawasan berikat nusantara blok c nomor"
                    + " dua belas jakarta utara abcdefgh";
            for (TextField field : List.<TextField>of(teks, new Refeteks<>())) {
                field.setText(alamat);
                field.positionCaret(alamat.length());
                field.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.H, false, false, false, false));
                assertEquals(alamat.length(), field.getCaretPosition());
                field.positionCaret(5);
                // An arrow key release must also leave the caret placed at 5 where it is.
                field.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.LEFT, false, false, false, false));
                assertEquals(5, field.getCaretPosition());
            }
        });
    }
}
