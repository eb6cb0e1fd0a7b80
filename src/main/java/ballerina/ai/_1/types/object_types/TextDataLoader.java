/*
 * Lazily builds the runtime object type for TextDataLoader. The type has one read-only paths
 * field, a string-array rest parameter on init that returns an error or nil, and a single load
 * method returning documents or an error. It uses the same lock-guarded, re-entrant build as the
 * other object types, and it is marked initialized only once the queued annotation callback has
 * run.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayDocumentOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextDataLoader {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BObjectType type = new BObjectType("TextDataLoader", AiModule.aiModule, 805306369);

    private TextDataLoader() {}

    /**
     * initialized and initializing are changed only here after the build starts, so a failed or
     * pending annotation step leaves later get() calls taking the lock.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is building the type gets the partially built type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BObjectType objectType = type;
            Map fields = new LinkedHashMap();
            addFields(fields);
            objectType.setFields(fields);

            // Zero named parameters with StringArray.arrayType as the rest type, so init accepts
            // any number of strings. Both init entries use this same signature.
            objectType.setGeneratedInitMethod(
                new BMethodType("$init$", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[0], StringArray.arrayType, ErrorOrNullUnion.get(), 536870944, ""), 9));

            objectType.setInitMethod(
                new BMethodType("init", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[0], StringArray.arrayType, ErrorOrNullUnion.get(), 536870944, ""), 536870921));

            // One slot for the single load method written by the populate method.
            BMethodType[] attachedFunctions = new BMethodType[1];
            $populateTextDataLoader$attachedFunctions0(attachedFunctions);
            objectType.setMethods(attachedFunctions);
            // The type is returned before annotations are applied if TypeInitializer defers the
            // callback, and initialized stays false until then.
            TypeInitializer.loadTypeAnnotations(TextDataLoader::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(Map fields) {
        // The intersection of string[] and readonly has ReadonlyStringArray as its effective type,
        // so paths holds a list of strings that cannot be changed.
        fields.put("paths", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{StringArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyStringArray.arrayType, 6, true), "paths", 274877906948l));
    }

    public static void $populateTextDataLoader$attachedFunctions0(BMethodType[] attachedFunctions) {
        // load takes no parameters, and its result type is ArrayDocumentOrErrorUnion.
        attachedFunctions[0] = new BMethodType("load", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[0], null, ArrayDocumentOrErrorUnion.get(), 536870944, ""), 536870925);
    }
}
