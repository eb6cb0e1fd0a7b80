package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type Document, created once at class load.
 */
public class DocumentTypedesc {
    /**
     * Wraps Document.get() once, at class initialization, so the typedesc holds the type returned
     * at that moment.
     */
    public static TypedescValue typedesc = new TypedescValueImpl(Document.get());

    private DocumentTypedesc() {
    }
}
