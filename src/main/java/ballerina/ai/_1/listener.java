/*
 * Default-value functions for the listener: both listenOn initialisers give port 8090 as a long,
 * and attach's name defaults to null.
 */
package ballerina.ai._1;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;

public class listener {
    // Default port the listener binds to.
    public static Object $Listener_$init$_listenOn(Strand strand) {
        return 8090L;
    }

    public static Object $Listener_Listener_init_listenOn(Strand strand) {
        return 8090L;
    }

    public static Object $Listener_Listener_attach_name(Strand strand, BObject chatService) {
        return null;
    }
}
