// Stand-in for the time library module's Utc type reference (no registry serves the library modules).
package ballerina.time._2.constants.type_ref_types;

import ballerina.time._2.$_init;
import ballerina.time._2.types.tuple_types.UtcTuple;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * time:Utc, a named reference to the read-only [int, decimal] tuple of epoch seconds and the
 * fraction of a second.
 */
public final class Utc {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("Utc", $_init.$currentModule, 6, true);

    static {
        TYPE.setReferredType(UtcTuple.get());
    }

    private Utc() {
    }

    public static BTypeReferenceType get() {
        return TYPE;
    }
}
