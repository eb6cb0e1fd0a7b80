// Stand-in for the JWT library module's Header record type (no registry serves the library modules).
package ballerina.jwt._2.types.record_types;

import ballerina.jwt._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.LinkedHashMap;

/**
 * A JWT header (JOSE header): the signing algorithm, type, content type and key id; other members
 * go to the rest field.
 */
public final class Header {
    public static final BRecordType recordType =
            new BRecordType("Header", "Header", $_init.$currentModule, 1L, false, 6);

    static {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put("alg", new BField(PredefinedTypes.TYPE_STRING, "alg", 274877911041L));
        fields.put("typ", new BField(PredefinedTypes.TYPE_STRING, "typ", 274877911041L));
        fields.put("cty", new BField(PredefinedTypes.TYPE_STRING, "cty", 274877911041L));
        fields.put("kid", new BField(PredefinedTypes.TYPE_STRING, "kid", 274877911041L));
        recordType.setFields(fields);
        recordType.restFieldType = PredefinedTypes.TYPE_JSON;
    }

    private Header() {
    }

    public static BRecordType get() {
        return recordType;
    }
}
