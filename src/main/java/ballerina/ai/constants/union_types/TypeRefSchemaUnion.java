/*
 * Holds the single union written as ComponentType|InvalidReferenceError, together with a member
 * list of seventeen types plus InvalidReferenceError. Both lists are filled the first time get
 * runs, under the global type-initializing lock. After that, the volatile initialized flag lets
 * get return without locking. The builders call get on each member type while this thread holds
 * the lock, so those types are completed first. A call path that returns here mid-build receives
 * this unfinished object.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfSchema;
import ballerina.ai._1.constants.type_ref_types.ArraySchema;
import ballerina.ai._1.constants.type_ref_types.BooleanSchema;
import ballerina.ai._1.constants.type_ref_types.ComponentType;
import ballerina.ai._1.constants.type_ref_types.Header;
import ballerina.ai._1.constants.type_ref_types.IntegerSchema;
import ballerina.ai._1.constants.type_ref_types.InvalidReferenceError;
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

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code ComponentType|InvalidReferenceError}.
 */
public class TypeRefSchemaUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  TypeRefSchemaUnion() {

    }

    /**
     * Exists from class load with empty member lists; get fills them in place, so every holder of
     * this reference sees the finished union once initialization completes.
     */
    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    4,
                    false, 0);

    public static BUnionType get() {

        if(initialized) {
            return unionType;
        }
        // A recursive call from the initializing thread gets the type still being built
        if (initializing) {
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return unionType;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return unionType;
            }
            initializing = true;
            // The flat list needs eighteen slots and the original list two: the seventeen types
            // createMembers writes before InvalidReferenceError, plus that error itself, give 17 +
            // 1 = 18.
            unionType.setMemberTypes(createMembers(new Type[18]));
            unionType.setOriginalMemberTypes(createOriginalMembers(new Type[2]));
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static Type[] createMembers(Type[] types) {

        // Adding or removing an entry in this list requires resizing the array created in get;
        // writing to an index beyond 17 would throw ArrayIndexOutOfBoundsException.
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
        // InvalidReferenceError is last in both lists, so it is a member in the flat view and in
        // the original view alike.
        types[17] = InvalidReferenceError.get();
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = ComponentType.get();
        types[1] = InvalidReferenceError.get();
        return types;
    }
}
