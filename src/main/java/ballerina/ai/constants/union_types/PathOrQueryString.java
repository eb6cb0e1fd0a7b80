/*
 * Lazily builds a runtime union of two single-value finite types: one admits only the value of
 * PathKey and one admits only the value of QueryLocationValue. Its members are not shared type
 * objects. Each create method constructs its own two BFiniteType instances, so the member and
 * original member lists hold equal but distinct objects. Setup runs once under the global
 * type-initialization lock on the first get call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.PathKey;
import ballerina.ai.constants.strings.QueryLocationValue;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class PathOrQueryString {

    private PathOrQueryString() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        6,
        false,
        32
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
                    createMemberTypes(new Type[2])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[2])
                );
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
        // An insertion-ordered set holding exactly one value makes this finite type match only
        // that value.
        Set<Object> pathValues = new LinkedHashSet<>();
        pathValues.add(PathKey.value);
        // Named in the anonymous-type form and labelled PATH; createOriginalMemberTypes reuses the
        // same name for its own copy.
        memberTypes[0] = new BFiniteType(
            "$anonType$PATH$_0",
            "PATH",
            pathValues,
            6
        );
        Set<Object> queryValues = new LinkedHashSet<>();
        queryValues.add(QueryLocationValue.value);
        // Same pattern for the query side: a one-value set from QueryLocationValue gives a type
        // that matches only that value.
        memberTypes[1] = new BFiniteType(
            "$anonType$QUERY$_0",
            "QUERY",
            queryValues,
            6
        );
        return memberTypes;
    }

    /**
     * Rebuilds the same two finite types rather than reusing the ones from createMemberTypes, so
     * identity checks between the two lists will not match.
     */
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        Set<Object> pathValues = new LinkedHashSet<>();
        pathValues.add(PathKey.value);
        memberTypes[0] = new BFiniteType(
            "$anonType$PATH$_0",
            "PATH",
            pathValues,
            6
        );
        Set<Object> queryValues = new LinkedHashSet<>();
        queryValues.add(QueryLocationValue.value);
        memberTypes[1] = new BFiniteType(
            "$anonType$QUERY$_0",
            "QUERY",
            queryValues,
            6
        );
        return memberTypes;
    }
}
