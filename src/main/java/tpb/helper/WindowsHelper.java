package tpb.helper;

import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

/**
 * Kelas ini digunakan untuk mengirim instance Stage antar Controller-controller
 */
public class WindowsHelper {

    /**
     * Static, so every controller reads the same stage and layout, and any reassignment affects
     * them all.
     */
    public static Stage primaryStage;
    public static BorderPane rootLayout;
    
}
