/*
 * Lazily builds a runtime union of the OpenAPI spec type and two error types, one for an
 * unsupported OpenAPI version and one for parsing failures. The member and original member lists
 * hold the same three types in the same order. Each list is filled by its own call, which invokes
 * the three types' get methods. All of this runs once, under the global type-initialization lock,
 * on the first get call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.OpenApiParsingError;
import ballerina.ai._1.constants.type_ref_types.OpenApiSpec;
import ballerina.ai._1.constants.type_ref_types.UnsupportedOpenApiVersion;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class OpenApiSpecOrErrors {

    private OpenApiSpecOrErrors() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        4,
        false,
        0
    );

    public static BUnionType get() {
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
                type.setMemberTypes(
                    createMemberTypes(new Type[3])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[3])
                );
                // Annotations are loaded only after both member lists are set and before
                // initialized is published.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = OpenApiSpec.get();
        memberTypes[1] = UnsupportedOpenApiVersion.get();
        memberTypes[2] = OpenApiParsingError.get();
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = OpenApiSpec.get();
        memberTypes[1] = UnsupportedOpenApiVersion.get();
        memberTypes[2] = OpenApiParsingError.get();
        return memberTypes;
    }
}
