/*
 * Provides the single union of a map<ParameterSchema> type and nil, filled in when get is first
 * called. Both member lists hold the same two types, each list with its own map type object. The
 * usual sequence completes the union once: lock, recheck, fill the members, load annotations and
 * mark the type ready.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.ParameterSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code map<ParameterSchema>|()}.
 */
public class ParameterMapOrNullUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  ParameterMapOrNullUnion() {

    }

    /**
     * Unlike the other unions in this package, this one is given null as its module, so it carries
     * no module reference; its name is also empty.
     */
    public static final BUnionType unionType =
            new BUnionType("",
                    null,
                    7,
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
            // Set before the builders call ParameterSchema.get(), so that if that call leads back
            // here on this thread, the early return hands back this object.
            initializing = true;
            unionType.setMemberTypes(createMembers(new Type[2]));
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

        // createMembers and createOriginalMembers each call new BMapType, so the two lists hold
        // map type objects of the same shape that are nonetheless distinct.
        types[0] = new BMapType(ParameterSchema.get(), false);
        types[1] = PredefinedTypes.TYPE_NULL;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = new BMapType(ParameterSchema.get(), false);
        types[1] = PredefinedTypes.TYPE_NULL;
        return types;
    }
}
