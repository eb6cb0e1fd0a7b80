package io.ballerina.stdlib.ai;

import io.ballerina.runtime.api.Module;

/**
 * Native side of the module: holds the module that init.setModule registers, for native code
 * that creates this module's values and errors.
 */
public final class ModuleUtils {

    private static Module module;

    private ModuleUtils() {}

    public static void setModule(Module currentModule) {
        module = currentModule;
    }

    public static Module getModule() {
        // This is null until setModule has run; the last call wins.
        return module;
    }
}
