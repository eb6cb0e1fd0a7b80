// Stand-in for the crypto library module's hash functions (no registry serves the library modules).
package ballerina.crypto._2;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message digests over byte arrays, handed on to java.security.MessageDigest. Byte arrays are
 * byte[] values whose members are ints from 0 to 255.
 */
public final class crypto {
    private static final BArrayType BYTE_ARRAY = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false, 6);

    private crypto() {
    }

    /** SHA-256 of the input; 32 bytes. */
    public static ArrayValue hashSha256(Strand strand, ArrayValue input) {
        // This stub hashes only the input and takes no salt, unlike the crypto library's
        // hashSha256, which also accepts an optional salt.
        try {
            return fromBytes(MessageDigest.getInstance("SHA-256").digest(toBytes(input)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }

    /** The Java bytes of a byte[] value. */
    public static byte[] toBytes(ArrayValue array) {
        byte[] bytes = new byte[array.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) TypeChecker.anyToInt(array.get(i));
        }
        return bytes;
    }

    /** A byte[] value holding the given bytes. */
    public static ArrayValue fromBytes(byte[] bytes) {
        List<Object> members = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            members.add((long) (b & 0xff));
        }
        return ArrayValueImpl.of(BYTE_ARRAY, members);
    }
}
