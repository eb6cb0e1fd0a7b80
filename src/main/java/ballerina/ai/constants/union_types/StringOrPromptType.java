/*
 * Builds, on first use, the union of string and Prompt and links it to StringOrPromptReadonlyType
 * as its readonly form. get() fills the member and original-member arrays, then sets the immutable
 * type to this union intersected with readonly, all under the global type-initialization lock. The
 * nested get() in that step returns the partial instance through the initializing check.
 * StringOrPromptReadonlyType.get() builds the readonly union on the same thread.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Prompt;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrPromptType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);

    private StringOrPromptType() {
    }

    public static BUnionType get() {
        // After the first complete build, calls return here without touching the lock.
        if (initialized) {
            return type;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = StringOrPromptType.type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                Module module = AiModule.aiModule;
                Type[] intersectionMembers = new Type[2];
                // This resolves to this same instance, because initializing is already true and
                // this thread holds the lock.
                intersectionMembers[0] = get();
                intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
                ((Type) type).setImmutableType(new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) StringOrPromptReadonlyType.get(), 0, true));

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }

        }  finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return StringOrPromptType.type;
    }

    static void createMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_STRING;
        // The member order, string then Prompt, matches the readonly union's order in
        // StringOrPromptReadonlyType.
        types[1] = Prompt.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_STRING;
        types[1] = Prompt.get();
    }
}
