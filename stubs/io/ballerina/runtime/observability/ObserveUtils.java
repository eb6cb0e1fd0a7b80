// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.observability;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalEnvironment;

/** Observation hooks. There is no observability backend here, so they record nothing. */
public final class ObserveUtils {
    private ObserveUtils() {
    }

    /**
     * Does nothing with any argument. In the Ballerina runtime, when observability is enabled,
     * this starts an observer context for the call.
     */
    public static void startCallableObservation(BalEnvironment env, BString module, BString fileName, long line,
                                                long col, BObject typeDef, BString functionName, boolean isRemote,
                                                boolean isMainEntryPoint, boolean isWorker) {
    }

    public static void reportError(BalEnvironment env, BError error) {
    }

    public static void stopObservation(BalEnvironment env) {
    }

    public static void stopObservationWithError(BalEnvironment env, BError error) {
    }
}
