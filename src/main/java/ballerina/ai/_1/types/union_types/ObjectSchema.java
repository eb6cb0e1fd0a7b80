/*
 * Defines the Ballerina union ObjectSchema as the pair of types returned by ObjectSchemaType1.get
 * and ObjectSchemaType2.get. get builds it once under the shared TypeInitializer lock and then
 * registers loadAnnotations. Once loadAnnotations has run, typeChecked lets every later call
 * return without locking.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType1;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType2;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ObjectSchema {

    /**
     * Built with different constructor flags from the sibling unions in this package, but, like
     * them, without members until get runs.
     */
    public static final BUnionType type = new BUnionType("ObjectSchema", AiModule.aiModule, 6, true, 1L);

    /**
     * Marks an unfinished build; it is cleared only when loadAnnotations runs.
     */
    private static volatile boolean typeMutex = false;

    private static volatile boolean typeChecked = false;

    private ObjectSchema() {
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
            // Rechecked under the lock so two threads racing past the fast path build the members
            // only once.
            if (!typeChecked) {
                typeMutex = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                // If either member's get leads back here on this thread, it receives this union
                // before setMemberTypes has run.
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                BUnionType original$unionType = type;
                Type[] original$memberTypes = new Type[2];
                createOriginalMemberTypes(original$memberTypes);
                original$unionType.setOriginalMemberTypes(original$memberTypes);
                TypeInitializer.loadTypeAnnotations(ObjectSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // Index 0 is ObjectSchemaType1 and index 1 is ObjectSchemaType2; the original member list
        // uses the same order.
        memberTypes[0] = ObjectSchemaType1.get();
        memberTypes[1] = ObjectSchemaType2.get();
    }

    static void createOriginalMemberTypes(Type[] original$memberTypes) {
        original$memberTypes[0] = ObjectSchemaType1.get();
        original$memberTypes[1] = ObjectSchemaType2.get();
    }
}
