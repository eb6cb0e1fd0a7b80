package ballerina.ai._1.identifiers.global_vars;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * The module's annotation data under the name the type holders use. It is the same map that
 * AnnotationData holds, so annotations stored through either name are seen through both.
 */
public class $annotation_data {
    /**
     * Read once at class load. A later reassignment of AnnotationData.annotationData is not
     * reflected here; only changes inside the map are.
     */
    public static MapValue annotationData = AnnotationData.annotationData;
    public static MapValue $annotationData = annotationData;
    public static MapValue annotations = annotationData;

    private $annotation_data() {
    }
}
