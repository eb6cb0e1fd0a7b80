/*
 * Builds, on first use, the union of string and a readonly Prompt, which StringOrPromptType uses
 * as the effective type of its immutable form. get() fills the member and original-member arrays
 * once under the global type-initialization lock and attaches no immutable type of its own. The
 * initializing flag lets a nested call on the same thread return the partly built instance instead
 * of recursing.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Prompt;
import ballerina.ai._1.types.object_types._ballerina_0047ai_00581_0058Prompt___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrPromptReadonlyType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 32L);

    private StringOrPromptReadonlyType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // This is reached from StringOrPromptType.get() while that method holds the lock. This
        // type's own initializing flag is still false at that point, so the call locks again on
        // the same thread and completes this type before returning.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = StringOrPromptReadonlyType.type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }

        }  finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return StringOrPromptReadonlyType.type;
    }

    /**
     * String is already immutable, so only the Prompt member is wrapped as Prompt intersected with
     * readonly, with _ballerina_0047ai_00581_0058Prompt___readonly_ as its effective type.
     */
    static void createMembers(Type[] types) {
        // String is first in both arrays and the readonly Prompt is second.
        types[0] = PredefinedTypes.TYPE_STRING;
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        intersectionMembers[0] = Prompt.get();
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        // Prompt.get() and the readonly object type's get() both run while this thread holds the
        // lock, and each call creates a new intersection object.
        types[1] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) _ballerina_0047ai_00581_0058Prompt___readonly_.get(), 0, true);
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_STRING;
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        intersectionMembers[0] = Prompt.get();
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        // The intersection is built again here instead of being shared with createMembers, so the
        // original-member list holds a distinct intersection with the same components.
        types[1] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) _ballerina_0047ai_00581_0058Prompt___readonly_.get(), 0, true);
    }
}
