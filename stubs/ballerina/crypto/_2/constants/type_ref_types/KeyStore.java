// Stand-in for the crypto library module's KeyStore type reference (no registry serves the library modules).
package ballerina.crypto._2.constants.type_ref_types;

import ballerina.crypto._2.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Named reference to ballerina.crypto._2.types.record_types.KeyStore.
 */
public final class KeyStore {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("KeyStore", $_init.$currentModule, 6, false);

    static {
        TYPE.setReferredType(ballerina.crypto._2.types.record_types.KeyStore.get());
    }

    private KeyStore() {
    }

    public static BTypeReferenceType get() {
        return TYPE;
    }
}
