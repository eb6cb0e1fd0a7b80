// Stand-in for the lang.runtime language library's functions (no registry serves the language libraries).
package ballerina.lang_0046runtime._0;

import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * Functions of the lang.runtime module used by this library.
 */
public final class runtime {
    private runtime() {
    }

    /**
     * Blocks the calling strand for the given number of seconds (a decimal, float or int); zero or
     * a negative value returns at once. An interrupt ends the sleep early and keeps the flag set.
     */
    public static void sleep(Strand strand, Object seconds) {
        double value = TypeChecker.anyToFloat(seconds);
        if (!(value > 0)) {
            return;
        }
        long millis = (long) Math.floor(value * 1000);
        int nanos = (int) Math.round((value * 1000 - millis) * 1_000_000);
        try {
            // Blocks the thread; Ballerina's sleep yields just the strand.
            Thread.sleep(millis, Math.min(nanos, 999_999));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
