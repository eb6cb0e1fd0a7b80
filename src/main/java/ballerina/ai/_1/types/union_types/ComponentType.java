/*
 * Lazily builds the runtime union ComponentType, whose original form lists a schema type alongside
 * response, parameter, request body, header and path item types. get() takes the global
 * type-initializing lock, stores a 17-entry flattened member list and a 6-entry original list,
 * then registers loadAnnotations, which records that annotations are loaded. Every member comes
 * from another type's get(), so building this union can initialize many referenced types while the
 * lock is held.
 */
package ballerina.ai._1.types.union_types;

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
import ballerina.ai._1.constants.type_ref_types.StringSchema;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

/**
 * The flattened member list has 17 entries but the original has 6, because the Schema reference in
 * the original list expands into its 12 members.
 */
public class ComponentType {
    private ComponentType() {}
    private static volatile boolean annotationsLoaded;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("ComponentType", AiModule.module, 6, false, 0x0L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (!annotationsLoaded) {
            // A call from the building thread, for instance through a schema type that refers back
            // to ComponentType, returns the partly built union.
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Rechecked under the lock so that a thread that waited does not rebuild after
                // loading has finished.
                if (!annotationsLoaded) {
                    initializing = true;
                    // The array length must equal the number of slots the create method fills;
                    // with 16 slots the write to members[16] would throw
                    // ArrayIndexOutOfBoundsException.
                    type.setMemberTypes(
                    
                        createComponentTypeMembers(
                            new Type[17]
                        )
                    
                    );
                    
                    // Sized separately from the flattened array; each length must match its own
                    // create method.
                    type.setOriginalMemberTypes(
                    
                        createOriginalComponentTypeMembers(
                            new Type[6]
                        )
                    
                    );
                    
                    // Until this callback has run loadAnnotations, annotationsLoaded stays false
                    // and get() keeps entering the locked path.
                    TypeInitializer.loadTypeAnnotations(ComponentType::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    /**
     * Entries 0 to 11 are the expanded Schema alternatives, and 12 to 16 follow the remaining
     * original members in order.
     */
    static Type[] createComponentTypeMembers(Type[] members) {
        // Each get() here can start initialization of that schema type on the current thread while
        // it holds the global lock.
        members[0] = IntegerSchema.get();
        members[1] = NumberSchema.get();
        members[2] = StringSchema.get();
        members[3] = BooleanSchema.get();
        members[4] = ArraySchema.get();
        members[5] = ObjectSchemaType1.get();
        members[6] = ObjectSchemaType2.get();
        members[7] = OneOfSchema.get();
        members[8] = AllOfSchema.get();
        members[9] = AnyOfSchema.get();
        members[10] = NotSchema.get();
        members[11] = Reference.get();
        // Response, Parameter, RequestBody, Header and PathItem sit at indexes 1 to 5 in the
        // original list and at 12 to 16 here. The offset is 11 because one original entry became
        // twelve.
        members[12] = Response.get();
        members[13] = Parameter.get();
        members[14] = RequestBody.get();
        members[15] = Header.get();
        members[16] = PathItem.get();
        return members;
    }
    static Type[] createOriginalComponentTypeMembers(Type[] members) {
        // The Schema type reference stays a single entry here. Adding a schema variant means
        // adding it to the flattened list and enlarging that array in get(), while this list stays
        // at six.
        members[0] = ballerina.ai._1.constants.type_ref_types.Schema.get();
        members[1] = Response.get();
        members[2] = Parameter.get();
        members[3] = RequestBody.get();
        members[4] = Header.get();
        members[5] = PathItem.get();
        return members;
    }
}
