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

/**
 * Large config union; flattening expands nested optional and finite unions, so 17 written members
 * become 22.
 */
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
                // Sized to the 22 slots createMembers fills, 0 to 21; adding a member needs both
                // the size and the index list changed.
                Type[] members0 = new Type[22];
                createMembers(members0);
                type.setMemberTypes(members0);
                // Sized to the 17 original members, 0 to 16, kept apart from the flattened count.
                Type[] members1 = new Type[17];
                createOriginalMembers(members1);
                type.setOriginalMemberTypes(members1);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                // Cleared only on success; an exception here leaves initializing true and
                // initialized false.
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] members0) {
        members0[0] = ResponseLimitConfigs.get();
        members0[1] = CacheConfig.get();
        members0[2] = CookieConfig.get();
        // A single nil entry stands for every optional member that the original list writes as a
        // separate or-null union.
        members0[3] = PredefinedTypes.TYPE_NULL;
        members0[4] = RetryConfig.get();
        members0[5] = PoolConfiguration.get();
        members0[6] = PredefinedTypes.TYPE_STRING;
        members0[7] = PredefinedTypes.TYPE_DECIMAL;
        members0[8] = ClientSocketConfig.get();
        members0[9] = PredefinedTypes.TYPE_BOOLEAN;
        members0[10] = ProxyConfig.get();
        // Each HTTP version literal gets its own one-value finite type, mirroring the three
        // members of HttpVersion.
        Set<Object> version2Point0Values = new LinkedHashSet<>();
        version2Point0Values.add(Version2Point0.value);
        members0[11] = new BFiniteType("$anonType$HTTP_2_0$_0", "$anonType$HTTP_2_0$_0",
                                             version2Point0Values, 6);
        Set<Object> version1Point1Values = new LinkedHashSet<>();
        version1Point1Values.add(Version1Point1.value);
        members0[12] = new BFiniteType("$anonType$HTTP_1_1$_0", "$anonType$HTTP_1_1$_0",
                                             version1Point1Values, 6);
        Set<Object> version1Point0Values = new LinkedHashSet<>();
        version1Point0Values.add(Version1Point0.value);
        members0[13] = new BFiniteType("$anonType$HTTP_1_0$_0", "$anonType$HTTP_1_0$_0",
                                             version1Point0Values, 6);
        members0[14] = FollowRedirects.get();
        members0[15] = ClientSecureSocket.get();
        members0[16] = CircuitBreakerConfig.get();
        members0[17] = ClientHttp2Settings.get();
        // The compression modes are likewise split into three one-value finite types instead of
        // the Compression reference used in original members.
        Set<Object> autoModeValues = new LinkedHashSet<>();
        autoModeValues.add(AutoMode.value);
        members0[18] = new BFiniteType("$anonType$COMPRESSION_AUTO$_0",
                                             "$anonType$COMPRESSION_AUTO$_0", autoModeValues, 6);
        Set<Object> alwaysModeValues = new LinkedHashSet<>();
        alwaysModeValues.add(AlwaysMode.value);
        members0[19] = new BFiniteType("$anonType$COMPRESSION_ALWAYS$_0",
                                             "$anonType$COMPRESSION_ALWAYS$_0", alwaysModeValues, 6);
        Set<Object> neverModeValues = new LinkedHashSet<>();
        neverModeValues.add(NeverMode.value);
        members0[20] = new BFiniteType("$anonType$COMPRESSION_NEVER$_0",
                                             "$anonType$COMPRESSION_NEVER$_0", neverModeValues, 6);
        members0[21] = ClientHttp1Settings.get();
    }

    static void createOriginalMembers(Type[] members1) {
        members1[0] = ResponseLimitConfigs.get();
        members1[1] = CacheConfig.get();
        members1[2] = CookieConfigOrNullUnion.get();
        members1[3] = RetryConfigOrNullUnion.get();
        members1[4] = PoolConfigOrNullUnion.get();
        members1[5] = PredefinedTypes.TYPE_STRING;
        members1[6] = PredefinedTypes.TYPE_DECIMAL;
        members1[7] = ClientSocketConfig.get();
        members1[8] = PredefinedTypes.TYPE_BOOLEAN;
        members1[9] = ProxyConfigOrNullUnion.get();
        // Kept as the named HttpVersion union, whose three literals appear expanded in the
        // flattened list.
        members1[10] = HttpVersion.get();
        members1[11] = FollowRedirectsOrNullUnion.get();
        members1[12] = ClientSecureSocketOrNull.get();
        members1[13] = CircuitBreakerConfigOrNull.get();
        members1[14] = ClientHttp2Settings.get();
        // Compression is referenced whole here, though the flattened list holds its three mode
        // literals.
        members1[15] = Compression.get();
        members1[16] = ClientHttp1Settings.get();
    }
}
