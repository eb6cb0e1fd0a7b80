// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock under which generated type holders fill in their types, and the hook that runs a
 * holder's annotation step (which is where the holder marks itself initialized).
 */
public final class TypeInitializer {
    public static final ReentrantLock TYPE_INITIALIZING_GLOBAL_LOCK = new ReentrantLock();

    private TypeInitializer() {
    }

    /** Hook with nothing left to run: annotation steps run as soon as they are handed over. */
    public static void loadTypeAnnotations() {
    }

    /** Runs the holder's annotation step now, on the initializing thread. */
    public static void loadTypeAnnotations(Runnable callback) {
        callback.run();
    }
}
