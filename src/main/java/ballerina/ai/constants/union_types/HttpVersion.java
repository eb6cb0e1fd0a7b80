/*
 * Defines the named union HttpVersion in the HTTP module as three finite types, each admitting a
 * single value from the Version2Point0, Version1Point1 and Version1Point0 constants. get() builds
 * both member lists once under the global type lock and returns the same object from then on.
 * HttpClientConfigUnion uses it as one original member and repeats its three finite types in its
 * own flat list.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.HttpModule;
import ballerina.ai.constants.strings.Version1Point0;
import ballerina.ai.constants.strings.Version1Point1;
import ballerina.ai.constants.strings.Version2Point0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class HttpVersion {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Unlike the AI-module unions here, it carries the type name HttpVersion and
     * HttpModule.httpModule.
     */
    public static final BUnionType type = new BUnionType("HttpVersion", HttpModule.httpModule, 6,
                                                         false, 8589934625l);

    private HttpVersion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A recursive lookup while this thread builds the members gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Flat and original lists both have three slots because no member is itself a
                // union, so nothing is expanded.
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        // Reached after the lock is released, whether this call did the build or found it already
        // done.
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // Each finite type gets its own one-element set; sharing one set among the three would
        // make every one of them admit all three values.
        Set<Object> version2Point0Values = new LinkedHashSet<>();
        version2Point0Values.add(Version2Point0.value);
        memberTypes[0] = new BFiniteType("$anonType$HTTP_2_0$_0", "$anonType$HTTP_2_0$_0",
                                             version2Point0Values, 6);
        Set<Object> version1Point1Values = new LinkedHashSet<>();
        version1Point1Values.add(Version1Point1.value);
        memberTypes[1] = new BFiniteType("$anonType$HTTP_1_1$_0", "$anonType$HTTP_1_1$_0",
                                             version1Point1Values, 6);
        Set<Object> version1Point0Values = new LinkedHashSet<>();
        version1Point0Values.add(Version1Point0.value);
        memberTypes[2] = new BFiniteType("$anonType$HTTP_1_0$_0", "$anonType$HTTP_1_0$_0",
                                             version1Point0Values, 6);
    }

    /**
     * Repeats createMembers step for step, producing separate but equal finite-type objects, so
     * the two lists share no instances; a change to one version entry has to be made in both
     * methods.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        Set<Object> version2Point0Values = new LinkedHashSet<>();
        version2Point0Values.add(Version2Point0.value);
        originalMemberTypes[0] = new BFiniteType("$anonType$HTTP_2_0$_0", "$anonType$HTTP_2_0$_0",
                                             version2Point0Values, 6);
        Set<Object> version1Point1Values = new LinkedHashSet<>();
        version1Point1Values.add(Version1Point1.value);
        originalMemberTypes[1] = new BFiniteType("$anonType$HTTP_1_1$_0", "$anonType$HTTP_1_1$_0",
                                             version1Point1Values, 6);
        Set<Object> version1Point0Values = new LinkedHashSet<>();
        version1Point0Values.add(Version1Point0.value);
        originalMemberTypes[2] = new BFiniteType("$anonType$HTTP_1_0$_0", "$anonType$HTTP_1_0$_0",
                                             version1Point0Values, 6);
    }
}
