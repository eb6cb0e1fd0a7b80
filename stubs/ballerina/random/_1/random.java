// Stand-in for the random library module's number generators (no registry serves the library modules).
package ballerina.random._1;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.security.SecureRandom;

/**
 * Random numbers from java.security.SecureRandom, so they are fit for PKCE verifiers and nonces.
 */
public final class random {
    private static final SecureRandom RANDOM = new SecureRandom();

    private random() {
    }

    /** A random int in [startRange, endRange), or an error when the range is empty. */
    public static Object createIntInRange(Strand strand, long startRange, long endRange) {
        if (startRange >= endRange) {
            return new ErrorValue(StringUtils.fromString("End range value must be greater than the start range value"));
        }
        return RANDOM.nextLong(startRange, endRange);
    }
}
