// Stand-in for the MCP client library module's lifecycle (no registry serves the library modules).
package ballerina.mcp._1;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FutureValue;

/**
 * Init, start and stop of the mcp module. Init is counted per dependant, start is safe to
 * repeat, and stop takes effect when the last dependant has stopped.
 */
public class $_init {
    public static final Module $currentModule = new Module("ballerina", "mcp", "1");

    private static int dependants = 0;
    private static boolean initialised = false;
    private static boolean started = false;

    private $_init() {
    }

    /** Returns nil on success. */
    public static synchronized Object $moduleInit(Strand strand) {
        dependants++;
        initialised = true;
        return null;
    }

    /** Returns nil; starting again changes nothing. An uninitialised module does not start. */
    public static synchronized Object $moduleStart(Strand strand) {
        started = initialised;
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
        initialised = false;
    }
}
