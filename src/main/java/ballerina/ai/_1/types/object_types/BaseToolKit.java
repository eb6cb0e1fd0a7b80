/*
 * Builds the runtime object type for BaseToolKit, an object with no fields and a single method,
 * getTools, which takes no arguments and returns a ToolConfigArray. get fills the shared type
 * under TypeInitializer's global lock, and loadAnnotations, handed to TypeInitializer, applies
 * annotation data and marks it initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class BaseToolKit {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * The single shared instance; get returns it whether or not initializeType has finished
     * filling it.
     */
    public static final BObjectType type = new BObjectType("BaseToolKit", AiModule.aiModule, 134217729L);

    private BaseToolKit() {
    }

    public static BObjectType get() {
        if (initialized) {
            return BaseToolKit.type;
        } else if (initializing) {
            // A re-entrant call from the initializing thread gets the type as built so far.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return BaseToolKit.type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                BaseToolKit.initializing = true;
                initializeType();
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return BaseToolKit.type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, BaseToolKit.type);
        BaseToolKit.initialized = true;
        BaseToolKit.initializing = false;
    }

    private static void initializeType() {
        // The map is set even though it stays empty, so the type holds an explicit empty field
        // map.
        LinkedHashMap<String, Field> fields = new LinkedHashMap<String, Field>();
        type.setFields(fields);
        // Sized 1 to match the one slot populateAttachedFunctions writes.
        BMethodType[] methods = new BMethodType[1];
        populateAttachedFunctions(methods);
        type.setMethods(methods);
        BTypeIdSet typeIdSet = new BTypeIdSet();
        // The type id names BaseToolKit within the ai module.
        typeIdSet.add(AiModule.aiModule, "BaseToolKit", true);
        type.setTypeIdSet(typeIdSet);
        TypeInitializer.loadTypeAnnotations(BaseToolKit::loadAnnotations);
    }

    public static void populateAttachedFunctions(BMethodType[] methods) {
        Parameter[] parameters;
        BFunctionType functionType;
        // A zero-length array declares getTools as taking no parameters.
        parameters = new Parameter[0];
        // ToolConfigArray is read from its static type field directly, where the other types used
        // in these files come from a get call.
        functionType = new BFunctionType(AiModule.aiModule, parameters, null, ToolConfigArray.type, 536870944L, "");
        methods[0] = new BMethodType("getTools", AiModule.aiModule, type, functionType, 536871053L);
    }
}
