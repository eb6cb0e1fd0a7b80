// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.RuntimeRegistry;
import io.ballerina.runtime.internal.scheduling.Scheduler;

/** One program run: its scheduler and listener registry. */
public class BalRuntime {
    public final Scheduler scheduler = new Scheduler();
    public final RuntimeRegistry runtimeRegistry = new RuntimeRegistry();
    public volatile boolean moduleInitialized;
    public volatile boolean moduleStarted;

    /**
     * The root module is ignored here; the runtime keeps it.
     */
    public BalRuntime(Module rootModule) {
    }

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
