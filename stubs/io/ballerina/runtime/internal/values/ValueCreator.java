// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.RecordType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-module factory of types and values by name. Modules register one under
 * org/module/major-version; values are then made by name through the registry.
 */
public abstract class ValueCreator {
    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();

    protected ValueCreator(BalRuntime runtime) {
    }

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion, boolean isTestPkg,
                                       ValueCreator valueCreator) {
        CREATORS.put(getLookupKey(new Module(orgName, moduleName, moduleVersion)), valueCreator);
    }

    public static String getLookupKey(Module module) {
        return module.getOrg() + "/" + module.getName() + "/" + module.getMajorVersion();
    }

    public static ValueCreator getValueCreator(String key) {
        ValueCreator c = CREATORS.get(key);
        if (c == null) {
            throw io.ballerina.runtime.internal.utils.ErrorUtils.createError("ValueCreatorNotFound",
                    "no value creator is registered for module '" + key + "'");
        }
        return c;
    }

    /** The creator registered for the module, or null. */
    public static ValueCreator findValueCreator(Module module) {
        return module == null ? null : CREATORS.get(getLookupKey(module));
    }

    public abstract Type getAnonType(int typeHash, String typeName);

    public abstract RecordType getRecordType(String name);

    public abstract MapValue<String, Object> createRecordValue(String name);

    public abstract BObject createObjectValue(String name, Strand strand, Object[] args);

    public abstract Object call(Strand strand, String funcName, Object[] args);
}
