/*
 * Lazily completes the named union ToolLoadingStrategy, whose two members are single-value finite
 * types. They hold the string constants from LlmFilterValue and NoFilterLiteral. get() builds the
 * union once under the runtime's global type-initializing lock and sets a volatile flag that later
 * calls check without locking. Each builder creates fresh finite type objects, so the member list
 * and the original list hold separately built BFiniteType instances.
 */
package ballerina.ai.constants.union_types;

public class ToolLoadingStrategy {
    
    private ToolLoadingStrategy() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Carries the name ToolLoadingStrategy, unlike the unions in this package built with an empty
     * name; the remaining constructor arguments are passed as given.
     */
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("ToolLoadingStrategy", ballerina.ai.constants.modules.AiModule.aiModule, 6, false, 8589934625L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return ToolLoadingStrategy.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolLoadingStrategy.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The recheck under the lock stops a thread that waited here from building the finite
            // types a second time.
            if (!ToolLoadingStrategy.initialized) {
                ToolLoadingStrategy.initializing = true;
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[2];
                createMembers(memberTypes);
                ToolLoadingStrategy.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[2];
                createOriginalMembers(originalMemberTypes);
                ToolLoadingStrategy.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                // Marked ready only after annotations load, so the lock-free path never returns a
                // partly populated type.
                ToolLoadingStrategy.initialized = true;
                ToolLoadingStrategy.initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ToolLoadingStrategy.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        // The LinkedHashSet receives exactly one value, so this finite type admits only the string
        // held in LlmFilterValue.value.
        java.util.Set<Object> llmFilterValues = new java.util.LinkedHashSet<>();
        llmFilterValues.add(ballerina.ai.constants.strings.LlmFilterValue.value);
        // Type name $anonType$LLM_FILTER$_0 and display name LLM_FILTER, built over the
        // one-element set above.
        types[0] = new io.ballerina.runtime.internal.types.BFiniteType("$anonType$LLM_FILTER$_0", "LLM_FILTER", llmFilterValues, 6);
        java.util.Set<Object> noFilterValues = new java.util.LinkedHashSet<>();
        noFilterValues.add(ballerina.ai.constants.strings.NoFilterLiteral.value);
        // Same shape for NO_FILTER, backed by a single value from NoFilterLiteral.value.
        types[1] = new io.ballerina.runtime.internal.types.BFiniteType("$anonType$NO_FILTER$_0", "NO_FILTER", noFilterValues, 6);
    }
    
    /**
     * Rebuilds both finite types from new sets instead of reusing the member list's objects,
     * keeping the same order of LLM_FILTER then NO_FILTER.
     */
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        java.util.Set<Object> llmFilterValues = new java.util.LinkedHashSet<>();
        llmFilterValues.add(ballerina.ai.constants.strings.LlmFilterValue.value);
        types[0] = new io.ballerina.runtime.internal.types.BFiniteType("$anonType$LLM_FILTER$_0", "LLM_FILTER", llmFilterValues, 6);
        java.util.Set<Object> noFilterValues = new java.util.LinkedHashSet<>();
        noFilterValues.add(ballerina.ai.constants.strings.NoFilterLiteral.value);
        types[1] = new io.ballerina.runtime.internal.types.BFiniteType("$anonType$NO_FILTER$_0", "NO_FILTER", noFilterValues, 6);
    }
    
}
