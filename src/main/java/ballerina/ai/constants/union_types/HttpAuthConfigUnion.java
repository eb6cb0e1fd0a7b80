/*
 * Lazily assembles the union of the HTTP module's client auth configs, the agent-id auth config
 * and nil. It uses the same lock-guarded, one-time build as the other union types here. The
 * flattened member list has nine entries, while the original list keeps the two union references
 * as written, so the two arrays differ in length.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig;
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

public class HttpAuthConfigUnion {
    
    private  HttpAuthConfigUnion() {
    }
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7,  false,  0L);
    
    private static volatile boolean initialized = false;
    
    private static volatile boolean initializing = false;
    
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType t = type;
            // Nine slots match the nine indexes that createMemberTypes writes: seven types from
            // the http module, then AgentIdAuthConfig, then nil.
            Type[] memberTypes = new Type[9];
            createMemberTypes(memberTypes);
            t.setMemberTypes(memberTypes);
            
            Type[] originalMemberTypes = new Type[2];
            createOriginalMemberTypes(originalMemberTypes);
            t.setOriginalMemberTypes(originalMemberTypes);
            // Annotations are loaded only after both member arrays are set and before initialized
            // is raised, so a caller that sees the volatile flag true never sees the type without
            // them.
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
    
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = CredentialsConfig.get();
        memberTypes[1] = BearerTokenConfig.get();
        memberTypes[2] = JwtIssuerConfig.get();
        memberTypes[3] = OAuth2ClientCredentialsGrantConfig.get();
        memberTypes[4] = OAuth2PasswordGrantConfig.get();
        memberTypes[5] = OAuth2RefreshTokenGrantConfig.get();
        memberTypes[6] = OAuth2JwtBearerGrantConfig.get();
        memberTypes[7] = AgentIdAuthConfig.get();
        memberTypes[8] = PredefinedTypes.TYPE_NULL;
    }
    
    /**
     * Keeps the union as declared: ClientAuthConfig and OptionalAgentIdAuthConfig. The members of
     * OptionalAgentIdAuthConfig are AgentIdAuthConfig and nil, which are also the last two entries
     * of the flattened list. Calling its get() here can build that union too, under the lock this
     * thread already holds.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ClientAuthConfig.get();
        originalMemberTypes[1] = OptionalAgentIdAuthConfig.get();
    }
}
