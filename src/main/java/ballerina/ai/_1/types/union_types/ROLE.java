/*
 * Defines a union of four single-value finite types, FUNCTION, ASSISTANT, USER and SYSTEM, each
 * holding exactly one string constant. A value belongs to this union only if it equals one of
 * those four constants. The union object is created at class load and filled lazily by get under
 * the global type-initializing lock; loadAnnotations then attaches annotations and marks the type
 * ready. createMembers and createOriginalMembers each build new finite-type objects with the same
 * names and values, so the two arrays hold equal but separate instances.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class ROLE {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;    // Used to handle recursive type references

    private ROLE() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Created empty when the class loads, so its identity is fixed before any member exists.
     */
    public static final BUnionType type = new BUnionType("ROLE", AiModule.aiModule, 6, false, 8589934625l);

    public static BUnionType get() {
        if (initialized) {
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // This lets member construction on the building thread refer back to ROLE without
            // waiting on a lock it already holds.
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // This is checked again after acquiring the lock, because a thread that waited may
                // find the work already done and should skip rebuilding.
                if (!initialized) {
                    initializing = true;
                    BUnionType thisType = type;
                    
                    // The four slots correspond one-to-one with the assignments in createMembers;
                    // changing one without the other either leaves a null member or throws an
                    // index error.
                    Type[] memberTypes = new Type[4];
                    createMembers(memberTypes);
                    thisType.setMemberTypes(memberTypes);

                    Type[] originalMemberTypes = new Type[4];
                    createOriginalMembers(originalMemberTypes);
                    thisType.setOriginalMemberTypes(originalMemberTypes);
                    
                    TypeInitializer.loadTypeAnnotations(ROLE::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    static void createMembers(Type[] memberTypes) {
        // Each set has one element, so the finite type built from it accepts exactly that
        // constant. LinkedHashSet keeps the insertion order.
        Set<Object> functionValues = new LinkedHashSet<>();
        functionValues.add(FunctionKey.value);
        // The first name follows the pattern $anonType$<LABEL>$_0, and the second argument is the
        // plain label; both are repeated unchanged in createOriginalMembers.
        memberTypes[0] = new BFiniteType("$anonType$FUNCTION$_0", "FUNCTION", functionValues, 6);
        Set<Object> assistantValues = new LinkedHashSet<>();
        assistantValues.add(AssistantRole.value);
        memberTypes[1] = new BFiniteType("$anonType$ASSISTANT$_0", "ASSISTANT", assistantValues, 6);
        Set<Object> userValues = new LinkedHashSet<>();
        userValues.add(UserRoleConstant.value);
        memberTypes[2] = new BFiniteType("$anonType$USER$_0", "USER", userValues, 6);
        Set<Object> systemValues = new LinkedHashSet<>();
        systemValues.add(SystemRoleString.value);
        memberTypes[3] = new BFiniteType("$anonType$SYSTEM$_0", "SYSTEM", systemValues, 6);
    }

    /**
     * This must stay in step with createMembers (same order FUNCTION, ASSISTANT, USER, SYSTEM and
     * same values) because both arrays are set on the one union.
     */
    static void createOriginalMembers(Type[] memberTypes) {
        Set<Object> functionValues = new LinkedHashSet<>();
        functionValues.add(FunctionKey.value);
        memberTypes[0] = new BFiniteType("$anonType$FUNCTION$_0", "FUNCTION", functionValues, 6);
        Set<Object> assistantValues = new LinkedHashSet<>();
        assistantValues.add(AssistantRole.value);
        memberTypes[1] = new BFiniteType("$anonType$ASSISTANT$_0", "ASSISTANT", assistantValues, 6);
        Set<Object> userValues = new LinkedHashSet<>();
        userValues.add(UserRoleConstant.value);
        memberTypes[2] = new BFiniteType("$anonType$USER$_0", "USER", userValues, 6);
        Set<Object> systemValues = new LinkedHashSet<>();
        systemValues.add(SystemRoleString.value);
        memberTypes[3] = new BFiniteType("$anonType$SYSTEM$_0", "SYSTEM", systemValues, 6);
    }
}
