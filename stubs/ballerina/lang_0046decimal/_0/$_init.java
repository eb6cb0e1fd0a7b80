// Stand-in for the lang.decimal language library's module lifecycle (no registry serves the language libraries).
package ballerina.lang_0046decimal._0;

import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FutureValue;

/**
 * Init, start and stop of the lang.decimal module, which keeps no module state: init and start return
 * nil and stop has nothing to release, however many dependants call them.
 */
public class $_init {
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
