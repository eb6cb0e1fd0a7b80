/*
 * Builds on first request an unnamed union in the HTTP module. Its member array holds eight
 * entries, seven config types from the HTTP package plus nil, while its original-member array
 * holds two entries, ClientAuthConfig plus nil. get() installs both under the global
 * type-initializing lock, and unlike the other unions here the two arrays differ in length. The
 * member getters all run while this thread holds the lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.HttpModule;
import ballerina.http._2.constants.type_ref_types.BearerTokenConfig;
import ballerina.http._2.constants.type_ref_types.ClientAuthConfig;
import ballerina.http._2.constants.type_ref_types.CredentialsConfig;
import ballerina.http._2.constants.type_ref_types.JwtIssuerConfig;
import ballerina.http._2.constants.type_ref_types.OAuth2ClientCredentialsGrantConfig;
import ballerina.http._2.constants.type_ref_types.OAuth2JwtBearerGrantConfig;
import ballerina.http._2.constants.type_ref_types.OAuth2PasswordGrantConfig;
import ballerina.http._2.constants.type_ref_types.OAuth2RefreshTokenGrantConfig;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class HttpAuthConfigType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type =
            new BUnionType("", HttpModule.httpModule, 7, false, 0L);

    private HttpAuthConfigType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entry from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                // Eight slots for the listed members, against two for the original members below.
                // Each size must match the number of slots its create method fills.
                Type[] members = new Type[8];
                createMembers(members);
                t.setMemberTypes(members);
                Type[] originalMembers = new Type[2];
                createOriginalMembers(originalMembers);
                t.setOriginalMemberTypes(originalMembers);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] type) {
        {
            // Slots 0 to 6 come from the getters of the seven config types, in the order
            // CredentialsConfig, BearerTokenConfig, JwtIssuerConfig, then the four OAuth2 grant
            // configs.
            type[0] = CredentialsConfig.get();
        }
        {
            type[1] = BearerTokenConfig.get();
        }
        {
            type[2] = JwtIssuerConfig.get();
        }
        {
            type[3] = OAuth2ClientCredentialsGrantConfig.get();
        }
        {
            type[4] = OAuth2PasswordGrantConfig.get();
        }
        {
            type[5] = OAuth2RefreshTokenGrantConfig.get();
        }
        {
            type[6] = OAuth2JwtBearerGrantConfig.get();
        }
        {
            // Nil in the last slot lets the union also hold an absent value.
            type[7] = PredefinedTypes.TYPE_NULL;
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            // Where createMembers lists the seven config types one by one, this array keeps the
            // single ClientAuthConfig entry, with nil at index 1 in both arrays.
            type[0] = ClientAuthConfig.get();
        }
        {
            type[1] = PredefinedTypes.TYPE_NULL;
        }
    }
}
