/*
 * Builds the named union type HeaderStyle on the first get() call and gives it one member: a
 * finite type whose only value is the simple-style constant. It uses the same locked, run-once
 * initialization as the other union classes in this package. Callers should go through get()
 * rather than read the type field, because its members are set only inside get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.SimpleStyleConstant;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class HeaderStyleType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("HeaderStyle", AiModule.aiModule, 6, false, 8589934625L);

    private HeaderStyleType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Guards against re-entry: if this thread already holds the lock and is mid-build, the
        // partly filled type is returned rather than rebuilt.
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
            Type[] memberTypes = new Type[1];
            createMembers(memberTypes);
            localType.setMemberTypes(memberTypes);
            Type[] originalMemberTypes = new Type[1];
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
        // A LinkedHashSet keeps insertion order, and with a single value added the finite type
        // matches only that one constant.
        Set<Object> simpleValues = new LinkedHashSet<>();
        simpleValues.add(SimpleStyleConstant.value);
        memberTypes[0] = new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simpleValues, 6);
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // Builds a second, separate finite type instance with the same name and value, so the
        // member and original-member arrays share no objects.
        Set<Object> simpleValues = new LinkedHashSet<>();
        simpleValues.add(SimpleStyleConstant.value);
        memberTypes[0] = new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simpleValues, 6);
    }
}
