// Stand-in for the MCP client library module's InitializeResult record type (no registry serves the library modules).
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The record type of what an MCP server answers to initialize: protocol version, capabilities and its own info. Fields not listed are allowed as json.
 */
public class InitializeResult {
    private static final BRecordType type = new BRecordType("InitializeResult", "InitializeResult", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private InitializeResult() {
    }

    public static BRecordType get() {
        if (!initialized) {
            initialize();
        }
        return type;
    }

    private static synchronized void initialize() {
        // A re-entrant call while the fields are being built gets the type as built so far.
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("protocolVersion", new BField(PredefinedTypes.TYPE_STRING, "protocolVersion", 274877907201L));
        fields.put("capabilities", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "capabilities", 274877907201L));
        fields.put("serverInfo", new BField(ballerina.mcp._1.types.record_types.Implementation.get(), "serverInfo", 274877907201L));
        fields.put("instructions", new BField(PredefinedTypes.TYPE_STRING, "instructions", 274877911041L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_JSON;
        initialized = true;
        initializing = false;
    }
}
