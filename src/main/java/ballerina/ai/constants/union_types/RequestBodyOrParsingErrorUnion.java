/*
 * Supplies the single union of RequestBodySchema, OpenApiParsingError and error, built on first
 * use and shared afterwards. The flat and original member lists contain the same three types in
 * the same order. get builds them once under the global type-initializing lock. It rechecks the
 * initialized flag after locking, because another thread may have finished the build while this
 * one waited.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.OpenApiParsingError;
import ballerina.ai._1.constants.type_ref_types.RequestBodySchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code RequestBodySchema|OpenApiParsingError|error}.
 */
public class RequestBodyOrParsingErrorUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  RequestBodyOrParsingErrorUnion() {

    }

    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    4,
                    false, 0);

    public static BUnionType get() {

        // Threads that arrive after setup read this volatile flag and return without touching the
        // lock.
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
            // A thread that waited on the lock finds the work done here and returns the same
            // object.
            if (initialized) {
                return unionType;
            }
            initializing = true;
            unionType.setMemberTypes(createMembers(new Type[3]));
            unionType.setOriginalMemberTypes(createOriginalMembers(new Type[3]));
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static Type[] createMembers(Type[] types) {

        types[0] = RequestBodySchema.get();
        // The specific parsing error type is listed alongside the general error type rather than
        // in place of it.
        types[1] = OpenApiParsingError.get();
        types[2] = PredefinedTypes.TYPE_ERROR;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = RequestBodySchema.get();
        types[1] = OpenApiParsingError.get();
        types[2] = PredefinedTypes.TYPE_ERROR;
        return types;
    }
}
