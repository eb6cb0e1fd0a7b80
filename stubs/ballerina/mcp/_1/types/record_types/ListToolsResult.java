// Stand-in for the MCP client library module's ListToolsResult record type (no registry serves the library modules).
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
 * The record type of the tools an MCP server lists. Fields not listed are allowed as json.
 */
public class ListToolsResult {
    private static final BRecordType type = new BRecordType("ListToolsResult", "ListToolsResult", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ListToolsResult() {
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
        fields.put("tools", new BField(new BArrayType(ballerina.mcp._1.types.record_types.ToolDefinition.get()), "tools", 274877907201L));
        fields.put("nextCursor", new BField(PredefinedTypes.TYPE_STRING, "nextCursor", 274877911041L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_JSON;
        initialized = true;
        initializing = false;
    }
}
