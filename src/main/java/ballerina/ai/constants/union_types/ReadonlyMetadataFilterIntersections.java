/*
 * Builds an unnamed union of two read-only intersection types: MetadataFilters with readonly, and
 * MetadataFilter with readonly. Each intersection also carries the matching read-only record type.
 * The union is created once by get() under the runtime's global type-initializing lock.
 * ReadonlyMetadataFilterUnion passes this union when it sets its immutable form.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MetadataFilter;
import ballerina.ai._1.constants.type_ref_types.MetadataFilters;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058MetadataFilter___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058MetadataFilters___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyMetadataFilterIntersections {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 32L);

    private ReadonlyMetadataFilterIntersections() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Returns the partly built union to a nested call from this same thread, so the build
            // is not run again if a member's get() leads back here.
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
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    static void createMembers(Type[] memberTypes) {
        // The record type's get() result is cast to IntersectableReferenceType. If it returned a
        // type that does not implement that interface, this line would throw ClassCastException,
        // the exception would leave get(), and initialized would stay false.
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{MetadataFilters.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058MetadataFilters___readonly_.get(), 6, true);
        // Index 1 mirrors index 0 for the single-filter type, using the same module and arguments.
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{MetadataFilter.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058MetadataFilter___readonly_.get(), 6, true);
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // Builds new intersection objects rather than reusing those from createMembers, so the two
        // arrays hold separate but matching instances.
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{MetadataFilters.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058MetadataFilters___readonly_.get(), 6, true);
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{MetadataFilter.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058MetadataFilter___readonly_.get(), 6, true);
    }
}
