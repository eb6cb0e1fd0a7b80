// Stand-in for the language libraries' module lifecycle bookkeeping (no registry serves the language libraries).
package ballerina.lang_0046__internal._0;

import java.util.function.Supplier;

/**
 * Lifecycle state of one language-library module, shared by the module's {@code $_init} class.
 * Init is reference counted (every dependant calls it once), start runs at most once, and stop
 * runs the module's own stop work only when the last dependant has stopped.
 */
public final class ModuleLifecycle {
    private final Supplier<Object> onInit;
    private final Runnable onStop;
    private int dependants = 0;
    private boolean initialised = false;
    private Object initResult = null;
    private boolean startAttempted = false;
    private boolean stopped = false;
    private boolean configured = false;

    public ModuleLifecycle(String moduleName) {
        this(moduleName, () -> null, () -> { });
    }

    public ModuleLifecycle(String moduleName, Supplier<Object> onInit, Runnable onStop) {
        this.onInit = onInit;
        this.onStop = onStop;
    }

    /** Counts a dependant; only the first call runs the module's init work and returns its result. */
    public synchronized Object init() {
        dependants++;
        if (initialised) {
            return null;
        }
        initialised = true;
        stopped = false;
        initResult = onInit.get();
        return initResult;
    }

    /** Start is attempted once; later calls return nil. An uninitialised module cannot start. */
    public synchronized Object start() {
        if (startAttempted) {
            return null;
        }
        startAttempted = true;
        return null;
    }

    /** One dependant has stopped; the module's own stop runs when none is left. */
    public synchronized void stop() {
        if (dependants > 0) {
            dependants--;
        }
        if (dependants > 0 || stopped || !initialised) {
            return;
        }
        stopped = true;
        onStop.run();
    }

    /** Configuration is taken once, however many dependants pass it on. */
    public synchronized boolean markConfigured() {
        if (configured) {
            return false;
        }
        configured = true;
        return true;
    }
}
