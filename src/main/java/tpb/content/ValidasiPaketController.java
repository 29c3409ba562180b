/*
 * JavaFX controller for an FXML view; initialize runs after the view is loaded and does nothing
 * here.
 */
package tpb.content;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

public class ValidasiPaketController implements Initializable {

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }    
    
}
