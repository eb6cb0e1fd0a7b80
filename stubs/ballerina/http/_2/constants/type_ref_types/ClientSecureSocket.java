// Stand-in for the HTTP library module's ClientSecureSocket type (no registry serves the library modules).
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
 * Reference to the type of TLS settings of a client.
 */
public class ClientSecureSocket {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("ClientSecureSocket", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ClientSecureSocket() {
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
        BRecordType record = new BRecordType("ClientSecureSocket", "ClientSecureSocket", $_init.$currentModule, 1L, false, 6);
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("enable", new BField(PredefinedTypes.TYPE_BOOLEAN, "enable", 274877911041L));
        // This stub types cert, key, protocol and certValidation as anydata, so any plain data
        // passes a type check here. The HTTP library gives them narrower types; for example, cert
        // there is a trust store or a file path string.
        fields.put("cert", new BField(PredefinedTypes.TYPE_ANYDATA, "cert", 274877911041L));
        fields.put("key", new BField(PredefinedTypes.TYPE_ANYDATA, "key", 274877911041L));
        fields.put("protocol", new BField(PredefinedTypes.TYPE_ANYDATA, "protocol", 274877911041L));
        fields.put("certValidation", new BField(PredefinedTypes.TYPE_ANYDATA, "certValidation", 274877911041L));
        fields.put("ciphers", new BField(new BArrayType(PredefinedTypes.TYPE_STRING), "ciphers", 274877911041L));
        fields.put("verifyHostName", new BField(PredefinedTypes.TYPE_BOOLEAN, "verifyHostName", 274877911041L));
        fields.put("shareSession", new BField(PredefinedTypes.TYPE_BOOLEAN, "shareSession", 274877911041L));
        fields.put("handshakeTimeout", new BField(PredefinedTypes.TYPE_DECIMAL, "handshakeTimeout", 274877911041L));
        fields.put("sessionTimeout", new BField(PredefinedTypes.TYPE_DECIMAL, "sessionTimeout", 274877911041L));
        fields.put("serverName", new BField(PredefinedTypes.TYPE_STRING, "serverName", 274877911041L));
        record.setFields(fields);
        record.restFieldType = PredefinedTypes.TYPE_ANYDATA;
        typeRef.setReferredType(record);
        initialized = true;
        initializing = false;
    }
}
