/*
 * Lazily builds the runtime record type "(ballerina/ai:1:Tool & readonly)", with fields name,
 * description, variables, constants, caller and auth. The record type is created empty in the
 * static block. get() uses a volatile-flag fast path and a double check under TypeInitializer's
 * global lock to run addFields only once. It then passes loadAnnotations to TypeInitializer, and
 * that callback sets initialized. A thread that re-enters get() while it still holds the lock
 * during the build receives the partly built type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ImmutableAuthConfigUnion;
import ballerina.ai.constants.union_types.ReadonlyAuthConfigUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058Tool___readonly_
{
    /**
     * Only static members are used, so no instance is ever created.
     */
    private _ballerina_0047ai_00581_0058Tool___readonly_() {
    }
    public static final BRecordType recordType;
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    
    /**
     * Returns the same recordType object on every path; the paths differ only in whether the
     * fields have been added yet.
     */
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                final BRecordType localRecordType = recordType;
                final LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                localRecordType.setFields(fields);
                localRecordType.restFieldType = null;
                // Annotations are applied through TypeInitializer instead of being applied
                // directly, and initialized stays false until that callback has run.
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Tool___readonly_::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    
    private static void addFields(final LinkedHashMap fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907233L));
        // variables is a read-only map whose values are json intersected with readonly, built as
        // the intersection of map<json> with readonly.
        fields.put("variables", new BField(new BIntersectionType("", AiModule.aiModule, new Type[] { new BMapType(PredefinedTypes.TYPE_JSON, false), PredefinedTypes.TYPE_READONLY }, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[] { PredefinedTypes.TYPE_JSON, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_JSON, 7, true), true), 6, true), "variables", 274877911073L));
        // Same type as variables, but with the flag value used for parameters in ToolConfig rather
        // than the one on variables.
        fields.put("constants", new BField(new BIntersectionType("", AiModule.aiModule, new Type[] { new BMapType(PredefinedTypes.TYPE_JSON, false), PredefinedTypes.TYPE_READONLY }, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[] { PredefinedTypes.TYPE_JSON, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_JSON, 7, true), true), 6, true), "constants", 274877906977L));
        // Unlike ToolConfig, caller is given a function type built right here, and no other type's
        // get() is called for it.
        fields.put("caller", new BField(new BFunctionType(AiModule.aiModule, 550292684801L), "caller", 825170592033L));
        // The auth type intersects ImmutableAuthConfigUnion with readonly and uses
        // ReadonlyAuthConfigUnion as its effective type, the same shape as the auth field in
        // ToolConfig.
        fields.put("auth", new BField(new BIntersectionType("", AiModule.aiModule, new Type[] { ImmutableAuthConfigUnion.get(), PredefinedTypes.TYPE_READONLY }, ReadonlyAuthConfigUnion.get(), 6, true), "auth", 274877911073L));
    }
    
    static {
        recordType = new BRecordType("(ballerina/ai:1:Tool & readonly)", "(ballerina/ai:1:Tool & readonly)", AiModule.aiModule, 33L, true, 0);
    }
}
