/*
 * get() builds a finite type with one member and sets it as the referred type of a reference
 * object that already exists when the class loads. It then hands loadAnnotations to
 * TypeInitializer. That callback applies the module's annotation data and sets the flags that let
 * later calls skip the lock.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.LessThanOperatorConstant;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the type reference for the singleton type of the constant LESS_THAN, whose only member is
 * LessThanOperatorConstant.value, built once on first use under the global type lock.
 */
public class $anonType$LESS_THAN$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * This object exists before any build, so every get() returns this same instance, even while
     * its referred type is still being filled in.
     */
    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$LESS_THAN$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$LESS_THAN$_0() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return typeReference;
        }
        // This lets a nested lookup on the building thread return at once instead of repeating the
        // build. The type it returns may not carry its annotations yet.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeReference;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The flag is checked again under the lock because another thread may have finished
            // the build while this one waited.
            if (!initialized) {
                initializing = true;
                Set<Object> set = new LinkedHashSet<>();
                set.add(LessThanOperatorConstant.value);
                typeReference.setReferredType(new BFiniteType("$anonType$LESS_THAN$_0", "LESS_THAN", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$LESS_THAN$_0::loadAnnotations);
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
