// Stand-in for the MCP client library module's InitializeResult type (no registry serves the library modules).
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Reference to the type of the MCP what an MCP server answers to initialize: protocol version, capabilities and its own info.
 */
public class InitializeResult {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("InitializeResult", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private InitializeResult() {
    }

    public static BTypeReferenceType get() {
        if (!initialized) {
            initialize();
        }
        return typeRef;
    }

    private static synchronized void initialize() {
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        typeRef.setReferredType(ballerina.mcp._1.types.record_types.InitializeResult.get());
        initialized = true;
        initializing = false;
    }
}
