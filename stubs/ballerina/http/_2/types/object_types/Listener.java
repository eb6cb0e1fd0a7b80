// Stand-in for the HTTP library module's Listener object type (no registry serves the library modules).
package ballerina.http._2.types.object_types;

import ballerina.http._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

import java.util.LinkedHashMap;

/**
 * The object type of an HTTP listener: serves the services attached to it on one port. Values of it carry this type and its type id, so type tests against
 * it hold for them.
 */
public class Listener {
    private static final BObjectType type = new BObjectType("Listener", $_init.$currentModule, 1L);
    private static volatile boolean initialized = false;

    private Listener() {
    }

    public static BObjectType get() {
        if (!initialized) {
            initialize();
        }
        return type;
    }

    private static synchronized void initialize() {
        if (initialized) {
            return;
        }
        type.setFields(new LinkedHashMap<String, Field>());
        // No methods here; the HTTP module's Listener has attach, detach, start and stop methods.
        type.setMethods(new BMethodType[0]);
        BTypeIdSet ids = new BTypeIdSet();
        ids.add($_init.$currentModule, "Listener", true);
        type.setTypeIdSet(ids);
        initialized = true;
    }
}
