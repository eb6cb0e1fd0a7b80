// Stand-in for the constraint library module's StringConstraints record type (no registry serves the library modules).
package ballerina.constraint._1.types.record_types;

import ballerina.constraint._1.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;

/**
 * Constraints a string value must meet: an exact length, a minimum and maximum length, and a
 * pattern it must match in full. The pattern is a regular expression, or a record of the
 * expression (value) and the message to report when it does not match. Each limit is either
 * its plain value or a record of the value and a message.
 */
public final class StringConstraints {
    private static final long OPTIONAL = 274877911041L;

    public static final BRecordType recordType =
            new BRecordType("StringConstraints", "StringConstraints", $_init.$currentModule, 1L, true, 6);

    static {
        // Wider than the real module: a pattern may be any anydata, not just a RegExp, and length
        // limits reuse the pattern record.
        Type intOrRecord = union(PredefinedTypes.TYPE_INT, PatternConstraint.get());
        Type patternOrRecord = union(PredefinedTypes.TYPE_ANYDATA, PatternConstraint.get());
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put("length", new BField(intOrRecord, "length", OPTIONAL));
        fields.put("minLength", new BField(intOrRecord, "minLength", OPTIONAL));
        fields.put("maxLength", new BField(intOrRecord, "maxLength", OPTIONAL));
        fields.put("pattern", new BField(patternOrRecord, "pattern", OPTIONAL));
        recordType.setFields(fields);
        recordType.restFieldType = null;
        // Whoever builds constraints looks the module's anonymous types up next.
        $_init.ensureRegistered(null);
    }

    private StringConstraints() {
    }

    public static BRecordType get() {
        return recordType;
    }

    private static Type union(Type first, Type second) {
        BUnionType union = new BUnionType("", $_init.$currentModule, 0, true, 0L);
        union.setMemberTypes(new Type[]{first, second});
        union.setOriginalMemberTypes(new Type[]{first, second});
        return union;
    }
}
