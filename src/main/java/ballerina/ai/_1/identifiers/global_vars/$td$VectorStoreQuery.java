package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.VectorStoreQuery;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type VectorStoreQuery, created once at class load.
 */
public class $td$VectorStoreQuery {
    /**
     * Named vectorStoreQueryTypedesc, not v. The wrapped type comes from VectorStoreQuery.get() at
     * class load.
     */
    public static TypedescValue vectorStoreQueryTypedesc = new TypedescValueImpl(VectorStoreQuery.get());

    private $td$VectorStoreQuery() {
    }
}
