/*
 * Builds an unnamed union of MetadataFilters and MetadataFilter. During the same one-time
 * initialization it records the union's immutable counterpart: an intersection of this union with
 * readonly, backed by the union from ReadonlyMetadataFilterIntersections.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MetadataFilter;
import ballerina.ai._1.constants.type_ref_types.MetadataFilters;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyMetadataFilterUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private ReadonlyMetadataFilterUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // This branch is what lets the get() call inside the immutable-type intersection work.
        // That nested call arrives with initializing set and the lock held by this thread, so it
        // gets the partly built type back instead of rebuilding in an endless loop.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType localType = type;
            Type[] memberTypes = new Type[2];
            createMembers(memberTypes);
            localType.setMemberTypes(memberTypes);
            Type[] originalMemberTypes = new Type[2];
            createOriginalMembers(originalMemberTypes);
            localType.setOriginalMemberTypes(originalMemberTypes);
            // Runs after both member arrays are attached, so the union referenced inside the
            // intersection already has its members; ReadonlyMetadataFilterIntersections.get() may
            // start that type's own initialization here.
            localType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) ReadonlyMetadataFilterIntersections.get(), 6, true));
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    static void createMembers(Type[] memberTypes) {
        // Plural filters come first, then the single filter, the same order as the members of the
        // ReadonlyMetadataFilterIntersections union.
        memberTypes[0] = MetadataFilters.get();
        memberTypes[1] = MetadataFilter.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = MetadataFilters.get();
        memberTypes[1] = MetadataFilter.get();
    }
}
