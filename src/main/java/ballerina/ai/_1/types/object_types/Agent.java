/*
 * Builds the runtime object type for Agent in the ai module: its fields, its two init methods and
 * the attached methods run and runInternal. The BObjectType instance exists from class load, but
 * get() fills in its members only once, under the global type-initializing lock, and then hands
 * annotation processing to the TypeInitializer. The two volatile flags are the shared state. Once
 * loadAnnotations sets initialized, later calls skip the lock.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.array_types.ReadonlyToolSchemaArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AgentConfiguration;
import ballerina.ai._1.constants.type_ref_types.SystemPrompt;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.ParameterizedOrErrorUnion;
import ballerina.ai.constants.union_types.StringTraceOrErrorUnion;
import ballerina.ai.constants.union_types.TraceOrString;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058SystemPrompt___readonly_;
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
import io.ballerina.runtime.internal.types.BTypedescType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Agent {
    /**
     * Set only in loadAnnotations, after annotations are processed; once true, get() returns the
     * type without taking the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * True while get() is building the type; paired with a lock-ownership check so that a nested
     * get() on the same thread returns the partial type instead of building it a second time.
     */
    private static volatile boolean initializing = false;

    /**
     * Created at class load so other types can hold a reference to it before its fields and
     * methods are filled in.
     */
    public static final BObjectType type = new BObjectType("Agent", AiModule.aiModule, 939524097L);

    /**
     * A LinkedHashMap keeps the order of the put calls, so this order is the type's field order.
     * systemPrompt and toolSchemas are intersections with readonly, and agentId may be nil.
     */
    private static void addFields(LinkedHashMap fields) {
        // Resolving this field's type calls FunctionCallAgent.get() while this thread still holds
        // the lock.
        fields.put("functionCallAgent", new BField(FunctionCallAgent.get(), "functionCallAgent", 274877906948L));
        fields.put("maxIter", new BField(PredefinedTypes.TYPE_INT, "maxIter", 274877907972L));
        fields.put("systemPrompt", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{SystemPrompt.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058SystemPrompt___readonly_.get(), 6, true), "systemPrompt", 274877907972L));
        fields.put("verbose", new BField(PredefinedTypes.TYPE_BOOLEAN, "verbose", 274877907972L));
        fields.put("uniqueId", new BField(PredefinedTypes.TYPE_STRING, "uniqueId", 274877907972L));
        fields.put("toolSchemas", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ToolSchemaArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyToolSchemaArray.arrayType, 6, true), "toolSchemas", 274877907972L));
        fields.put("tokenManager", new BField(Cache.get(), "tokenManager", 274877907972L));
        fields.put("agentId", new BField(StringOrNullType.get(), "agentId", 274877907968L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotations, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }

        // Re-entry guard: when a type being built below refers back to Agent, the call comes here
        // on the lock-holding thread and gets the incomplete type rather than recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking, because another thread may have finished the build
            // while this one waited.
            if (initialized) {
                return type;
            }

            initializing = true;

            BObjectType objectType = type;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            objectType.setFields(fields);

            // Both $init$ and init take one required config of AgentConfiguration and return an
            // error or nil.
            type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("config", false, null, AgentConfiguration.get())}, null, ErrorOrNullUnion.get(), 536870944L, ""), 9L));
            type.setInitMethod(new BMethodType("init", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("config", false, null, AgentConfiguration.get())}, null, ErrorOrNullUnion.get(), 536870944L, ""), 536870921L));

            BMethodType[] methods = new BMethodType[2];
            $populateAgent$attachedFunctions0(methods);
            type.setMethods(methods);
            BTypeIdSet typeIdSet = new BTypeIdSet();
            typeIdSet.add(AiModule.aiModule, "Agent", true);
            type.setTypeIdSet(typeIdSet);

            // Runs last, once fields, methods and type id are set, so annotation processing sees
            // the complete type.
            TypeInitializer.loadTypeAnnotations(Agent::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    /**
     * Writes run at index 0 and runInternal at index 1, matching the two-slot array. Both require
     * query, and the rest of their parameters are flagged with a named default. run takes a
     * typedesc of trace-or-string.
     */
    public static void $populateAgent$attachedFunctions0(BMethodType[] attachedFunctions) {
        attachedFunctions[0] = new BMethodType("run", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("query", false, null, PredefinedTypes.TYPE_STRING), new Parameter("sessionId", true, "$Agent_Agent_run_sessionId", PredefinedTypes.TYPE_STRING), new Parameter("context", true, "$Agent_Agent_run_context", Context.get()), new Parameter("td", true, "$Agent_Agent_run_td", new BTypedescType(TraceOrString.get()))}, null, ParameterizedOrErrorUnion.get(), 536870944L, ""), 536870927L);
        attachedFunctions[1] = new BMethodType("runInternal", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("query", false, null, PredefinedTypes.TYPE_STRING), new Parameter("sessionId", true, "$Agent_Agent_runInternal_sessionId", PredefinedTypes.TYPE_STRING), new Parameter("context", true, "$Agent_Agent_runInternal_context", Context.get()), new Parameter("withTrace", true, "$Agent_Agent_runInternal_withTrace", PredefinedTypes.TYPE_BOOLEAN)}, null, StringTraceOrErrorUnion.get(), 536870944L, ""), 536871948L);
    }

    private Agent() {}
}
