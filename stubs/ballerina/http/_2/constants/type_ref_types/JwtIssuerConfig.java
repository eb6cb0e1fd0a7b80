// Stand-in for the HTTP library module's JwtIssuerConfig type (no registry serves the library modules).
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
 * Reference to the type of self-issued JWT authentication.
 */
public class JwtIssuerConfig {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("JwtIssuerConfig", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private JwtIssuerConfig() {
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
        BRecordType record = new BRecordType("JwtIssuerConfig", "JwtIssuerConfig", $_init.$currentModule, 1L, false, 6);
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("issuer", new BField(PredefinedTypes.TYPE_STRING, "issuer", 274877911041L));
        fields.put("username", new BField(PredefinedTypes.TYPE_STRING, "username", 274877911041L));
        // This stub types audience as anydata. The library allows only a string or an array of
        // strings.
        fields.put("audience", new BField(PredefinedTypes.TYPE_ANYDATA, "audience", 274877911041L));
        fields.put("jwtId", new BField(PredefinedTypes.TYPE_STRING, "jwtId", 274877911041L));
        fields.put("keyId", new BField(PredefinedTypes.TYPE_STRING, "keyId", 274877911041L));
        fields.put("customClaims", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "customClaims", 274877911041L));
        fields.put("expTime", new BField(PredefinedTypes.TYPE_DECIMAL, "expTime", 274877911041L));
        fields.put("signatureConfig", new BField(PredefinedTypes.TYPE_ANYDATA, "signatureConfig", 274877911041L));
        record.setFields(fields);
        record.restFieldType = PredefinedTypes.TYPE_ANYDATA;
        typeRef.setReferredType(record);
        initialized = true;
        initializing = false;
    }
}
