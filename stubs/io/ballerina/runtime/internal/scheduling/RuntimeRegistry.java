// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The listeners that keep the program running. A listener registers itself when it starts
 * (registerListener) and leaves when it stops; gracefulStop stops all that are left.
 */
public class RuntimeRegistry {
    private static final Set<BObject> LISTENERS = new LinkedHashSet<>();
    private static final Object LOCK = new Object();

    public static void registerListener(BObject listener) {
        synchronized (LOCK) {
            LISTENERS.add(listener);
            LOCK.notifyAll();
        }
    }

    public static void deregisterListener(BObject listener) {
        synchronized (LOCK) {
            LISTENERS.remove(listener);
            LOCK.notifyAll();
        }
    }

    /** Blocks the calling thread while any listener is registered. */
    public static void awaitNoListeners() throws InterruptedException {
        synchronized (LOCK) {
            while (!LISTENERS.isEmpty()) {
                LOCK.wait();
            }
        }
    }

    /** Calls gracefulStop on every registered listener and deregisters it; returns the first error. */
    public Object gracefulStop(Strand strand) {
        List<BObject> toStop;
        synchronized (LOCK) {
            toStop = new ArrayList<>(LISTENERS);
        }
        Object firstError = null;
        for (BObject l : toStop) {
            try {
                Object r = l.call(strand, "gracefulStop");
                if (r instanceof BError && firstError == null) {
                    firstError = r;
                }
            } catch (BError e) {
                if (firstError == null) firstError = e;
            } finally {
                deregisterListener(l);
            }
        }
        return firstError;
    }
}
