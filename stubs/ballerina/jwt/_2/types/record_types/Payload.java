// Stand-in for the JWT library module's Payload record type (no registry serves the library modules).
package ballerina.jwt._2.types.record_types;

import ballerina.jwt._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.LinkedHashMap;

/**
 * A JWT payload (claims set): issuer, subject, audience (one string or several), token id and the
 * expiry, not-before and issued-at times in epoch seconds; other claims go to the rest field.
 */
public final class Payload {
    public static final BRecordType recordType =
            new BRecordType("Payload", "Payload", $_init.$currentModule, 1L, false, 6);

    static {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put("iss", new BField(PredefinedTypes.TYPE_STRING, "iss", 274877911041L));
        fields.put("sub", new BField(PredefinedTypes.TYPE_STRING, "sub", 274877911041L));
        fields.put("aud", new BField(PredefinedTypes.TYPE_JSON, "aud", 274877911041L));
        fields.put("jti", new BField(PredefinedTypes.TYPE_STRING, "jti", 274877911041L));
        fields.put("exp", new BField(PredefinedTypes.TYPE_INT, "exp", 274877911041L));
        fields.put("nbf", new BField(PredefinedTypes.TYPE_INT, "nbf", 274877911041L));
        fields.put("iat", new BField(PredefinedTypes.TYPE_INT, "iat", 274877911041L));
        recordType.setFields(fields);
        recordType.restFieldType = PredefinedTypes.TYPE_JSON;
    }

    private Payload() {
    }

    public static BRecordType get() {
        return recordType;
    }
}
