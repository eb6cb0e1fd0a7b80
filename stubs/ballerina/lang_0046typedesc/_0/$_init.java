// Stand-in for the lang.typedesc language library's module lifecycle (no registry serves the language libraries).
package ballerina.lang_0046typedesc._0;

import ballerina.lang_0046__internal._0.ModuleLifecycle;

import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FutureValue;

/**
 * Init, start and stop of the lang.typedesc module. Init is counted per dependant, start runs once,
 * and stop takes effect when the last dependant stops.
 */
public class $_init {
    public static final ModuleLifecycle LIFECYCLE = new ModuleLifecycle("lang.typedesc");

    private $_init() {
    }

    /** Returns nil on success; only the first dependant's call does the work. */
    public static Object $moduleInit(Strand strand) {
        return LIFECYCLE.init();
    }

    /** Returns nil on success; safe to call more than once. */
    public static Object $moduleStart(Strand strand) {
        return LIFECYCLE.start();
    }

    public static void $moduleStop(Scheduler scheduler, FutureValue futureValue) {
        LIFECYCLE.stop();
    }
}
