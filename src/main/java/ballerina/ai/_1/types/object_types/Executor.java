/*
 * Describes the Ballerina object type Executor, which holds an agent, a session id, an
 * ExecutionProgress value, a completion flag and an optional agent id, and declares six methods.
 * The signatures fit together: reason returns json or an error, act accepts json as llmResponse
 * and returns the ExecutionOutcomeUnion type, and update takes an ExecutionStep. hasNext, iterator
 * and next give the type an iteration shape, alongside a type id taken from ObjectModule's
 * Iterable. get() fills in the eagerly created shell under the global type-initialization lock,
 * and loadAnnotations() marks it as initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.modules.ObjectModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionProgress;
import ballerina.ai._1.constants.type_ref_types.ExecutionStep;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.JsonOrErrorUnion;
import ballerina.ai.constants.union_types.IteratorResultOrNullUnion;
import ballerina.ai.constants.union_types.ExecutionOutcomeUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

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
import java.util.Map;

public class Executor {

    private Executor() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Shell created at class load with no members; every call to get() returns this one instance,
     * complete or not.
     */
    public static final BObjectType type = new BObjectType("Executor", AiModule.module, 268435456);

    // Lazily fills in fields, init methods, methods and type ids under the global type-initialization lock
    public static BObjectType get() {
        if (initialized) {
            return Executor.type;
        }

        // A same-thread lookup during the build, such as one triggered by BaseAgent.get() or
        // ExecutionProgress.get(), receives the unfinished shell instead of rebuilding it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Executor.type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed the build while this one waited, so the flag is
            // read again under the lock.
            if (initialized) {
                return Executor.type;
            }
            initializing = true;

            BObjectType self = Executor.type;
            Map<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            self.setFields(fields);
            // The generated $init$ and the init method below declare the same three parameters in
            // the same order: agent, sessionId, progress. Changing one list without the other
            // makes the two signatures disagree.
            self.setGeneratedInitMethod(new BMethodType("$init$", AiModule.module, Executor.type, new BFunctionType(
                    AiModule.module, new Parameter[] {
                        new Parameter("agent", false, null, ballerina.ai._1.constants.type_ref_types.BaseAgent.get()),
                        new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING),
                        new Parameter("progress", false, null, ExecutionProgress.get())
                    }, null, PredefinedTypes.TYPE_NULL, 536870944, ""),
                    0x9));
            self.setInitMethod(new BMethodType("init", AiModule.module, Executor.type, new BFunctionType(
                    AiModule.module, new Parameter[] {
                        new Parameter("agent", false, null, ballerina.ai._1.constants.type_ref_types.BaseAgent.get()),
                        new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING),
                        new Parameter("progress", false, null, ExecutionProgress.get())
                    }, null, PredefinedTypes.TYPE_NULL, 536870944, ""),
                    0x20000008));
            // Six slots, matching indices 0 to 5 filled by $populateExecutor$attachedFunctions0; a
            // new method needs a larger array or its assignment will throw.
            BMethodType[] methodArray = new BMethodType[6];
            Executor.$populateExecutor$attachedFunctions0(methodArray);
            self.setMethods(methodArray);
            BTypeIdSet typeIdSet = new BTypeIdSet();
            // Only the Iterable id from ObjectModule is added; no id under Executor's own name is
            // recorded here.
            typeIdSet.add(ObjectModule.module, "Iterable", true);
            self.setTypeIdSet(typeIdSet);
            TypeInitializer.loadTypeAnnotations(Executor::loadAnnotations);
            return Executor.type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(Map<String, Field> fields) {
        // isCompleted and agentId share one flag value, sessionId and agent share another, and
        // progress has its own; the values are passed straight to BField.
        fields.put("isCompleted", new BField(PredefinedTypes.TYPE_BOOLEAN, "isCompleted", 274877907968L));
        fields.put("sessionId", new BField(PredefinedTypes.TYPE_STRING, "sessionId", 274877907972L));
        // BaseAgent is referenced by its fully qualified name here and in both init signatures;
        // its get() runs during this build while Executor is still incomplete.
        fields.put("agent", new BField(ballerina.ai._1.constants.type_ref_types.BaseAgent.get(), "agent", 274877907972L));
        fields.put("progress", new BField(ExecutionProgress.get(), "progress", 274877906945L));
        // Typed with the StringOrNullType union, so the field may hold nil as well as a string.
        fields.put("agentId", new BField(StringOrNullType.get(), "agentId", 274877907968L));
    }

    public static void $populateExecutor$attachedFunctions0(BMethodType[] methodArray) {
        methodArray[0] = new BMethodType("hasNext", AiModule.module, Executor.type, new BFunctionType(
                AiModule.module, new Parameter[0], null, PredefinedTypes.TYPE_BOOLEAN, 536870944, ""),
                0x2000000d);
        methodArray[1] = new BMethodType("reason", AiModule.module, Executor.type, new BFunctionType(
                AiModule.module, new Parameter[0], null, JsonOrErrorUnion.get(), 536870944, ""),
                0x2000000d);
        methodArray[2] = new BMethodType("act", AiModule.module, Executor.type, new BFunctionType(
                AiModule.module, new Parameter[] { new Parameter("llmResponse", false, null, PredefinedTypes.TYPE_JSON) }, null,
                ExecutionOutcomeUnion.get(), 536870944, ""),
                0x2000000d);
        methodArray[3] = new BMethodType("update", AiModule.module, Executor.type, new BFunctionType(
                AiModule.module, new Parameter[] { new Parameter("step", false, null, ExecutionStep.get()) }, null,
                PredefinedTypes.TYPE_NULL, 536870944, ""),
                0x2000000d);
        // iterator's return type comes from IteratorReturnType in this package.
        methodArray[4] = new BMethodType("iterator", AiModule.module, Executor.type, new BFunctionType(
                AiModule.module, new Parameter[0], null, IteratorReturnType.get(), 536870944, ""),
                0x2000000d);
        // next returns the IteratorResultOrNullUnion type, so nil is a possible result alongside
        // an iterator result.
        methodArray[5] = new BMethodType("next", AiModule.module, Executor.type, new BFunctionType(
                AiModule.module, new Parameter[0], null, IteratorResultOrNullUnion.get(), 536870944, ""),
                0x2000000d);
    }

}
