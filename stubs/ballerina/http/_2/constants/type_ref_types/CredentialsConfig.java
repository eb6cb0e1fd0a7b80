// Stand-in for the HTTP library module's CredentialsConfig type (no registry serves the library modules).
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Reference to the type of basic (user name and password) authentication.
 */
public class CredentialsConfig {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("CredentialsConfig", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private CredentialsConfig() {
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
        BRecordType record = new BRecordType("CredentialsConfig", "CredentialsConfig", $_init.$currentModule, 1L, false, 6);
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("username", new BField(PredefinedTypes.TYPE_STRING, "username", 274877907201L));
        fields.put("password", new BField(PredefinedTypes.TYPE_STRING, "password", 274877907201L));
        record.setFields(fields);
        record.restFieldType = PredefinedTypes.TYPE_ANYDATA;
        typeRef.setReferredType(record);
        initialized = true;
        initializing = false;
    }
}
