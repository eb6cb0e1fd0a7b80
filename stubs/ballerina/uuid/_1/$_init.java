// Stand-in for the UUID library module's lifecycle (no registry serves the library modules).
package ballerina.uuid._1;

import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FutureValue;

/**
 * Init, start and stop of the uuid module. Init is counted per dependant and does its work once,
 * start is safe to repeat, and stop takes effect when the last dependant has stopped.
 */
public class $_init {
    private static int dependants = 0;
    private static boolean started = false;

    private $_init() {
    }

    /** Returns nil on success. */
    public static synchronized Object $moduleInit(Strand strand) {
        dependants++;
        return null;
    }

    /** Returns nil; starting again changes nothing. */
    public static synchronized Object $moduleStart(Strand strand) {
        started = true;
        return null;
    }

    public static synchronized void $moduleStop(Scheduler scheduler, FutureValue futureValue) {
        if (dependants > 0) {
            dependants--;
        }
        if (dependants > 0 || !started) {
            return;
        }
        started = false;
    }
}
