package ballerina.ai._1;

import ballerina.ai._1.constants.type_ref_types.ContextEntry;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Module functions of context.
 */
public class context {

    private context() {
    }

    /**
     * Default of Context.getWithType's targetType: the whole ContextEntry type, so the stored value
     * comes back as it is.
     */
    public static TypedescValue $Context_Context_getWithType_targetType(Strand __strand, BString key) {
        // The key does not enter into the default; each call gives a new typedesc of ContextEntry.
        return new TypedescValueImpl(ContextEntry.get());
    }
}
