/*
 * Builds the runtime union type ToolLoadingStrategy, whose two members are single-value finite
 * types for the LLM filter and no-filter constants. It uses the same lazy scheme as the other
 * union holders: the type object is created empty, get() fills it once under the global
 * type-initializing lock, and the annotation callback sets loaded afterwards.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.LlmFilterValue;
import ballerina.ai.constants.strings.NoFilterLiteral;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class ToolLoadingStrategy {

    private ToolLoadingStrategy() {

    }

    /**
     * loaded becomes true only in loadAnnotations. Until then, every get() either returns early
     * because this thread is already building the type, or takes the lock.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        loaded = true;
        loading = false;
    }

    public static final BUnionType type = new BUnionType("ToolLoadingStrategy", AiModule.aiModule,  6, false, 8589934625l);

    public static BUnionType get() {
        if (loaded) {
            return type;
        }
        // A re-entrant call during initialization gets the partially built type
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BUnionType type = ToolLoadingStrategy.type;
                // The size 2 must equal the number of blocks in createMemberTypes; the same holds
                // for the original member array below.
                Type[] memTypes = new Type[2];
                createMemberTypes(memTypes);
                type.setMemberTypes(memTypes);
                Type[] origMemTypes = new Type[2];
                createOriginalMemberTypes(origMemTypes);
                type.setOriginalMemberTypes(origMemTypes);
                TypeInitializer.loadTypeAnnotations(ToolLoadingStrategy::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Slot 0 holds LLM_FILTER and slot 1 holds NO_FILTER. Each block uses its own set with a
     * single value, so each member admits exactly one string.
     */
    static void createMemberTypes(Type[] memTypes) {
        int i = 0;
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(LlmFilterValue.value);
            memTypes[i++] = new BFiniteType("$anonType$LLM_FILTER$_0", "LLM_FILTER", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(NoFilterLiteral.value);
            memTypes[i++] = new BFiniteType("$anonType$NO_FILTER$_0", "NO_FILTER", valSet, 6);
        }
    }

    /**
     * Builds new finite types with the same names and values as createMemberTypes, so the two
     * arrays handed to the union share no element.
     */
    static void createOriginalMemberTypes(Type[] origMemTypes) {
        int i = 0;
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(LlmFilterValue.value);
            origMemTypes[i++] = new BFiniteType("$anonType$LLM_FILTER$_0", "LLM_FILTER", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(NoFilterLiteral.value);
            origMemTypes[i++] = new BFiniteType("$anonType$NO_FILTER$_0", "NO_FILTER", valSet, 6);
        }
    }

}
