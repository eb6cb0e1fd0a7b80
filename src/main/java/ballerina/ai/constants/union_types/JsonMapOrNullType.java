/*
 * Builds, on first use, the union of a readonly map of json and nil. get() fills the member and
 * original-member arrays once under the global type-initialization lock. Each array gets its own
 * new intersection of map<json> with readonly, whose effective type is a map constrained by json
 * intersected with readonly. That inner intersection in turn resolves to the predefined readonly
 * json type. The union carries no immutable type of its own.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonMapOrNullType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 32L);

    private JsonMapOrNullType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // A call from the thread already building this type returns the partial instance here
        // instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = JsonMapOrNullType.type;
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
        return JsonMapOrNullType.type;
    }

    static void createMembers(Type[] types) {
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        // The declared map here and the effective map on the next statement are built with
        // different boolean arguments: false here and true there.
        intersectionMembers[0] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        // The effective type is a map constrained by json intersected with readonly, backed by the
        // predefined readonly json type. Every map and intersection here is a new object on each
        // call.
        types[0] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{PredefinedTypes.TYPE_JSON, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_JSON, 7, true), true), 6, true);
        types[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] types) {
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        intersectionMembers[0] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        // This repeats the construction from createMembers so that the original-member list gets
        // its own intersection and map objects.
        types[0] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{PredefinedTypes.TYPE_JSON, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_JSON, 7, true), true), 6, true);
        types[1] = PredefinedTypes.TYPE_NULL;
    }
}
