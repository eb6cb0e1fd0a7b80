// Stand-in for the JWT library module's [Header, Payload] tuple type (no registry serves the library modules).
package ballerina.jwt._2.types.tuple_types;

import ballerina.jwt._2.$_init;
import ballerina.jwt._2.constants.type_ref_types.Header;
import ballerina.jwt._2.constants.type_ref_types.Payload;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

/**
 * What decode returns: the JWT header and the JWT payload.
 */
public final class HeaderPayload {
    private static final BTupleType TYPE = new BTupleType("", $_init.$currentModule, 6, false, false);

    static {
        List<Type> members = new ArrayList<>();
        members.add(Header.get());
        members.add(Payload.get());
        TYPE.setMemberTypes(members, null);
        TYPE.setCyclic(false);
    }

    private HeaderPayload() {
    }

    public static BTupleType get() {
        return TYPE;
    }
}
