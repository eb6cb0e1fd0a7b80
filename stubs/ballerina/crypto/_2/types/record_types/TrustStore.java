// Stand-in for the crypto library module's TrustStore record type (no registry serves the library modules).
package ballerina.crypto._2.types.record_types;

import ballerina.crypto._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.LinkedHashMap;

/**
 * A trust store file: its path and the password that opens it.
 */
public final class TrustStore {
    public static final BRecordType recordType =
            new BRecordType("TrustStore", "TrustStore", $_init.$currentModule, 1L, true, 6);

    static {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put("path", new BField(PredefinedTypes.TYPE_STRING, "path", 274877907201L));
        fields.put("password", new BField(PredefinedTypes.TYPE_STRING, "password", 274877907201L));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    private TrustStore() {
    }

    public static BRecordType get() {
        return recordType;
    }
}
