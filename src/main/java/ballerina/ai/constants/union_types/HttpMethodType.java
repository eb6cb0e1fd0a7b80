/*
 * Defines the named union HttpMethod as seven singleton finite types, one for each HTTP method
 * constant taken from the module's string constants. Each member is a BFiniteType whose value set
 * holds only the matching constant, so the union accepts exactly those seven values. As with the
 * other unions here, the union object is created at class load, and get() fills its member and
 * original member lists once under the runtime's global type-initialization lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HttpDeleteMethod;
import ballerina.ai.constants.strings.HttpGetMethod;
import ballerina.ai.constants.strings.HttpHeadMethod;
import ballerina.ai.constants.strings.HttpOptionsMethod;
import ballerina.ai.constants.strings.HttpPatchMethod;
import ballerina.ai.constants.strings.HttpPostMethod;
import ballerina.ai.constants.strings.HttpPutMethod;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class HttpMethodType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        // Unlike the anonymous unions nearby, this one is given the name HttpMethod.
        type = new BUnionType("HttpMethod", AiModule.aiModule, 6, false, 8589934625L);
    }

    private HttpMethodType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // Lets a recursive get() during this type's own setup return the partly filled union
        // instead of re-entering the locked block.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // createMembers writes indexes 0 through 6, so both arrays need seven slots; a
                // shorter array would throw ArrayIndexOutOfBoundsException during setup.
                Type[] memberTypes = new Type[7];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[7];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // A LinkedHashSet keeps insertion order; with one value per set, each finite type matches
        // a single constant.
        Set<Object> optionsValues = new LinkedHashSet<>();
        optionsValues.add(HttpOptionsMethod.s);
        // Member order is OPTIONS, HEAD, PATCH, PUT, DELETE, POST, GET, so index 0 holds OPTIONS;
        // every member receives the same trailing argument 6.
        types[0] = new BFiniteType("$anonType$OPTIONS$_0", "OPTIONS", optionsValues, 6);
        Set<Object> headValues = new LinkedHashSet<>();
        headValues.add(HttpHeadMethod.s);
        types[1] = new BFiniteType("$anonType$HEAD$_0", "HEAD", headValues, 6);
        Set<Object> patchValues = new LinkedHashSet<>();
        patchValues.add(HttpPatchMethod.s);
        types[2] = new BFiniteType("$anonType$PATCH$_0", "PATCH", patchValues, 6);
        Set<Object> putValues = new LinkedHashSet<>();
        putValues.add(HttpPutMethod.s);
        types[3] = new BFiniteType("$anonType$PUT$_0", "PUT", putValues, 6);
        Set<Object> deleteValues = new LinkedHashSet<>();
        deleteValues.add(HttpDeleteMethod.s);
        types[4] = new BFiniteType("$anonType$DELETE$_0", "DELETE", deleteValues, 6);
        Set<Object> postValues = new LinkedHashSet<>();
        postValues.add(HttpPostMethod.s);
        types[5] = new BFiniteType("$anonType$POST$_0", "POST", postValues, 6);
        Set<Object> getValues = new LinkedHashSet<>();
        getValues.add(HttpGetMethod.s);
        // GET goes in the last slot, index 6, which fills the seven-slot array.
        types[6] = new BFiniteType("$anonType$GET$_0", "GET", getValues, 6);
    }

    /**
     * Rebuilds the same seven finite types with fresh value sets instead of sharing the objects in
     * the member array, so the two lists hold separate objects.
     */
    static void createOriginalMembers(Type[] types) {
        Set<Object> optionsValues = new LinkedHashSet<>();
        optionsValues.add(HttpOptionsMethod.s);
        types[0] = new BFiniteType("$anonType$OPTIONS$_0", "OPTIONS", optionsValues, 6);
        Set<Object> headValues = new LinkedHashSet<>();
        headValues.add(HttpHeadMethod.s);
        types[1] = new BFiniteType("$anonType$HEAD$_0", "HEAD", headValues, 6);
        Set<Object> patchValues = new LinkedHashSet<>();
        patchValues.add(HttpPatchMethod.s);
        types[2] = new BFiniteType("$anonType$PATCH$_0", "PATCH", patchValues, 6);
        Set<Object> putValues = new LinkedHashSet<>();
        putValues.add(HttpPutMethod.s);
        types[3] = new BFiniteType("$anonType$PUT$_0", "PUT", putValues, 6);
        Set<Object> deleteValues = new LinkedHashSet<>();
        deleteValues.add(HttpDeleteMethod.s);
        types[4] = new BFiniteType("$anonType$DELETE$_0", "DELETE", deleteValues, 6);
        Set<Object> postValues = new LinkedHashSet<>();
        postValues.add(HttpPostMethod.s);
        types[5] = new BFiniteType("$anonType$POST$_0", "POST", postValues, 6);
        Set<Object> getValues = new LinkedHashSet<>();
        getValues.add(HttpGetMethod.s);
        types[6] = new BFiniteType("$anonType$GET$_0", "GET", getValues, 6);
    }
}
