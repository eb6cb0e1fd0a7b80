/*
 * Builds, on first request, the runtime object type that describes a function-calling agent: seven
 * fields, two constructor signatures, three attached methods and its type ids. The type object
 * exists from class load but starts empty. get fills it once under the global type-initialising
 * lock, with addFields and the attached-function populator supplying the members, then hands
 * loadAnnotations to the type initializer, which marks the type complete. Callers should go
 * through get, because objectType read directly may still lack members.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ToolOrToolKitArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionProgress;
import ballerina.ai._1.constants.type_ref_types.ExecutionTrace;
import ballerina.ai.constants.union_types.CredentialOrNullUnion;
import ballerina.ai.constants.union_types.LlmResponseUnion;
import ballerina.ai.constants.union_types.JsonOrErrorUnion;
import ballerina.ai.constants.union_types.MemoryOrNullUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.CredentialOrNullType;
import ballerina.ai.constants.union_types.ToolLoadingStrategy;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.cache._3.types.object_types.Cache;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class FunctionCallAgent {

    /**
     * Set only by loadAnnotations, so get keeps taking the locked path until the annotation
     * callback has run; volatile so the unlocked first check sees a write made on another thread.
     */
    private static volatile boolean initialized = false;
    /**
     * True while the type is being filled in; lets a recursive get on the lock-holding thread
     * return the partly built type instead of starting the build again.
     */
    private static volatile boolean initializing = false;
    /**
     * Created with no fields or methods; get attaches them later, so reading this directly can
     * give an incomplete type.
     */
    public static final BObjectType objectType = new BObjectType("FunctionCallAgent", AiModule.aiModule, 939524096L);

    private FunctionCallAgent() {
    }

    /**
     * Runs as the callback registered through TypeInitializer.loadTypeAnnotations; annotations are
     * applied first and only then are the flags flipped, so the type counts as complete once they
     * are attached.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, objectType);
        initialized = true;
        initializing = false;
    }

    // Lazily completes the type under the global type-initialising lock.
    public static BObjectType get() {
        // Lock-free fast path once loadAnnotations has run.
        if (initialized) {
            return objectType;
        }
        // Building a member type such as ToolStore or ModelProvider can lead back here on the same
        // thread; the lock is reentrant, so without this return the build would start again and
        // recurse without end.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return objectType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking, since another thread may have finished the build while
            // this one waited.
            if (!initialized) {
                initializing = true;
                // LinkedHashMap keeps insertion order, so the fields appear in the type in the
                // order addFields puts them.
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                objectType.setFields(fields);
                // Both constructor entries take the same six parameters in the same order; the
                // last two are defaultable and are filled by the named default functions when
                // omitted, and the error-or-nil return means construction can fail. The entries
                // differ only in their final flag argument.
                objectType.setGeneratedInitMethod(
                        new BMethodType("$init$", AiModule.aiModule, objectType, new BFunctionType(AiModule.aiModule,
                                new Parameter[]{new Parameter("model", false, null, ballerina.ai._1.constants.type_ref_types.ModelProvider.get()),
                                        new Parameter("tools", false, null, ToolOrToolKitArray.arrayType),
                                        new Parameter("tokenManager", false, null, Cache.get()),
                                        new Parameter("agentCredential", false, null, CredentialOrNullUnion.get()),
                                        new Parameter("memory", true, "$FunctionCallAgent_FunctionCallAgent_init_memory", MemoryOrNullUnion.get()),
                                        new Parameter("toolLoadingStrategy", true, "$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy", ToolLoadingStrategy.get())},
                                null, ErrorOrNullUnion.get(), 536870944L, ""), 9L));
                objectType.setInitMethod(
                        new BMethodType("init", AiModule.aiModule, objectType, new BFunctionType(AiModule.aiModule,
                                new Parameter[]{new Parameter("model", false, null, ballerina.ai._1.constants.type_ref_types.ModelProvider.get()),
                                        new Parameter("tools", false, null, ToolOrToolKitArray.arrayType),
                                        new Parameter("tokenManager", false, null, Cache.get()),
                                        new Parameter("agentCredential", false, null, CredentialOrNullUnion.get()),
                                        new Parameter("memory", true, "$FunctionCallAgent_FunctionCallAgent_init_memory", MemoryOrNullUnion.get()),
                                        new Parameter("toolLoadingStrategy", true, "$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy", ToolLoadingStrategy.get())},
                                null, ErrorOrNullUnion.get(), 536870944L, ""), 536870920L));
                // The length must equal the number of slots the populator assigns: shorter throws
                // ArrayIndexOutOfBoundsException, longer leaves null methods.
                BMethodType[] methods = new BMethodType[3];
                $populateFunctionCallAgent$attachedFunctions0(methods);
                objectType.setMethods(methods);
                BTypeIdSet localTypeIdSet = new BTypeIdSet();
                // Records both this type's id and BaseAgent's, so the object type carries the
                // BaseAgent identity as well as its own.
                localTypeIdSet.add(AiModule.aiModule, "FunctionCallAgent", true);
                localTypeIdSet.add(AiModule.aiModule, "BaseAgent", true);
                objectType.setTypeIdSet(localTypeIdSet);
                // Annotations are processed through this callback rather than inline; initialized
                // stays false until it runs.
                TypeInitializer.loadTypeAnnotations(FunctionCallAgent::loadAnnotations);
            }
        } finally {
            // Released in finally so an exception while resolving member types does not leave the
            // lock held for every other type.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return objectType;
    }

    /**
     * Every field gets the same flag value. The credential field's type intersects the
     * credential-or-nil union with readonly, using CredentialOrNullType as its effective type, so
     * only immutable credential values fit.
     */
    private static void addFields(LinkedHashMap map) {
        map.put("toolStore", new BField(
            ToolStore.get(), "toolStore", 274877906948L));
        map.put("model", new BField(
            ballerina.ai._1.constants.type_ref_types.ModelProvider.get(), "model", 274877906948L));
        map.put("memory", new BField(
            ballerina.ai._1.constants.type_ref_types.Memory.get(), "memory", 274877906948L));
        map.put("stateless", new BField(
            PredefinedTypes.TYPE_BOOLEAN, "stateless", 274877906948L));
        map.put("toolLoadingStrategy", new BField(
            ToolLoadingStrategy.get(), "toolLoadingStrategy", 274877906948L));
        map.put("tokenManager", new BField(
            Cache.get(), "tokenManager", 274877906948L));
        map.put("agentCredential", new BField(
            new BIntersectionType("", AiModule.aiModule, new Type[]{
                CredentialOrNullUnion.get(), PredefinedTypes.TYPE_READONLY},
                CredentialOrNullType.get(), 7, true),
            "agentCredential", 274877906948L));
    }

    /**
     * Fills the method slots by index, which fixes the order the methods appear in the type.
     * selectNextTool's sessionId and five of run's seven parameters (all but query and
     * instruction) are defaultable, supplied by the named default functions.
     */
    public static void $populateFunctionCallAgent$attachedFunctions0(
        BMethodType[] methods) {
        methods[0] = new BMethodType("parseLlmResponse",
        AiModule.aiModule, objectType,
        new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("llmResponse", false, null, PredefinedTypes.TYPE_JSON)},
        null, LlmResponseUnion.get(), 536870944L, ""), 536870924L);
        methods[1] = new BMethodType("selectNextTool", AiModule.aiModule,
        objectType, new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("progress", false, null, ExecutionProgress.get()),
            new Parameter("sessionId", true,
            "$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId",
            PredefinedTypes.TYPE_STRING)},
        null, JsonOrErrorUnion.get(), 536870944L, ""), 536870924L);
        methods[2] = new BMethodType("run", AiModule.aiModule,
        objectType, new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("query", false, null, PredefinedTypes.TYPE_STRING),
            new Parameter("instruction", false, null, PredefinedTypes.TYPE_STRING),
            new Parameter("maxIter", true,
            "$FunctionCallAgent_FunctionCallAgent_run_maxIter", PredefinedTypes.TYPE_INT),
            new Parameter("verbose", true,
            "$FunctionCallAgent_FunctionCallAgent_run_verbose", PredefinedTypes.TYPE_BOOLEAN),
            new Parameter("sessionId", true,
            "$FunctionCallAgent_FunctionCallAgent_run_sessionId", PredefinedTypes.TYPE_STRING),
            new Parameter("context", true,
            "$FunctionCallAgent_FunctionCallAgent_run_context", Context.get()),
            new Parameter("executionId", true,
            "$FunctionCallAgent_FunctionCallAgent_run_executionId", PredefinedTypes.TYPE_STRING)},
        null, ExecutionTrace.get(), 536870944L, ""), 536870924L);
    }
}
