/*
 * Builds the runtime union type VectorStoreQueryMode from three single-value finite types holding
 * the HYBRID, SPARSE and DENSE constants. The union is created empty at class load. get() fills
 * its member and original member lists once under the global type-initializing lock, then
 * registers loadAnnotations, which applies the annotation data and sets loaded. Later get() calls
 * return the shared instance without locking.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.constants.DENSE;
import ballerina.ai._1.identifiers.constants.HYBRID;
import ballerina.ai._1.identifiers.constants.SPARSE;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class VectorStoreQueryMode {

    private VectorStoreQueryMode() {

    }

    /**
     * These flags are volatile so that threads reading them outside the lock see the latest
     * values. loading stays true from the start of a build until loadAnnotations clears it.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        loaded = true;
        loading = false;
    }

    public static final BUnionType type = new BUnionType("VectorStoreQueryMode", AiModule.aiModule,  6, false, 8589934625l);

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
                BUnionType type = VectorStoreQueryMode.type;
                // Three slots, matching the three blocks in createMemberTypes. The original member
                // array below must have the same size and order.
                Type[] memTypes = new Type[3];
                createMemberTypes(memTypes);
                type.setMemberTypes(memTypes);
                Type[] origMemTypes = new Type[3];
                createOriginalMemberTypes(origMemTypes);
                type.setOriginalMemberTypes(origMemTypes);
                TypeInitializer.loadTypeAnnotations(VectorStoreQueryMode::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Fills the slots in the order 0 HYBRID, 1 SPARSE, 2 DENSE. Each block makes a new one-element
     * set from the named constant's value, so each member matches exactly that value.
     */
    static void createMemberTypes(Type[] memTypes) {
        int i = 0;
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(HYBRID.value);
            memTypes[i++] = new BFiniteType("$anonType$HYBRID$_0", "HYBRID", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(SPARSE.value);
            memTypes[i++] = new BFiniteType("$anonType$SPARSE$_0", "SPARSE", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(DENSE.value);
            memTypes[i++] = new BFiniteType("$anonType$DENSE$_0", "DENSE", valSet, 6);
        }
    }

    /**
     * Uses the same names, values and order as createMemberTypes but creates new BFiniteType
     * objects, so the member and original member arrays share no element.
     */
    static void createOriginalMemberTypes(Type[] origMemTypes) {
        int i = 0;
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(HYBRID.value);
            origMemTypes[i++] = new BFiniteType("$anonType$HYBRID$_0", "HYBRID", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(SPARSE.value);
            origMemTypes[i++] = new BFiniteType("$anonType$SPARSE$_0", "SPARSE", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(DENSE.value);
            origMemTypes[i++] = new BFiniteType("$anonType$DENSE$_0", "DENSE", valSet, 6);
        }
    }

}
