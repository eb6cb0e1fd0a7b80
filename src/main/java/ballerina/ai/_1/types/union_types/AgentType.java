/*
 * Lazily builds the Ballerina runtime union AgentType, whose two members are single-value finite
 * types holding the FUNCTION_CALL_AGENT and REACT_AGENT values. The union object exists from class
 * load, but get() fills its flattened and original member lists under the shared type-initializing
 * lock. It then hands loadAnnotations to the TypeInitializer, and that callback attaches
 * annotations and sets the flags that end the build path.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.constants.FUNCTION_CALL_AGENT;
import ballerina.ai._1.identifiers.constants.REACT_AGENT;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class AgentType {
    private AgentType() {}
    /**
     * Becomes true only in loadAnnotations, and while it is false every get() call takes the
     * locked build path. It is volatile so the unlocked first check sees a write made by another
     * thread.
     */
    private static volatile boolean annotationsLoaded;
    /**
     * True from the start of a build until loadAnnotations runs; together with lock ownership it
     * marks a re-entrant call from the building thread.
     */
    private static volatile boolean initializing;

    /**
     * Members are only assigned inside get(), so code that reads this field before get() has run
     * sees the union without its member lists set.
     */
    public static final BUnionType type = new BUnionType("AgentType", AiModule.module, 6, false, 0x200000021L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (!annotationsLoaded) {
            // A call from the thread already building this type, such as one reached through a
            // member's own get(), gets back the half-built union instead of locking again and
            // rebuilding.
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Checked again under the lock so that when two threads pass the first test
                // together, the second to acquire the lock does not build the members again if
                // loading has already finished.
                if (!annotationsLoaded) {
                    initializing = true;
                    type.setMemberTypes(
                    
                        createAgentTypeMembers(
                            new Type[2]
                        )
                    
                    );
                    
                    // Built from a fresh array with its own BFiniteType objects, so it shares no
                    // array or member instance with the flattened list.
                    type.setOriginalMemberTypes(
                    
                        createOriginalAgentTypeMembers(
                            new Type[2]
                        )
                    
                    );
                    
                    // Annotation loading is handed to the TypeInitializer rather than called here,
                    // and annotationsLoaded stays false until loadAnnotations actually runs.
                    TypeInitializer.loadTypeAnnotations(AgentType::loadAnnotations);
                }
            } finally {
                // Released in finally so a failure while building members does not leave the
                // global lock held against every other type.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    static Type[] createAgentTypeMembers(Type[] members) {
        // Each finite member wraps a one-element LinkedHashSet of values; slot 0 holds
        // FUNCTION_CALL_AGENT and slot 1 holds REACT_AGENT.
        Set<Object> $anonType$FUNCTION_CALL_AGENT$_0__valueSet = new LinkedHashSet<>();
        $anonType$FUNCTION_CALL_AGENT$_0__valueSet.add(FUNCTION_CALL_AGENT.value);
        members[0] = new BFiniteType("$anonType$FUNCTION_CALL_AGENT$_0", "FUNCTION_CALL_AGENT", $anonType$FUNCTION_CALL_AGENT$_0__valueSet, 6);
        Set<Object> $anonType$REACT_AGENT$_0__valueSet = new LinkedHashSet<>();
        $anonType$REACT_AGENT$_0__valueSet.add(REACT_AGENT.value);
        members[1] = new BFiniteType("$anonType$REACT_AGENT$_0", "REACT_AGENT", $anonType$REACT_AGENT$_0__valueSet, 6);
        return members;
    }
    /**
     * Produces the same two finite types as the flattened list, as separate instances, because
     * neither member expands into further members.
     */
    static Type[] createOriginalAgentTypeMembers(Type[] members) {
        Set<Object> $anonType$FUNCTION_CALL_AGENT$_0__valueSet = new LinkedHashSet<>();
        $anonType$FUNCTION_CALL_AGENT$_0__valueSet.add(FUNCTION_CALL_AGENT.value);
        members[0] = new BFiniteType("$anonType$FUNCTION_CALL_AGENT$_0", "FUNCTION_CALL_AGENT", $anonType$FUNCTION_CALL_AGENT$_0__valueSet, 6);
        Set<Object> $anonType$REACT_AGENT$_0__valueSet = new LinkedHashSet<>();
        $anonType$REACT_AGENT$_0__valueSet.add(REACT_AGENT.value);
        members[1] = new BFiniteType("$anonType$REACT_AGENT$_0", "REACT_AGENT", $anonType$REACT_AGENT$_0__valueSet, 6);
        return members;
    }
}
