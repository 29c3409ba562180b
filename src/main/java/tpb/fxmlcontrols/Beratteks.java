/*
 * Numeric text field that shows the plain number while focused, and on Enter or loss of focus
 * reformats it with grouping commas and exactly four decimals. A key-typed filter admits only
 * digits and dots, and blocks further typing once the text stops parsing. The last successfully
 * formatted text is kept in beratFormat, and focus loss with unparsable text restores it. Enter on
 * bad or empty text instead clears the field and applies the red invalid style.
 */
package tpb.fxmlcontrols;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public class Beratteks extends TextField{
    /**
     * Parses plain text without grouping. Its symbols follow the default locale, while the comma
     * stripping and key checks assume ',' for grouping and '.' for decimals.
     */
    private static DecimalFormat input = new DecimalFormat("##0.0000");
    /**
     * Display pattern with grouping and four decimals: 1234.56789 shows as 1,234.5679 under
     * half-even rounding.
     */
    private static DecimalFormat output = new DecimalFormat("#,##0.0000");

  private static final String invalid = "-fx-focus-color: #E74C3C; -fx-background-color: -fx-focus-color, white;";

    /**
     * Last parsed value; set to null when the text is cleared.
     */
    Number berat = null;
  String kosong ="";
    /**
     * Last text shown after a successful format; focus loss falls back to it when the text does
     * not parse.
     */
    String beratFormat = "";
    public Beratteks(){
                  // Runs before the character is inserted, so it checks the old text. Typing '.'
                  // into 12.3 is allowed, but 12.3. then fails to parse and later keys are
                  // consumed.
                  addEventFilter(KeyEvent.KEY_TYPED, new EventHandler<KeyEvent>() {
      public void handle(KeyEvent event) { 

            String teks = event.getCharacter();
            // Once the current text, without its grouping commas, stops parsing, all further
            // typing is blocked until it is cleared some other way.
            if(!isNumeric(getBeratteks()) && !"".equals(getText()))
            {
                 event.consume();
            }
            else if (!teks.matches("[0-9\\.]"))
            {
               event.consume();
            }

      }
    });        
        setAlignment(Pos.CENTER_RIGHT);

        
    EventHandler<KeyEvent> enterKeyHandler = new EventHandler<KeyEvent>() {
      public void handle(KeyEvent ke) {
          
          if (ke.getCode().equals(KeyCode.ENTER)) {
              // Formats only text that is non-empty and parses once its commas are removed.
              // Anything else clears both stored values and sets the red style, which stays until
              // setEditableBeratteks replaces it.
              if(getText() != null&&isNumeric(getBeratteks())&&
                 !kosong.equals(getText()))
              {
                   try {
                       formatNumberOutput();
                       
                       beratFormat = getText();
                   } catch (ParseException ex) {
                       Logger.getLogger(Beratteks.class.getName()).log(Level.SEVERE, null, ex);
                   }                   
            }else
              {
                 berat = null;
                 setText(kosong);
                 beratFormat = getText();
                  
                 setStyle(invalid);
              }              
          }
        }
    };

      setOnKeyPressed(enterKeyHandler);
                      // Raw number while focused, formatted number once focus is lost
                      ChangeListener<Boolean> focusListener = new ChangeListener<Boolean>() {
  
    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue,
	Boolean newPropertyValue) {
                    
                    // On gaining focus, 1,234.5000 turns back into 1234.5000 for editing; empty
                    // text is left alone.
                    if (newPropertyValue) {
                        if(getText() != null)
                        {
                    try {
                        if (!kosong.equals(getText())) {
                        formatNumberInput();
                            
                        }
                    } catch (ParseException ex) {
                        Logger.getLogger(Uangteks.class.getName()).log(Level.SEVERE, null, ex);
                    }
                        }
                 }
                    
                 // On losing focus, this formats valid text and resets both stored values for
                 // empty text. It puts back beratFormat when the text does not parse.
                 if (oldPropertyValue){     
                     
            if (getText() != null&&isNumeric(getBeratteks())&& !kosong.equals(getText())) {
                try {
                    

                        formatNumberOutput();

                        beratFormat = getText();                    
                    
                    } catch (ParseException ex) {
                    Logger.getLogger(Uangteks.class.getName()).log(Level.SEVERE, null, ex);
                }                                   
            }
              if (kosong.equals(getText())){
                     berat=null;
                       beratFormat=kosong;
                       setText(beratFormat);
                      }
    
            if (!isNumeric(getBeratteks())&&!kosong.equals(getText())) {
                                  setText(beratFormat);
                              
                          }                                                            
                                          
                      }
                  }

      
          };
      
                            
                      this.focusedProperty().addListener(focusListener);
        
    }
    
    /**
     * Parses the text without its grouping commas, so an already formatted value keeps its
     * number; does nothing when not editable.
     */
    public void formatNumberOutput() throws ParseException
    {
     
       if(isEditable())
       {
       // Example: 1,234.5 is stripped to 1234.5, parsed, and shown as 1,234.5000.
       berat = input.parse(getBeratteks());
       String b = output.format(berat);
       this.setText(b);  
       }
    
    }    
    /**
     * Reverse of formatNumberOutput for an editable field. It parses the grouped text into berat,
     * then shows the text with commas removed, and throws ParseException if the text does not
     * begin with a number.
     */
    public void formatNumberInput() throws ParseException
    {    
         
 if(isEditable()){
    berat = output.parse(this.getText());
    
       String b =this.getText().replaceAll(",",kosong);
       this.setText(b);

     }
    
    }
/**
 * Returns true when Double.parseDouble accepts str. It also returns true whenever the field text
 * is null, since str is then never parsed. An empty str gives false.
 */
public boolean isNumeric(String str)  
{  
  try  
  {  
    if(getText() != null) {
      
      Double.parseDouble(str);  

    }
    return true;    
  }  
  catch(NumberFormatException nfe)  
  {  
    return false;  
  }  
}    
    
/**
 * Returns the current text without grouping commas, or null when the text is null.
 */
public String getBeratteks()
{
    if(getText() != null)
    {
    return getText().replaceAll(",", "");
    }
    else
    {
   return null;
    }
}

/**
 * Shows data in the grouped four-decimal form, or sets null text for null data. berat and
 * beratFormat keep their previous values.
 */
public void setBeratTeks(BigDecimal data){

if(data != null){
    this.setText(output.format(data)); 
}else{
this.setText(null);

}
}



  /**
   * Sets editability and a blue or grey focus style; this also replaces any red invalid style.
   */
  public void setEditableBeratteks(Boolean value, Boolean colour) 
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
