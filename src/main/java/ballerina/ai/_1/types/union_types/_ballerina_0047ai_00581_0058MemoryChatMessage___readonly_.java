/*
 * Builds, on first use, the shared runtime union for the read-only form of a memory chat message.
 * Its four members are two message type references and two read-only intersections wrapping
 * assistant and function messages. Callers go through get(), which fills the members into
 * memberUnion under the global type-initializing lock and then registers loadAnnotations with the
 * type initializer. Only loadAnnotations sets initialized, which is the flag that later lets get()
 * skip the lock.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047ai_00581_0058MemoryChatMessage___readonly_ {

    private _ballerina_0047ai_00581_0058MemoryChatMessage___readonly_() {
    }

    /**
     * Once true, get() returns at its first check without locking; volatile so a thread outside
     * the lock sees the write made by loadAnnotations.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the start of member construction until loadAnnotations runs; it is paired with a
     * lock-ownership check so that only the building thread takes the early return.
     */
    private static volatile boolean initializing = false;

    /**
     * Exists from class load with no members, and every path of get() hands out this one instance,
     * so a reference taken mid-construction sees the members once they are set.
     */
    public static final BUnionType memberUnion = new BUnionType("(ballerina/ai:1:MemoryChatMessage & readonly)", AiModule.aiModule, 0, false,
    32L);

    /**
     * Annotations are applied before the flags flip, so if processAnnotations throws, initialized
     * stays false.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, memberUnion);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return memberUnion;
        }
        // A recursive request from the initializing thread gets the union before its members are set
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return memberUnion;
        }
        // Checks initialized again after acquiring the lock, because another thread may have
        // finished the build while this one waited.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[4];
                createMembers$_ballerina_0047ai_00581_0058MemoryChatMessage___readonly_0(memberTypes);
                memberUnion.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createMembers$original_ballerina_0047ai_00581_0058MemoryChatMessage___readonly_0(originalMemberTypes);
                memberUnion.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058MemoryChatMessage___readonly_::loadAnnotations);
            }
        } finally {
            // Releasing in finally keeps a failure in member construction from leaving the global
            // lock held for every other type.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return memberUnion;
    }

    /**
     * Members 0 and 1 are used as fetched; members 2 and 3 pair a message type with readonly and
     * carry the prebuilt read-only record type as their effective type.
     */
    static void createMembers$_ballerina_0047ai_00581_0058MemoryChatMessage___readonly_0(Type[] memberTypes) {
        memberTypes[0] = ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage.get();
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage.get();
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }

    /**
     * Body is identical to the member builder above, but it fills a separate array, so the union's
     * member and original-member lists never share one array.
     */
    static void createMembers$original_ballerina_0047ai_00581_0058MemoryChatMessage___readonly_0(Type[] memberTypes) {
        memberTypes[0] = ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage.get();
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage.get();
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }
}
