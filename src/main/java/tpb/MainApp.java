/*
 * Builds the main window when the JavaFX runtime calls start. The stage and a new BorderPane go
 * into WindowsHelper's static fields, Body.fxml is loaded into the pane's center, and the stage is
 * shown at 800 by 600 with the title TPB.
 */
package tpb;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import tpb.helper.WindowsHelper;

/**
 * Starts the program: the main window with the Body view in its center.
 */
public class MainApp extends Application {

    @Override
    public void start(Stage stage) throws IOException {
        // WindowsHelper keeps the stage and root pane in static fields; MainAppTest checks that
        // they are the very objects this method creates.
        WindowsHelper.primaryStage = stage;
        WindowsHelper.rootLayout = new BorderPane();
        // The leading slash makes the lookup start at the classpath root, not at the tpb package.
        WindowsHelper.rootLayout.setCenter(FXMLLoader.load(MainApp.class.getResource("/tpb/Body.fxml")));
        stage.setScene(new Scene(WindowsHelper.rootLayout, 800, 600));
        stage.setTitle("TPB");
        stage.show();
    }

    public static void main(String[] args) {
        // launch creates a MainApp instance itself and calls start on the JavaFX application
        // thread.
        launch(args);
    }
}
