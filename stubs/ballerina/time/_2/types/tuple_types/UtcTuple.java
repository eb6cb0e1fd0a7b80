// Stand-in for the time library module's Utc shape, a read-only [int, decimal] tuple (no registry serves the library modules).
package ballerina.time._2.types.tuple_types;

import ballerina.time._2.$_init;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

/**
 * The tuple behind time:Utc: whole seconds since the epoch, then the fraction of a second.
 */
public final class UtcTuple {
    private static final BTupleType TYPE = new BTupleType("Utc", $_init.$currentModule, 6, false, true);

    static {
        List<Type> members = new ArrayList<>();
        members.add(PredefinedTypes.TYPE_INT);
        members.add(PredefinedTypes.TYPE_DECIMAL);
        TYPE.setMemberTypes(members, null);
        TYPE.setCyclic(false);
    }

    private UtcTuple() {
    }

    public static BTupleType get() {
        return TYPE;
    }
}
