// Stand-in for the HTTP library module's Client object type (no registry serves the library modules).
package ballerina.http._2.types.object_types;

import ballerina.http._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

import java.util.LinkedHashMap;

/**
 * The object type of an HTTP client: resource methods ($get$^^, $post$^^, ...) and remote methods (get, post, put, delete, patch, head, options, execute) sending requests to one base URL. Values of it carry this type and its type id, so type tests against
 * it hold for them.
 */
public class Client {
    private static final BObjectType type = new BClientType("Client", $_init.$currentModule, 1L);
    private static volatile boolean initialized = false;

    private Client() {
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
        // Sets no methods, unlike the HTTP module's Client, which has remote and resource methods.
        type.setMethods(new BMethodType[0]);
        BTypeIdSet ids = new BTypeIdSet();
        ids.add($_init.$currentModule, "Client", true);
        type.setTypeIdSet(ids);
        initialized = true;
    }
}
