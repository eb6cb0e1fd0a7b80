// Stand-in for the io library module's Printable union (no registry serves the library modules).
package ballerina.io._1.types.union_types;

import ballerina.io._1.$_init;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * What the print functions accept: any value or an error.
 */
public final class PrintableUnion {
    private static final BUnionType TYPE = new BUnionType("Printable", $_init.$currentModule, 0, false, 0L);

    static {
        Type[] members = new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR};
        TYPE.setMemberTypes(members);
        TYPE.setOriginalMemberTypes(members);
    }

    private PrintableUnion() {
    }

    public static BUnionType get() {
        return TYPE;
    }
}
