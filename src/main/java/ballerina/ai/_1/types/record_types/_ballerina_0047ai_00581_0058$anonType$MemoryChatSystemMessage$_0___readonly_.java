/*
 * Builds the readonly record type for a memory system chat message. Its role is fixed to a single
 * system value, its content must be a readonly string-or-prompt, and it carries a string name. The
 * BRecordType is created empty in the static block. get() fills it once under the runtime's global
 * type-initializing lock, using addFields to construct a finite type for role and an intersection
 * type for content. initialized turns true only when loadAnnotations runs, and a re-entry on the
 * same thread returns the type unfinished.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.union_types.StringOrPromptType;
import ballerina.ai.constants.union_types.StringOrPromptReadonlyType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_ {
    /**
     * The readonly form of the anonymous record type `$anonType$MemoryChatSystemMessage$_0`.
     */


    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type;

    static {
        type = new BRecordType(
                "(ballerina/ai:1:$anonType$MemoryChatSystemMessage$_0 & readonly)",
                "(ballerina/ai:1:$anonType$MemoryChatSystemMessage$_0 & readonly)",
                AiModule.aiModule
                 ,
                2081L,
                true,
                0);
    }


    public static BRecordType get() {
        if (initialized) {
            return type;
        }

        // Re-entrant call from the thread that is still initializing this type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!initialized) {
                initializing = true;

                // A raw LinkedHashMap lets addFields put BField values without generic typing.
                // Insertion order fixes the field order as role, content, name.
                LinkedHashMap fieldMap = new LinkedHashMap<>();
                addFields(fieldMap);
                type.setFields(fieldMap);
                // A null rest field type leaves the record closed to any keys beyond the three
                // that addFields adds.
                type.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        // This is a single-element set, so the finite type built from it accepts only
        // SystemRoleString.value, and any other role value fails this field's type.
        Set<Object> roleSet = new LinkedHashSet<>();
        roleSet.add(SystemRoleString.value);
        fieldMap.put(
                "role",
                new BField(
                        new BFiniteType(
                              "$anonType$SYSTEM$_0",
                                     "SYSTEM"
                             , roleSet,
                                 6
                        ),
                        "role",
                        274877907233L
                )
        );
        // content is built as the intersection of StringOrPromptType and readonly, with
        // StringOrPromptReadonlyType.get() passed next to the member array. Both get() calls run
        // while this thread already holds the global lock.
        fieldMap.put(
                "content",
                new BField(
                        new BIntersectionType(
                              ""
                             , AiModule.aiModule
                              ,
                             new Type[]{
                                 StringOrPromptType.get(),
                                 PredefinedTypes.TYPE_READONLY,
                             }, StringOrPromptReadonlyType.get(), 0, true
                        ),
                        "content",
                        274877907233L
                )
        );
        // name uses the plain string type rather than a finite or intersection type, so any string
        // value fits it.
        fieldMap.put(
                "name",
                new BField(
                        PredefinedTypes.TYPE_STRING,
                        "name",
                        274877911073L
                )
        );
    }
}
