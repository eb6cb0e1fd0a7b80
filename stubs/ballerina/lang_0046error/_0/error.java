// Stand-in for the error language library's functions (no registry serves the language libraries).
package ballerina.lang_0046error._0;

import ballerina.lang_0046__internal._0.Values;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Error functions: message.
 */
public final class error {
    private error() {
    }

    /** The message the error was created with. */
    public static BString message(Strand strand, ErrorValue e) {
        return Values.messageOf(e);
    }
}
