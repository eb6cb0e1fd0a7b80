/*
 * Builds one empty map of any-typed values when the class loads, and makes it reachable through
 * two static fields that point to the same map.
 */
package ballerina.ai._1.identifiers.global_vars;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class AnnotationData {
    /**
     * The typedesc is instantiated with an empty entry array, so the map starts with no keys.
     */
    public static MapValue  annotationData =
            (MapValue) new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false))
                    .instantiate(new BMapInitialValueEntry[]{});
    /**
     * This field refers to the same map object as annotationData, so a change made through either
     * field shows in both.
     */
    public static MapValue value = annotationData;
    private AnnotationData() {
    }
}
