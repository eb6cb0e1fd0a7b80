// Stand-in for the file library module's MetaData record type (no registry serves the library modules).
package ballerina.file._1.types.record_types;

import ballerina.file._1.$_init;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.LinkedHashMap;

/**
 * Metadata of a file or directory: absolute path, size in bytes, last modification time
 * (time:Utc), whether it is a directory, and whether it can be read and written.
 */
public final class MetaData {
    public static final BRecordType recordType =
            new BRecordType("MetaData", "MetaData", $_init.$currentModule, 1L, true, 6);

    static {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put("absPath", new BField(PredefinedTypes.TYPE_STRING, "absPath", 274877907201L));
        fields.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877907201L));
        fields.put("modifiedTime", new BField(Utc.get(), "modifiedTime", 274877907201L));
        fields.put("dir", new BField(PredefinedTypes.TYPE_BOOLEAN, "dir", 274877907201L));
        fields.put("readable", new BField(PredefinedTypes.TYPE_BOOLEAN, "readable", 274877907201L));
        fields.put("writable", new BField(PredefinedTypes.TYPE_BOOLEAN, "writable", 274877907201L));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    private MetaData() {
    }

    public static BRecordType get() {
        return recordType;
    }
}
