// Stand-in for the MCP client library module's StreamableHttpClient object type (no registry serves the library modules).
package ballerina.mcp._1.types.object_types;

import ballerina.mcp._1.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

import java.util.LinkedHashMap;

/**
 * The object type of an MCP client speaking JSON-RPC over streamable HTTP to one server URL. Values of it carry this type and its type id, so type tests against
 * it hold for them.
 */
public class StreamableHttpClient {
    private static final BObjectType type = new BClientType("StreamableHttpClient", $_init.$currentModule, 1L);
    private static volatile boolean initialized = false;

    private StreamableHttpClient() {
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
        // This stub declares no fields or methods, unlike the library's client class, which has
        // remote methods.
        type.setMethods(new BMethodType[0]);
        BTypeIdSet ids = new BTypeIdSet();
        ids.add($_init.$currentModule, "StreamableHttpClient", true);
        type.setTypeIdSet(ids);
        initialized = true;
    }
}
