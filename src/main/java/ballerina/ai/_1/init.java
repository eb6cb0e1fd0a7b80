package ballerina.ai._1;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.stdlib.ai.ModuleUtils;

/**
 * The module's init function: registers the module with its native code. Nil means success.
 */
public class init {
    public static Object init(Strand strand) {
        // The strand is not used past this point, and nil is always returned, so this init never
        // reports a failure.
        setModule(strand);
        return null;
    }

    public static void setModule(Strand strand) {
        // Registers $_init.$currentModule with ModuleUtils; it ignores the strand.
        ModuleUtils.setModule($_init.$currentModule);
    }
}
