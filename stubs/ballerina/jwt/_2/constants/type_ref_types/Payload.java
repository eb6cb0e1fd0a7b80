// Stand-in for the JWT library module's Payload type reference (no registry serves the library modules).
package ballerina.jwt._2.constants.type_ref_types;

import ballerina.jwt._2.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Named reference to ballerina.jwt._2.types.record_types.Payload.
 */
public final class Payload {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("Payload", $_init.$currentModule, 6, false);

    static {
        TYPE.setReferredType(ballerina.jwt._2.types.record_types.Payload.get());
    }

    private Payload() {
    }

    public static BTypeReferenceType get() {
        return TYPE;
    }
}
