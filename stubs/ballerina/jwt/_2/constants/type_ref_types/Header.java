// Stand-in for the JWT library module's Header type reference (no registry serves the library modules).
package ballerina.jwt._2.constants.type_ref_types;

import ballerina.jwt._2.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Named reference to ballerina.jwt._2.types.record_types.Header.
 */
public final class Header {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("Header", $_init.$currentModule, 6, false);

    static {
        TYPE.setReferredType(ballerina.jwt._2.types.record_types.Header.get());
    }

    private Header() {
    }

    public static BTypeReferenceType get() {
        return TYPE;
    }
}
