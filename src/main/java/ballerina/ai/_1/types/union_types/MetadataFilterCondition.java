/*
 * Defines the Ballerina union MetadataFilterCondition as two single-value finite types, one
 * holding OrConnector.text and one holding AndConstant.value. get builds the members lazily under
 * the shared TypeInitializer lock and records the same pair again as the original members. It then
 * registers loadAnnotations, and once that runs, typeChecked is set and later calls skip the lock.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.AndConstant;
import ballerina.ai.constants.strings.OrConnector;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class MetadataFilterCondition {

    public static final BUnionType type = new BUnionType("MetadataFilterCondition", AiModule.aiModule, 6, false, 8589934625L);

    /**
     * Set before the members are built and cleared by loadAnnotations; together with the
     * lock-owner test in get, it marks a same-thread lookup.
     */
    private static volatile boolean typeMutex = false;

    private static volatile boolean typeChecked = false;

    private MetadataFilterCondition() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        typeChecked = true;
        typeMutex = false;
    }

    public static BUnionType get() {
        if (typeChecked) {
            return type;
        }
        // A recursive lookup from the thread that is already initializing this type gets the partial type
        if (typeMutex && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check under the lock, so a thread that blocked while another finished the
            // build does not rebuild.
            if (!typeChecked) {
                typeMutex = true;
                BUnionType unionType = type;
                // Length 2 matches the two slots createMemberTypes writes; adding a connector
                // means enlarging both this array and the original one.
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                BUnionType original$unionType = type;
                Type[] original$memberTypes = new Type[2];
                createOriginalMemberTypes(original$memberTypes);
                original$unionType.setOriginalMemberTypes(original$memberTypes);
                TypeInitializer.loadTypeAnnotations(MetadataFilterCondition::loadAnnotations);
            }
        } finally {
            // Unlocked in finally so a failure while building members does not leave the global
            // type lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // Each member's value space is a one-element LinkedHashSet, so the OR member accepts only
        // OrConnector.text and the AND member only AndConstant.value.
        Set<Object> orValSpace = new LinkedHashSet<>();
        orValSpace.add(OrConnector.text);
        memberTypes[0] = new BFiniteType("$anonType$OR$_0", "OR", orValSpace, 6);
        Set<Object> andValSpace = new LinkedHashSet<>();
        andValSpace.add(AndConstant.value);
        memberTypes[1] = new BFiniteType("$anonType$AND$_0", "AND", andValSpace, 6);
    }

    static void createOriginalMemberTypes(Type[] original$memberTypes) {
        // Builds new sets and BFiniteType objects instead of reusing those from createMemberTypes,
        // with the same names, labels, values and index order.
        Set<Object> orValSpace = new LinkedHashSet<>();
        orValSpace.add(OrConnector.text);
        original$memberTypes[0] = new BFiniteType("$anonType$OR$_0", "OR", orValSpace, 6);
        Set<Object> andValSpace = new LinkedHashSet<>();
        andValSpace.add(AndConstant.value);
        original$memberTypes[1] = new BFiniteType("$anonType$AND$_0", "AND", andValSpace, 6);
    }
}
