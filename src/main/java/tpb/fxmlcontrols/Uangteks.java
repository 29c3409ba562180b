package tpb.fxmlcontrols;

import javafx.scene.control.TextField;

/**
 * Money field; Beratteks names it in its logger.
 */
public class Uangteks extends TextField{

}
