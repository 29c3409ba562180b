/*
 * TableView subclass that turns off cell editing when created; setPaging leaves the table
 * unchanged.
 */
package tpb.fxmlcontrols;

import javafx.scene.control.TableView;

public class Listboks<T> extends TableView<T>{

    public Listboks() {
        setEditable(false);
        
    }

    public void setPaging(Long size){
           
        }

}
