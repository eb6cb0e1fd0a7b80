/*
 * Lazily builds the shared runtime union for the read-only form of a trace chat message. All four
 * members are read-only intersections, pairing the user, system, assistant and function message
 * types with readonly. The first caller of get() takes the global type-initializing lock, sets
 * initializing, fills and installs both the member and original-member arrays, and passes
 * loadAnnotations to the type initializer. After loadAnnotations runs, get() answers from the
 * volatile initialized flag alone. A nested get() on the thread holding the lock during the build
 * receives the bare union instead of starting a second build.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatUserMessage;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047ai_00581_0058TraceChatMessage___readonly_ {

    private _ballerina_0047ai_00581_0058TraceChatMessage___readonly_() {
    }

    /**
     * Written true only inside loadAnnotations, after annotation processing; until then every
     * get() call either takes the lock or takes the reentrant early return.
     */
    private static volatile boolean initialized = false;

    /**
     * Set under the lock before any member is built and cleared by loadAnnotations; another thread
     * seeing it true still falls through to lock(), because it does not own the lock.
     */
    private static volatile boolean initializing = false;

    /**
     * Created empty when the class loads; get() fills it in place rather than replacing it, so the
     * reference stays valid throughout.
     */
    public static final BUnionType memberUnion = new BUnionType("(ballerina/ai:1:TraceChatMessage & readonly)", AiModule.aiModule, 6, false,
    32L);

    /**
     * Attaches the module's annotation data to the union and then publishes it as ready, writing
     * initialized before clearing initializing.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, memberUnion);
        initialized = true;
        initializing = false;
    }

    /**
     * For example, the first call on thread A finds both flags false, locks, sets initializing and
     * builds. A call from thread B meanwhile finds A owning the lock, waits, then sees initialized
     * true if loadAnnotations has already run and skips the build.
     */
    public static BUnionType get() {
        if (initialized) {
            return memberUnion;
        }
        // A recursive request from the initializing thread gets the union before its members are set
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return memberUnion;
        }
        // Any exception in the build leaves initializing true and initialized false, yet the lock
        // is still released by the finally below.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Size four matches the four slots the builder writes; a member added to the
                // builder needs a larger array here and in the original-member array.
                Type[] memberTypes = new Type[4];
                createMembers$_ballerina_0047ai_00581_0058TraceChatMessage___readonly_0(memberTypes);
                memberUnion.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createMembers$original_ballerina_0047ai_00581_0058TraceChatMessage___readonly_0(originalMemberTypes);
                memberUnion.setOriginalMemberTypes(originalMemberTypes);
                // The annotation step is deferred to TypeInitializer rather than called directly;
                // initialized turns true only when it runs loadAnnotations.
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058TraceChatMessage___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return memberUnion;
    }

    /**
     * Each slot builds a new intersection of a message type and readonly, naming the prebuilt
     * read-only record type as its effective type.
     */
    static void createMembers$_ballerina_0047ai_00581_0058TraceChatMessage___readonly_0(Type[] memberTypes) {
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{TraceChatUserMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_.get(), 6, true);
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{TraceChatSystemMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_.get(), 6, true);
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }

    /**
     * Duplicates the member builder so the original-member list gets its own intersection objects
     * rather than the same ones.
     */
    static void createMembers$original_ballerina_0047ai_00581_0058TraceChatMessage___readonly_0(Type[] memberTypes) {
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{TraceChatUserMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_.get(), 6, true);
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{TraceChatSystemMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_.get(), 6, true);
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }
}
