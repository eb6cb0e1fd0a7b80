/*
 * Static adapters that unpack a boxed argument array for listener functions, casting slot 0 to
 * Strand and returning the result unchanged. The listenOn adapters need only the Strand; the
 * attach one also casts slot 1 to BObject.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.listener;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $38listener {

    private $38listener() {
    }

    public static Object $Listener_Listener_init_listenOn$lambda0$(Object[] args) {
        return listener.$Listener_Listener_init_listenOn(((Strand) args[0]));
    }

    public static Object $Listener_$init$_listenOn$lambda1$(Object[] args) {
        return listener.$Listener_$init$_listenOn(((Strand) args[0]));
    }

    public static Object $Listener_Listener_attach_name$lambda2$(Object[] args) {
        return listener.$Listener_Listener_attach_name(((Strand) args[0]), ((BObject) args[1]));
    }
}
