/*
 * Text field that upper-cases its content after every key release while keeping the caret where it
 * was. A setter toggles editability with a blue or grey style.
 */
package tpb.fxmlcontrols;

import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

public class Teksfield extends TextField{

    public Teksfield() {
        addEventHandler(KeyEvent.KEY_RELEASED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                // Read before the text is replaced so that the restore uses the position the user
                // had.
                int posisi = getCaretPosition();
                setUpperText(getText());
                // Puts the caret back where the user left it.
                positionCaret(posisi);
            }
        });
    }
    /**
     * Converts using the default locale; null input leaves the text untouched.
     */
    public void setUpperText(String s){
    if(s != null)
    {
    this.setText(s.toUpperCase());    
    }
    }  

  public void setEditableTeksfield(Boolean value, Boolean colour) 
  {
    setEditable(value);
    
    if (colour) 
    {
      setStyle("-fx-focus-color: #3498DB;\n" + "    -fx-background-color: -fx-focus-color, white;");
    }else {
      setStyle("-fx-focus-color: #D0D0D0;\n    -fx-background-color: -fx-focus-color, #F0F0F0;");
    }
  }
  
}
