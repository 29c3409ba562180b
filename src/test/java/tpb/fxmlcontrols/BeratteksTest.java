/*
 * Drives Beratteks with synthetic key events: typed characters are filtered, Enter formats the
 * number or clears bad text, and focus changes switch between grouped and plain text.
 */
package tpb.fxmlcontrols;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Scene;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import tpb.FxThread;

class BeratteksTest {

    @Test
    void onlyDigitsCanBeTyped() throws Exception {
        FxThread.jalankan(() -> {
            Beratteks berat = new Beratteks();
            // The field gets a scene and CSS is applied, so its skin exists; typed characters
            // reach the text through the skin's behavior.
            new Scene(new StackPane(berat)).getRoot().applyCss();
            FxThread.ketik(berat, "a");
            assertEquals("", berat.getText());
            FxThread.ketik(berat, "1");
            // A dot is accepted along with digits, so 1.5 builds up one character at a time.
            FxThread.ketik(berat, ".");
            FxThread.ketik(berat, "5");
            assertEquals("1.5", berat.getText());
        });
    }

    @Test
    void enterFormatsNumberAndClearsBadText() throws Exception {
        FxThread.jalankan(() -> {
            Beratteks berat = new Beratteks();
            berat.setText("1234.5");
            FxThread.tekan(berat, KeyCode.ENTER);
            // Enter adds grouping commas and four decimals: 1234.5 becomes 1,234.5000. A second
            // Enter on formatted text leaves it unchanged.
            assertEquals("1,234.5000", berat.getText());
            FxThread.tekan(berat, KeyCode.ENTER);
            assertEquals("1,234.5000", berat.getText());

            TextField lain = new TextField();
            Stage stage = new Stage();
            stage.setScene(new Scene(new VBox(berat, lain)));
            stage.show();
            // The stage and then the field need focus first, so the later focus moves actually
            // reach the field.
            stage.requestFocus();
            berat.requestFocus();
            // Losing focus keeps the formatted text. Getting focus back drops the commas, giving
            // 1234.5000.
            lain.requestFocus();
            assertEquals("1,234.5000", berat.getText());
            berat.requestFocus();
            assertEquals("1234.5000", berat.getText());
            stage.close();

            berat.setText("12a");
            // Text that does not parse is cleared on Enter, and the style gets the colour #E74C3C.
            FxThread.tekan(berat, KeyCode.ENTER);
            assertEquals("", berat.getText());
            assertTrue(berat.getStyle().contains("#E74C3C"));

            // setBeratTeks(null) leaves the text null; Enter then turns it into an empty string.
            berat.setBeratTeks(null);
            assertNull(berat.getText());
            FxThread.tekan(berat, KeyCode.ENTER);
            assertEquals("", berat.getText());
        });
    }
}
