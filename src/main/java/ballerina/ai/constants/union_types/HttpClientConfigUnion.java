/*
 * Builds a union whose flat member list has 22 entries and whose original list has 17, mixing HTTP
 * client config record types, nil, string, decimal, boolean and single-value finite types. get()
 * fills the shared object once under the global type lock. Building the original list calls get()
 * on other unions in this package, such as CookieConfigOrNullUnion and HttpVersion; those calls
 * take the same lock again on this thread and finish their own builds before this one continues.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.strings.AlwaysMode;
import ballerina.ai.constants.strings.AutoMode;
import ballerina.ai.constants.strings.NeverMode;
import ballerina.ai.constants.strings.Version1Point0;
import ballerina.ai.constants.strings.Version1Point1;
import ballerina.ai.constants.strings.Version2Point0;
import ballerina.http._2.constants.type_ref_types.CacheConfig;
import ballerina.http._2.constants.type_ref_types.CircuitBreakerConfig;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;
import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;
import ballerina.http._2.constants.type_ref_types.ClientSecureSocket;
import ballerina.http._2.constants.type_ref_types.ClientSocketConfig;
import ballerina.http._2.constants.type_ref_types.Compression;
import ballerina.http._2.constants.type_ref_types.CookieConfig;
import ballerina.http._2.constants.type_ref_types.FollowRedirects;
import ballerina.http._2.constants.type_ref_types.PoolConfiguration;
import ballerina.http._2.constants.type_ref_types.ProxyConfig;
import ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs;
import ballerina.http._2.constants.type_ref_types.RetryConfig;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class HttpClientConfigUnion {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("", null, 7, false, 0l);

    private HttpClientConfigUnion() {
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
                // Worked count for 22 against 17: HttpVersion and Compression each give way to
                // three finite entries (+2 each), and nil appears once at index 3 even though
                // several original entries, such as CookieConfigOrNullUnion and
                // RetryConfigOrNullUnion, include it (+1), so 17 + 2 + 2 + 1 = 22.
                Type[] memberTypes = new Type[22];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[17];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Written last, after annotations load, so a lock-free reader in get() never sees
                // true while either list is unset.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Order follows the original list with each union expanded in place: CookieConfig and nil at 2
     * and 3 come from original entry 2, and the three version finite types at 11 to 13 sit where
     * HttpVersion stands at original index 10.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ResponseLimitConfigs.get();
        memberTypes[1] = CacheConfig.get();
        memberTypes[2] = CookieConfig.get();
        memberTypes[3] = PredefinedTypes.TYPE_NULL;
        memberTypes[4] = RetryConfig.get();
        memberTypes[5] = PoolConfiguration.get();
        memberTypes[6] = PredefinedTypes.TYPE_STRING;
        memberTypes[7] = PredefinedTypes.TYPE_DECIMAL;
        memberTypes[8] = ClientSocketConfig.get();
        memberTypes[9] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[10] = ProxyConfig.get();
        // Each finite type holds one value in its own set; these are new objects, separate from
        // those HttpVersion builds, though they carry the same names and values.
        Set<Object> version2Point0Values = new LinkedHashSet<>();
        version2Point0Values.add(Version2Point0.value);
        memberTypes[11] = new BFiniteType("$anonType$HTTP_2_0$_0", "$anonType$HTTP_2_0$_0",
                                             version2Point0Values, 6);
        Set<Object> version1Point1Values = new LinkedHashSet<>();
        version1Point1Values.add(Version1Point1.value);
        memberTypes[12] = new BFiniteType("$anonType$HTTP_1_1$_0", "$anonType$HTTP_1_1$_0",
                                             version1Point1Values, 6);
        Set<Object> version1Point0Values = new LinkedHashSet<>();
        version1Point0Values.add(Version1Point0.value);
        memberTypes[13] = new BFiniteType("$anonType$HTTP_1_0$_0", "$anonType$HTTP_1_0$_0",
                                             version1Point0Values, 6);
        memberTypes[14] = FollowRedirects.get();
        memberTypes[15] = ClientSecureSocket.get();
        memberTypes[16] = CircuitBreakerConfig.get();
        memberTypes[17] = ClientHttp2Settings.get();
        // The three mode finite types at 18 to 20 sit where the original list has Compression at
        // index 15.
        Set<Object> autoModeValues = new LinkedHashSet<>();
        autoModeValues.add(AutoMode.value);
        memberTypes[18] = new BFiniteType("$anonType$COMPRESSION_AUTO$_0",
                                             "$anonType$COMPRESSION_AUTO$_0", autoModeValues, 6);
        Set<Object> alwaysModeValues = new LinkedHashSet<>();
        alwaysModeValues.add(AlwaysMode.value);
        memberTypes[19] = new BFiniteType("$anonType$COMPRESSION_ALWAYS$_0",
                                             "$anonType$COMPRESSION_ALWAYS$_0", alwaysModeValues, 6);
        Set<Object> neverModeValues = new LinkedHashSet<>();
        neverModeValues.add(NeverMode.value);
        memberTypes[20] = new BFiniteType("$anonType$COMPRESSION_NEVER$_0",
                                             "$anonType$COMPRESSION_NEVER$_0", neverModeValues, 6);
        memberTypes[21] = ClientHttp1Settings.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ResponseLimitConfigs.get();
        originalMemberTypes[1] = CacheConfig.get();
        // These nested get() calls run while this thread already holds the global lock, so a union
        // not yet built completes its build before its reference is stored here, and one already
        // mid-build on this thread is returned unfilled.
        originalMemberTypes[2] = CookieConfigOrNullUnion.get();
        originalMemberTypes[3] = RetryConfigOrNullUnion.get();
        originalMemberTypes[4] = PoolConfigOrNullUnion.get();
        originalMemberTypes[5] = PredefinedTypes.TYPE_STRING;
        originalMemberTypes[6] = PredefinedTypes.TYPE_DECIMAL;
        originalMemberTypes[7] = ClientSocketConfig.get();
        originalMemberTypes[8] = PredefinedTypes.TYPE_BOOLEAN;
        originalMemberTypes[9] = ProxyConfigOrNullUnion.get();
        originalMemberTypes[10] = HttpVersion.get();
        originalMemberTypes[11] = FollowRedirectsOrNullUnion.get();
        originalMemberTypes[12] = ClientSecureSocketOrNull.get();
        originalMemberTypes[13] = CircuitBreakerConfigOrNull.get();
        originalMemberTypes[14] = ClientHttp2Settings.get();
        originalMemberTypes[15] = Compression.get();
        originalMemberTypes[16] = ClientHttp1Settings.get();
    }
}
