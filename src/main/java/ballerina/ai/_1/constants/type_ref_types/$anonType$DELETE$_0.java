/*
 * Lazily builds a finite type admitting only the HttpDeleteMethod string value, and publishes it
 * through a cached type reference. The first get() call takes the global type-initialization lock,
 * sets the referred type, and registers loadAnnotations with TypeInitializer. That callback
 * processes the module's annotation data for this reference and marks it initialized. The volatile
 * flags let later callers skip the lock and let the initializing thread re-enter without repeating
 * the build.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HttpDeleteMethod;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DELETE$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$DELETE$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$DELETE$_0() {
    }

    public static BTypeReferenceType get() {
        // Reading the volatile flag without the lock is enough once initialization has finished,
        // because the flag is written only after annotations are attached.
        if (initialized) {
            return typeReference;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeReference;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The check is repeated under the lock so that a thread that waited for the lock does
            // not rebuild a type another thread already finished.
            if (!initialized) {
                initializing = true;
                Set<Object> set = new LinkedHashSet<>();
                set.add(HttpDeleteMethod.value);
                typeReference.setReferredType(new BFiniteType("$anonType$DELETE$_0", "DELETE", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$DELETE$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeReference;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeReference);
        initialized = true;
        initializing = false;
    }
}
