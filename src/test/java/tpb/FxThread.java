/*
 * Gives the tests a running JavaFX toolkit. The static block starts it once per JVM and turns off
 * implicit exit, so closing the last stage does not stop it for later tests. jalankan queues work
 * with runLater and blocks the test thread until it ends. tekan and ketik fire synthetic key
 * events directly at a node.
 */
package tpb;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/**
 * Test helper: starts the JavaFX platform once, runs test code on its thread and sends keys.
 */
public final class FxThread {

    public interface Kerja {
        void jalan() throws Exception;
    }

    static {
        try {
            // A second startup in the same JVM throws IllegalStateException, which is ignored
            // here.
            Platform.startup(() -> { });
        } catch (IllegalStateException ex) {
            // already started
        }
        Platform.setImplicitExit(false);
    }

    public static void jalankan(Kerja kerja) throws Exception {
        FutureTask<Void> task = new FutureTask<>(() -> {
            kerja.jalan();
            return null;
        });
        Platform.runLater(task);
        try {
            // Waits at most 20 seconds; a longer run ends in a TimeoutException that is passed on
            // as it is.
            task.get(20, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException ex) {
            // Assertion failures are Errors, so they are rethrown unwrapped and JUnit reports the
            // original failure.
            if (ex.getCause() instanceof Error) {
                throw (Error) ex.getCause();
            }
            throw (Exception) ex.getCause();
        }
    }

    public static void tekan(Node node, KeyCode kode) {
        node.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", kode, false, false, false, false));
    }

    public static void ketik(Node node, String karakter) {
        node.fireEvent(new KeyEvent(KeyEvent.KEY_TYPED, karakter, "", KeyCode.UNDEFINED, false, false, false, false));
    }
}
