/*
 * Runs MainApp.start on a fresh Stage on the FX thread. It checks that the window shows, that
 * WindowsHelper holds that stage and the scene root, and that Body.fxml placed a BorderPane whose
 * center Label reads Validasi Paket.
 */
package tpb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import tpb.helper.WindowsHelper;

class MainAppTest {

    @Test
    void startShowsBodyWithValidasiPaket() throws Exception {
        FxThread.jalankan(() -> {
            Stage stage = new Stage();
            new MainApp().start(stage);
            assertTrue(stage.isShowing());
            assertSame(stage, WindowsHelper.primaryStage);
            assertSame(WindowsHelper.rootLayout, stage.getScene().getRoot());
            BorderPane body = (BorderPane) WindowsHelper.rootLayout.getCenter();
            assertEquals("Validasi Paket", ((Label) body.getCenter()).getText());
            // The stage is closed inside the task, so no window outlives the test.
            stage.close();
        });
    }
}
