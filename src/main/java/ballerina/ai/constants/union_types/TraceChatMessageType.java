/*
 * Builds on demand the union named "(ballerina/ai:1:TraceChatMessage & readonly)" in the ai
 * module. Its four members are each a message type intersected with readonly. get() runs the build
 * under the global type-initializing lock. It fills the member list, then the original-member
 * list, and loads annotations before it publishes the type through the volatile initialized flag.
 * Both create methods produce the members in the same order: user, system, assistant, function.
 * Each one builds its own intersection objects, taking the constituent and the effective type from
 * the get() methods of the imported classes.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatUserMessage;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class TraceChatMessageType {
    private TraceChatMessageType() {}

    /**
     * This flag is written only while the lock is held, and only after the union is complete. A
     * true read therefore means all four members and the original members are set.
     */
    private static volatile boolean initialized;
    /**
     * This flag is cleared only when a build completes. After an exception it stays true, but the
     * early return still requires the current thread to hold the lock, so a later caller rebuilds
     * instead of getting a half-built type.
     */
    private static volatile boolean initializing;
    public static final BUnionType traceChatMessageType =
            new BUnionType("(ballerina/ai:1:TraceChatMessage & readonly)", AiModule.aiModule, 6, false, 32L);

    /**
     * Example with two threads. Thread A finds initialized false, takes the lock, sets
     * initializing and builds. Thread B arrives meanwhile and sees initializing true, but it does
     * not hold the lock, so it blocks in lock(). When A unlocks, B sees initialized true at the
     * inner check and returns the same instance without building again.
     */
    public static BUnionType get() {
        if (initialized) {
            return traceChatMessageType;
        }
        // Re-entrant call while this thread is building the type: return it as built so far.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return traceChatMessageType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = traceChatMessageType;
                // Four slots, one per message member. The size must match the four assignments in
                // createMemberTypes.
                Type[] memberTypes = new Type[4];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return traceChatMessageType;
    }

    /**
     * Each braced block builds one member with its own local module and constituent array, so the
     * variable names can repeat across blocks. Slot 0 is the user message, slot 1 the system
     * message, slot 2 the assistant message and slot 3 the function message.
     */
    static void createMemberTypes(Type[] types) {
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            // Constituent 0 is the message type and constituent 1 is readonly. The third
            // constructor argument, cast below, supplies the effective record type for the
            // intersection.
            constituentTypes[0] = TraceChatUserMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[0] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_
                                    .get(),
                            6, true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = TraceChatSystemMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[1] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_
                                    .get(),
                            6, true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            // This member and the function-message member below use the Chat-prefixed types
            // instead of the Trace-prefixed ones. Their effective types come from the matching
            // readonly record classes.
            constituentTypes[0] = ChatAssistantMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[2] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_
                                    .get(),
                            6, true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = ChatFunctionMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[3] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_
                                    .get(),
                            6, true);
        }
    }

    /**
     * Rebuilds all four intersections as new objects in the same slot order, so the
     * original-member list matches the member list without sharing instances with it.
     */
    static void createOriginalMemberTypes(Type[] types) {
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = TraceChatUserMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[0] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_
                                    .get(),
                            6, true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = TraceChatSystemMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[1] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_
                                    .get(),
                            6, true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = ChatAssistantMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[2] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_
                                    .get(),
                            6, true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = ChatFunctionMessage.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[3] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_
                                    .get(),
                            6, true);
        }
    }
}
