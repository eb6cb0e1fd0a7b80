// Stand-in for the constraint library module's anonymous pattern record type (no registry serves the library modules).
package ballerina.constraint._1.types.record_types;

import ballerina.constraint._1.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.LinkedHashMap;

/**
 * The closed record {| RegExp value; string message; |}: a constraint value together with the
 * message reported when a value breaks it. It is the module's anonymous type
 * $anonType$pattern$StringConstraints$_0.
 */
public final class PatternConstraint {
    public static final String NAME = "$anonType$pattern$StringConstraints$_0";
    /** The hash under which callers look this anonymous type up. */
    public static final int HASH = 2123323621;
    private static final long REQUIRED = 274877907201L;

    public static final BRecordType recordType =
            new BRecordType(NAME, NAME, $_init.$currentModule, 1L, true, 6);

    static {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        // The value here is anydata, though the real record holds a RegExp.
        fields.put("value", new BField(PredefinedTypes.TYPE_ANYDATA, "value", REQUIRED));
        fields.put("message", new BField(PredefinedTypes.TYPE_STRING, "message", REQUIRED));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    private PatternConstraint() {
    }

    public static BRecordType get() {
        return recordType;
    }
}
