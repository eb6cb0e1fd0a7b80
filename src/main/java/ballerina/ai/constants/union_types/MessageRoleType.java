/*
 * Builds a union of four singleton finite types. Each one allows exactly the value held by
 * UserRoleConstant, SystemRoleString, AssistantRole or FunctionKey, so only those four constants
 * belong to the union. Unlike the other unions here, it is created with a null module, and get()
 * fills it once under the global type-initialization lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.strings.UserRoleConstant;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class MessageRoleType {
    
    private  MessageRoleType() {
    }
    
    public static final BUnionType type = new BUnionType("", null, 6,  false,  32L);
    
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
            // Raised before the create calls so that a nested call into get() on this thread
            // returns early rather than recursing.
            initializing = true;
            BUnionType t = type;
            Type[] memberTypes = new Type[4];
            createMemberTypes(memberTypes);
            t.setMemberTypes(memberTypes);
            
            Type[] originalMemberTypes = new Type[4];
            createOriginalMemberTypes(originalMemberTypes);
            t.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
    
    /**
     * Each member is a BFiniteType over its own one-element LinkedHashSet, so no two of the four
     * types share a value set.
     */
    static void createMemberTypes(Type[] memberTypes) {
        Set<Object> userValues = new LinkedHashSet<>();
        userValues.add(UserRoleConstant.value);
        memberTypes[0] = new BFiniteType("$anonType$USER$_0", "USER", userValues, 6);
        Set<Object> systemValues = new LinkedHashSet<>();
        systemValues.add(SystemRoleString.value);
        memberTypes[1] = new BFiniteType("$anonType$SYSTEM$_0", "SYSTEM", systemValues, 6);
        Set<Object> assistantValues = new LinkedHashSet<>();
        assistantValues.add(AssistantRole.value);
        memberTypes[2] = new BFiniteType("$anonType$ASSISTANT$_0", "ASSISTANT", assistantValues, 6);
        Set<Object> functionValues = new LinkedHashSet<>();
        functionValues.add(FunctionKey.value);
        memberTypes[3] = new BFiniteType("$anonType$FUNCTION$_0", "FUNCTION", functionValues, 6);
    }
    
    /**
     * Constructs a second, separate set of BFiniteType instances with the same names and values
     * rather than reusing those from createMemberTypes. As a result, the member and original
     * arrays hold matching but distinct objects.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        Set<Object> userValues = new LinkedHashSet<>();
        userValues.add(UserRoleConstant.value);
        originalMemberTypes[0] = new BFiniteType("$anonType$USER$_0", "USER", userValues, 6);
        Set<Object> systemValues = new LinkedHashSet<>();
        systemValues.add(SystemRoleString.value);
        originalMemberTypes[1] = new BFiniteType("$anonType$SYSTEM$_0", "SYSTEM", systemValues, 6);
        Set<Object> assistantValues = new LinkedHashSet<>();
        assistantValues.add(AssistantRole.value);
        originalMemberTypes[2] = new BFiniteType("$anonType$ASSISTANT$_0", "ASSISTANT", assistantValues, 6);
        Set<Object> functionValues = new LinkedHashSet<>();
        functionValues.add(FunctionKey.value);
        originalMemberTypes[3] = new BFiniteType("$anonType$FUNCTION$_0", "FUNCTION", functionValues, 6);
    }
}
