// Stand-in for the HTTP client and listener library module's lifecycle (no registry serves the library modules).
package ballerina.http._2;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FutureValue;

/**
 * Init, start and stop of the http module, which keeps no module state: init and start return
 * nil and stop has nothing to release.
 */
public class $_init {
    public static final Module $currentModule = new Module("ballerina", "http", "2");

    private $_init() {
    }

    public static Object $moduleInit(Strand strand) {
        return null;
    }

    public static Object $moduleStart(Strand strand) {
        return null;
    }

    public static void $moduleStop(Scheduler scheduler, FutureValue futureValue) {
    }
}
