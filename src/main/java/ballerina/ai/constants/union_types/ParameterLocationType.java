/*
 * Defines the named union type ParameterLocation as four singleton finite types labelled COOKIE,
 * PATH, HEADER and QUERY, each admitting one string constant. The first get() builds and attaches
 * the members and original members under the runtime's global type-initializing lock. Later calls
 * return the same instance from the volatile fast path.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.PathKey;
import ballerina.ai.constants.strings.QueryLocationValue;
import ballerina.ai._1.identifiers.constants.COOKIE;
import ballerina.ai._1.identifiers.constants.HEADER;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class ParameterLocationType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created at class load, but its members are attached only inside get(), so code should reach
     * it through get() to be sure they are set.
     */
    public static final BUnionType type = new BUnionType("ParameterLocation", AiModule.aiModule, 6, false, 8589934625L);

    private ParameterLocationType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Skips the lock when this thread is already inside the build, which happens if creating a
        // member leads back to this get().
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
            // Four slots, one per location; both builder methods must fill indexes 0 to 3 in the
            // same order.
            Type[] memberTypes = new Type[4];
            createMembers(memberTypes);
            localType.setMemberTypes(memberTypes);
            Type[] originalMemberTypes = new Type[4];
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
        Set<Object> cookieValues = new LinkedHashSet<>();
        // COOKIE and HEADER take their values from the identifiers constants classes, while PATH
        // and QUERY use constants from the strings package; each set holds that single value.
        cookieValues.add(COOKIE.value);
        memberTypes[0] = new BFiniteType("$anonType$COOKIE$_0", "COOKIE", cookieValues, 6);
        Set<Object> pathValues = new LinkedHashSet<>();
        pathValues.add(PathKey.value);
        memberTypes[1] = new BFiniteType("$anonType$PATH$_0", "PATH", pathValues, 6);
        Set<Object> headerValues = new LinkedHashSet<>();
        headerValues.add(HEADER.value);
        memberTypes[2] = new BFiniteType("$anonType$HEADER$_0", "HEADER", headerValues, 6);
        Set<Object> queryValues = new LinkedHashSet<>();
        queryValues.add(QueryLocationValue.value);
        memberTypes[3] = new BFiniteType("$anonType$QUERY$_0", "QUERY", queryValues, 6);
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // Rebuilds the four finite types as new objects in the same order, so the original and
        // current members match in content but are not shared.
        Set<Object> cookieValues = new LinkedHashSet<>();
        cookieValues.add(COOKIE.value);
        memberTypes[0] = new BFiniteType("$anonType$COOKIE$_0", "COOKIE", cookieValues, 6);
        Set<Object> pathValues = new LinkedHashSet<>();
        pathValues.add(PathKey.value);
        memberTypes[1] = new BFiniteType("$anonType$PATH$_0", "PATH", pathValues, 6);
        Set<Object> headerValues = new LinkedHashSet<>();
        headerValues.add(HEADER.value);
        memberTypes[2] = new BFiniteType("$anonType$HEADER$_0", "HEADER", headerValues, 6);
        Set<Object> queryValues = new LinkedHashSet<>();
        queryValues.add(QueryLocationValue.value);
        memberTypes[3] = new BFiniteType("$anonType$QUERY$_0", "QUERY", queryValues, 6);
    }
}
