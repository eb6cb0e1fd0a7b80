// Stand-in for the crypto library module's TrustStore type reference (no registry serves the library modules).
package ballerina.crypto._2.constants.type_ref_types;

import ballerina.crypto._2.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Named reference to ballerina.crypto._2.types.record_types.TrustStore.
 */
public final class TrustStore {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("TrustStore", $_init.$currentModule, 6, false);

    static {
        TYPE.setReferredType(ballerina.crypto._2.types.record_types.TrustStore.get());
    }

    private TrustStore() {
    }

    public static BTypeReferenceType get() {
        return TYPE;
    }
}
