// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;

/**
 * Runs functions on strands. A worker gets a new Strand in args[0], runs on its own thread and
 * completes the returned future with the result or with what it threw. Shared module state is
 * guarded by the code's own lock statements (BLockStore), so both kinds run the same way.
 */
public class Scheduler {
    public FutureValue startNonIsolatedWorker(FPValue fp, Object parent, Type returnType, String strandName,
                                              Object metadata, Object[] args) {
        return start(fp, returnType, strandName, args, false);
    }

    public FutureValue startIsolatedWorker(FPValue fp, Object parent, Type returnType, String strandName,
                                           Object metadata, Object[] args) {
        return start(fp, returnType, strandName, args, true);
    }

    /**
     * A new thread per strand here, while the runtime runs strands on a pool of scheduler threads.
     */
    private FutureValue start(FPValue fp, Type returnType, String strandName, Object[] args, boolean isolated) {
        Strand strand = new Strand(strandName);
        Object[] callArgs = args == null || args.length == 0 ? new Object[1] : args;
        callArgs[0] = strand;
        FutureValue future = new FutureValue(strand, returnType);
        Thread t = new Thread(() -> {
            try {
                future.complete(fp.function.apply(callArgs));
            } catch (Throwable e) {
                future.completeExceptionally(e);
            }
        }, (isolated ? "isolated-" : "") + (strandName == null ? "strand-" + strand.id : strandName));
        t.start();
        return future;
    }
}
