/*
 * Lazily builds the runtime record type "(ballerina/ai:1:ToolConfig & readonly)", with fields
 * name, description, parameters, caller and auth. The static initializer creates an empty type.
 * get() checks the volatile initialized flag, then locks TypeInitializer's global lock and fills
 * the fields once. It registers loadAnnotations with TypeInitializer, and that callback is what
 * finally marks the type initialized. Some field types come from other classes' get() methods, so
 * building this type can trigger the building of theirs.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;
import ballerina.ai.constants.union_types.JsonMapOrNullType;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;
import ballerina.ai.constants.union_types.ImmutableAuthConfigUnion;
import ballerina.ai.constants.union_types.ReadonlyAuthConfigUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058ToolConfig___readonly_
{
    private _ballerina_0047ai_00581_0058ToolConfig___readonly_() {
    }
    public static final BRecordType recordType;
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    
    /**
     * Attaches the module's annotation data to recordType, then sets initialized and clears
     * initializing; get() hands this method to TypeInitializer.loadTypeAnnotations, so the flags
     * change only when that callback runs.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    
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
            // A second check under the lock, so a thread that waited behind the builder does not
            // add the fields a second time.
            if (!initialized) {
                initializing = true;
                final BRecordType localRecordType = recordType;
                final LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                localRecordType.setFields(fields);
                // No rest field type is set, so the field map built above is the whole field list.
                localRecordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ToolConfig___readonly_::loadAnnotations);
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
        // The parameters type is the intersection of JsonMapOrNullUnion with readonly, and
        // JsonMapOrNullType.get() is given as its effective type; its flag value differs from the
        // one on name and description.
        fields.put("parameters", new BField(new BIntersectionType("", AiModule.aiModule, new Type[] { JsonMapOrNullUnion.get(), PredefinedTypes.TYPE_READONLY }, JsonMapOrNullType.get(), 7, true), "parameters", 274877906977L));
        // FunctionTool.get() may lead back to this class before initialized is set; in that case
        // the initializing check in get() returns the partly built type instead of starting the
        // build again.
        fields.put("caller", new BField(FunctionTool.get(), "caller", 825170592033L));
        // The auth type intersects ImmutableAuthConfigUnion with readonly and uses
        // ReadonlyAuthConfigUnion as its effective type.
        fields.put("auth", new BField(new BIntersectionType("", AiModule.aiModule, new Type[] { ImmutableAuthConfigUnion.get(), PredefinedTypes.TYPE_READONLY }, ReadonlyAuthConfigUnion.get(), 6, true), "auth", 274877911073L));
    }
    
    static {
        recordType = new BRecordType("(ballerina/ai:1:ToolConfig & readonly)", "(ballerina/ai:1:ToolConfig & readonly)", AiModule.aiModule, 33L, true, 0);
    }
}
