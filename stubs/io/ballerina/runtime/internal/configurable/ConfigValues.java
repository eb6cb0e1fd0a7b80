// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.configurable;

import io.ballerina.runtime.api.Module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The configurable values read at launch, by org, module and variable name. Only variables given
 * a value are here; a variable without one keeps its default.
 */
public final class ConfigValues {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    private static final Object NIL = new Object();

    private ConfigValues() {
    }

    private static String key(String org, String module, String name) {
        return org + "/" + module + "/" + name;
    }

    public static void put(VariableKey key, Object value) {
        Module m = key.module;
        VALUES.put(key(m.getOrg(), m.getName(), key.variable), value == null ? NIL : value);
    }

    public static boolean contains(String org, String module, String name) {
        return VALUES.containsKey(key(org, module, name));
    }

    /** The value, or null if none was given (or nil was given). */
    public static Object get(String org, String module, String name) {
        Object v = VALUES.get(key(org, module, name));
        return v == NIL ? null : v;
    }
}
