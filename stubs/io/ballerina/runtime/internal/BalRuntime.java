// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.RuntimeRegistry;
import io.ballerina.runtime.internal.scheduling.Scheduler;

/** One program run: its root module, scheduler and listener registry. */
public class BalRuntime {
    private static volatile BalRuntime current;
    public final Module rootModule;
    public final Scheduler scheduler = new Scheduler();
    public final RuntimeRegistry runtimeRegistry = new RuntimeRegistry();
    public volatile boolean moduleInitialized;
    public volatile boolean moduleStarted;

    public BalRuntime(Module rootModule) {
        this.rootModule = rootModule;
        current = this;
    }

    /** A listener that has started: the program stays up until it stops. */
    public void registerListener(io.ballerina.runtime.api.values.BObject listener) {
        RuntimeRegistry.registerListener(listener);
    }

    /** A listener that has stopped. */
    public void deregisterListener(io.ballerina.runtime.api.values.BObject listener) {
        RuntimeRegistry.deregisterListener(listener);
    }

    /** The runtime of this program, or null before one is made. */
    public static BalRuntime getCurrent() { return current; }

    /**
     * Keeps the program up while a listener is registered (RuntimeRegistry.registerListener);
     * returns at once when there is none.
     */
    public void waitOnListeners(boolean isService) {
        try {
            RuntimeRegistry.awaitNoListeners();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
