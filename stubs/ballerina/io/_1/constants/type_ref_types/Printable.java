// Stand-in for the io library module's Printable type reference (no registry serves the library modules).
package ballerina.io._1.constants.type_ref_types;

import ballerina.io._1.$_init;
import ballerina.io._1.types.union_types.PrintableUnion;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * io:Printable, a named reference to the union of any and error.
 */
public final class Printable {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("Printable", $_init.$currentModule, 0, false);

    static {
        TYPE.setReferredType(PrintableUnion.get());
    }

    private Printable() {
    }

    public static BTypeReferenceType get() {
        return TYPE;
    }
}
