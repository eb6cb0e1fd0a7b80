// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.Map;

/** Attaches a module's annotation data to a type: the entry keyed by the type's name, if any. */
public final class AnnotationUtils {
    private AnnotationUtils() {
    }

    public static void processAnnotations(MapValue globalAnnotMap, Type type) {
        if (globalAnnotMap == null || !(type instanceof BType)) {
            return;
        }
        Object annots = globalAnnotMap.get(StringUtils.fromString(type.getName()));
        if (annots instanceof Map) {
            ((BType) type).setAnnotations((Map<?, ?>) annots);
        }
    }
}
