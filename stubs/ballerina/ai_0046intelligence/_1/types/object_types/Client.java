// Stand-in for the hosted-model client library module's Client object type (no registry serves the library modules).
package ballerina.ai_0046intelligence._1.types.object_types;

import ballerina.ai_0046intelligence._1.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

import java.util.LinkedHashMap;

/**
 * The object type of the hosted-model client: chat completions and embeddings over HTTP with a bearer token. Values of it carry this type and its type id, so type tests against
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
        // Empty here; the library's Client type declares its chat and embedding methods.
        type.setMethods(new BMethodType[0]);
        BTypeIdSet ids = new BTypeIdSet();
        ids.add($_init.$currentModule, "Client", true);
        type.setTypeIdSet(ids);
        initialized = true;
    }
}
