/*
 * Delivers one value to a controller by reflection. Each public method, inherited ones included,
 * whose DtoListener id equals the given id is invoked with the data. A null controller is ignored,
 * and an invocation that throws is logged and skipped, so the other matching methods still run.
 */
package tpb.dto;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sends data to the methods of a controller that are marked @DtoListener with the given id.
 */
public class DtoBroadcaster {

    public static void broadcast(Object instanceController, String idDtoListener, Object data) {
        if (instanceController == null) {
            return;
        }
        // getMethods lists public methods only, so an annotated private method never receives
        // data.
        for (Method method : instanceController.getClass().getMethods()) {
            DtoListener listener = method.getAnnotation(DtoListener.class);
            // A null id never matches, because equals(null) is false.
            if (listener != null && listener.idDtoListener().equals(idDtoListener)) {
                try {
                    // Passes exactly one argument, so a listener must take one parameter whose
                    // type accepts data; otherwise the call fails and is logged.
                    method.invoke(instanceController, data);
                } catch (Exception ex) {
                    Logger.getLogger(DtoBroadcaster.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
}
