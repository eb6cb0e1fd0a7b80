/*
 * Builds and caches the runtime object type for BaseAgent in the ai module, with six typed fields,
 * three method signatures and a type id. Callers reach it through get, which fills the one shared
 * static type under TypeInitializer's global lock. While that lock is held, a re-entrant call from
 * the same thread gets the half-built type, which matters when a field or parameter type reaches
 * back here. initializeType sets fields, then methods, then the type id, and finally hands
 * loadAnnotations to TypeInitializer.loadTypeAnnotations; only that callback marks the type
 * initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionProgress;
import ballerina.ai._1.constants.type_ref_types.ExecutionTrace;
import ballerina.ai.constants.union_types.CredentialOrNullUnion;
import ballerina.ai.constants.union_types.LlmResponseUnion;
import ballerina.ai.constants.union_types.JsonOrErrorUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.cache._3.types.object_types.Cache;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class BaseAgent {

    /**
     * Written only by loadAnnotations, after annotation data has been applied. It is volatile so
     * the unlocked fast path in get sees it from any thread.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the moment initializeType starts until loadAnnotations runs; get reads it to
     * decide whether a call may return before taking the lock.
     */
    private static volatile boolean initializing = false;

    /**
     * Created empty when the class loads, so get can hand out this same instance before and during
     * filling; initializeType sets its fields, methods and ids in place.
     */
    public static final BObjectType type = new BObjectType("BaseAgent", AiModule.aiModule, 671088640L);

    private BaseAgent() {
    }

    /**
     * The first test skips the lock once initialized is true, and the test inside the lock skips
     * building if initialized became true while this thread waited. A thread that sees
     * initializing but does not hold the lock falls through and blocks on lock until the builder
     * releases it.
     */
    public static BObjectType get() {
        if (initialized) {
            return BaseAgent.type;
        } else if (initializing) {
            // A re-entrant call from the initializing thread gets the type as built so far.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return BaseAgent.type;
            }
        }
        // The unlock sits in finally, so an exception from initializeType does not leave the
        // global lock held and stall every other type here that locks it.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                BaseAgent.initializing = true;
                initializeType();
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return BaseAgent.type;
    }

    /**
     * Annotation data is applied before the flags change, so a thread that reads initialized as
     * true also finds the annotations already on the type.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, BaseAgent.type);
        BaseAgent.initialized = true;
        BaseAgent.initializing = false;
    }

    private static void initializeType() {
        // LinkedHashMap keeps insertion order, so the fields are registered in the order they are
        // put here.
        LinkedHashMap<String, Field> fields = new LinkedHashMap<String, Field>();
        // Each field type comes from that type's own get call, which may in turn reach
        // BaseAgent.get and receive this partly built type.
        fields.put("model", new BField(ballerina.ai._1.constants.type_ref_types.ModelProvider.get(), "model", 274877906944L));
        fields.put("toolStore", new BField(ToolStore.get(), "toolStore", 274877906944L));
        fields.put("memory", new BField(ballerina.ai._1.constants.type_ref_types.Memory.get(), "memory", 274877906944L));
        fields.put("stateless", new BField(PredefinedTypes.TYPE_BOOLEAN, "stateless", 274877906944L));
        fields.put("tokenManager", new BField(Cache.get(), "tokenManager", 274877906944L));
        fields.put("agentCredential", new BField(CredentialOrNullUnion.get(), "agentCredential", 274877906944L));
        type.setFields(fields);
        // The length must match the slots populateAttachedFunctions writes: a shorter array throws
        // ArrayIndexOutOfBoundsException, and a longer one leaves null entries.
        BMethodType[] methods = new BMethodType[3];
        populateAttachedFunctions(methods);
        type.setMethods(methods);
        BTypeIdSet typeIdSet = new BTypeIdSet();
        typeIdSet.add(AiModule.aiModule, "BaseAgent", true);
        type.setTypeIdSet(typeIdSet);
        // The callback is passed rather than called here, so when annotations are applied is left
        // to TypeInitializer; until then initializing stays true and initialized stays false.
        TypeInitializer.loadTypeAnnotations(BaseAgent::loadAnnotations);
    }

    /**
     * Fills methods[0], [1] and [2] in a fixed order: parseLlmResponse, selectNextTool, run. One
     * functionType variable is reused, and each BMethodType takes the instance created just before
     * it.
     */
    public static void populateAttachedFunctions(BMethodType[] methods) {
        BFunctionType functionType;
        Parameter[] parseLlmResponseParameters = new Parameter[1];
        // Required parameters pass false and null as the second and third arguments; those below
        // that carry a named default, such as $BaseAgent_BaseAgent_selectNextTool_sessionId, pass
        // true with that name.
        parseLlmResponseParameters[0] = new Parameter("llmResponse", false, null, PredefinedTypes.TYPE_JSON);
        functionType = new BFunctionType(AiModule.aiModule, parseLlmResponseParameters, null, LlmResponseUnion.get(), 536870944L, "");
        methods[0] = new BMethodType("parseLlmResponse", AiModule.aiModule, type, functionType, 536871052L);
        Parameter[] selectNextToolParameters = new Parameter[2];
        selectNextToolParameters[0] = new Parameter("progress", false, null, ExecutionProgress.get());
        selectNextToolParameters[1] = new Parameter("sessionId", true, "$BaseAgent_BaseAgent_selectNextTool_sessionId", PredefinedTypes.TYPE_STRING);
        functionType = new BFunctionType(AiModule.aiModule, selectNextToolParameters, null, JsonOrErrorUnion.get(), 536870944L, "");
        methods[1] = new BMethodType("selectNextTool", AiModule.aiModule, type, functionType, 536871052L);
        // Array order is run's positional parameter order: the two required strings come first,
        // then the five that each name a default.
        Parameter[] runParameters = new Parameter[7];
        runParameters[0] = new Parameter("query", false, null, PredefinedTypes.TYPE_STRING);
        runParameters[1] = new Parameter("instruction", false, null, PredefinedTypes.TYPE_STRING);
        runParameters[2] = new Parameter("maxIter", true, "$BaseAgent_BaseAgent_run_maxIter", PredefinedTypes.TYPE_INT);
        runParameters[3] = new Parameter("verbose", true, "$BaseAgent_BaseAgent_run_verbose", PredefinedTypes.TYPE_BOOLEAN);
        runParameters[4] = new Parameter("sessionId", true, "$BaseAgent_BaseAgent_run_sessionId", PredefinedTypes.TYPE_STRING);
        runParameters[5] = new Parameter("context", true, "$BaseAgent_BaseAgent_run_context", Context.get());
        runParameters[6] = new Parameter("executionId", true, "$BaseAgent_BaseAgent_run_executionId", PredefinedTypes.TYPE_STRING);
        functionType = new BFunctionType(AiModule.aiModule, runParameters, null, ExecutionTrace.get(), 536870944L, "");
        methods[2] = new BMethodType("run", AiModule.aiModule, type, functionType, 536871052L);
    }
}
