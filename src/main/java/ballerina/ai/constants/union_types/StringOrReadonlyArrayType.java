/*
 * Builds an unnamed union in the ai module on demand. Its two members are the predefined string
 * type and an intersection of a string array type with readonly. get() holds the global type lock
 * while it sets the member list, then the original-member list, then loads annotations, and only
 * after that marks the union initialized. Unlike the unions built from record types, the array
 * constituents here are read as static fields, not through get() calls.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrReadonlyArrayType {
    private StringOrReadonlyArrayType() {}

    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * Created with no members. Read it through get() so that the member lists are in place.
     */
    public static final BUnionType stringOrReadonlyArrayType =
            new BUnionType("", AiModule.aiModule, 6, false, 32L);

    public static BUnionType get() {
        if (initialized) {
            return stringOrReadonlyArrayType;
        }
        // Re-entrant call while this thread is building the type: return it as built so far.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return stringOrReadonlyArrayType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = stringOrReadonlyArrayType;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return stringOrReadonlyArrayType;
    }

    static void createMemberTypes(Type[] types) {
        // Slot 0 is the predefined string type, used as it is. Only the array member is wrapped in
        // an intersection.
        types[0] = PredefinedTypes.TYPE_STRING;
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            // StringArray.arrayType is read straight from its field. If it has not been assigned
            // yet, a null constituent goes into the intersection.
            constituentTypes[0] = StringArray.arrayType;
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            // The effective type is ReadonlyStringArray.arrayType cast to
            // IntersectableReferenceType. The cast throws ClassCastException if that field holds
            // any other kind of type.
            types[1] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) ReadonlyStringArray.arrayType, 6, true);
        }
    }

    /**
     * Repeats the member construction with new arrays and a new intersection object. The order is
     * the same, string first and the readonly array second, so both lists match slot for slot.
     */
    static void createOriginalMemberTypes(Type[] types) {
        types[0] = PredefinedTypes.TYPE_STRING;
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = StringArray.arrayType;
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[1] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) ReadonlyStringArray.arrayType, 6, true);
        }
    }
}
