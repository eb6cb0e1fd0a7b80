/*
 * Builds a shared union type once, on first request, from the twelve schema types plus response,
 * parameter, request body, header and path item types. get() fills the union under the runtime's
 * global type-initialization lock. createMembers supplies the flattened member list, and
 * createOriginalMembers supplies the members as declared, where one Schema entry stands for all
 * the schema types. The public instance exists from class load, but only a completed get() sets
 * its members, so callers should reach it through get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfSchema;
import ballerina.ai._1.constants.type_ref_types.ArraySchema;
import ballerina.ai._1.constants.type_ref_types.BooleanSchema;
import ballerina.ai._1.constants.type_ref_types.Header;
import ballerina.ai._1.constants.type_ref_types.IntegerSchema;
import ballerina.ai._1.constants.type_ref_types.NotSchema;
import ballerina.ai._1.constants.type_ref_types.NumberSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType1;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType2;
import ballerina.ai._1.constants.type_ref_types.OneOfSchema;
import ballerina.ai._1.constants.type_ref_types.Parameter;
import ballerina.ai._1.constants.type_ref_types.PathItem;
import ballerina.ai._1.constants.type_ref_types.Reference;
import ballerina.ai._1.constants.type_ref_types.RequestBody;
import ballerina.ai._1.constants.type_ref_types.Response;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai._1.constants.type_ref_types.StringSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class ComponentTypeUnion {
    /**
     * Set only after every build step has finished, so the unlocked check at the top of get()
     * never hands out a union whose members are still being set.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("ComponentType", AiModule.aiModule, 6, false, 0L);

    private ComponentTypeUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Returning the half-built instance stops endless recursion. Without this check, a
            // member's get() that leads back here would lock again, find initialized still false
            // and start createMembers over.
            return type;
        }
        // Another thread blocks here until the building thread unlocks, then finds initialized set
        // and skips the build.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // between the unlocked read and taking the lock.
            if (!initialized) {
                initializing = true;
                // Seventeen entries: the declared Schema member is expanded into its twelve schema
                // variants, plus the five other members.
                Type[] types = new Type[17];
                // Each array length must match the highest index the matching create method
                // writes, plus one. Adding a member means raising the length and adding an
                // assignment, or the write throws an index exception or leaves a null slot.
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[6];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally, so a member that throws does not leave the global lock held.
            // initialized then stays false, and a later call runs the whole build again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        types[0] = IntegerSchema.get();
        types[1] = NumberSchema.get();
        types[2] = StringSchema.get();
        types[3] = BooleanSchema.get();
        types[4] = ArraySchema.get();
        types[5] = ObjectSchemaType1.get();
        types[6] = ObjectSchemaType2.get();
        types[7] = OneOfSchema.get();
        types[8] = AllOfSchema.get();
        types[9] = AnyOfSchema.get();
        types[10] = NotSchema.get();
        types[11] = Reference.get();
        types[12] = Response.get();
        types[13] = Parameter.get();
        types[14] = RequestBody.get();
        types[15] = Header.get();
        types[16] = PathItem.get();
    }

    /**
     * Index 0 holds the declared Schema type itself, and indices 1 to 5 list the same types, in
     * the same order, as indices 12 to 16 of createMembers.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = Schema.get();
        types[1] = Response.get();
        types[2] = Parameter.get();
        types[3] = RequestBody.get();
        types[4] = Header.get();
        types[5] = PathItem.get();
    }
}
