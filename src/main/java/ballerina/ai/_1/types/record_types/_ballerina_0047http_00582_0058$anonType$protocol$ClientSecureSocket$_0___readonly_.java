/*
 * Builds the runtime record type for a readonly anonymous protocol record from the http
 * ClientSecureSocket. Its fields are name and versions. The build happens on the first get() call,
 * under TypeInitializer's global lock. The ClientSecureSocket readonly record calls this get()
 * while building its protocol field, so the build usually runs nested inside that one.
 * loadAnnotations, passed to TypeInitializer.loadTypeAnnotations, processes the annotations and
 * sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ProtocolType;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Readonly record type of the protocol field of the http ClientSecureSocket: the protocol name and
 * the accepted versions.
 */
public class _ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_ {

    /**
     * Only loadAnnotations sets this, so get() takes the locked path until then.
     */
    private static volatile boolean initialized = false;
    /**
     * Marks an ongoing build, so that a reentrant get() on the building thread returns at once.
     */
    private static volatile boolean initializing = false;
    /**
     * Passes the flag value 2080L, the same as the certValidation record, where the named readonly
     * records pass 33L.
     */
    public static final BRecordType recordType = new BRecordType("(ballerina/http:2:$anonType$protocol$ClientSecureSocket$_0 & readonly)", "(ballerina/http:2:$anonType$protocol$ClientSecureSocket$_0 & readonly)", AiModule.aiModule, 2080L, true, 6);

    private _ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // The building thread gets the partial record so that a cycle ends. Any other thread
        // blocks on the lock below.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because a thread that waited may find the build
            // already done.
            if (!initialized) {
                // Set before the fields are built, so that nested get() calls see the build in
                // progress.
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null; // closed record: no rest field
                // Annotations are processed through this callback, and only it marks the type
                // initialized.
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // name's type is the one ProtocolType.get() returns when the fields are built.
        fields.put("name", new BField(ProtocolType.get(), "name", 274877907233L));
        // versions uses the shared readonly string array type and a flag value different from
        // name's.
        fields.put("versions", new BField(ReadonlyStringArray.arrayType, "versions", 274877911073L));
    }
}
