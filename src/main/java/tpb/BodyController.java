/*
 * JavaFX controller for an FXML view; its initialize callback leaves the view unchanged.
 */
package tpb;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

public class BodyController implements Initializable {

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }    
    
}
