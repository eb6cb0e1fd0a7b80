// Stand-in for the constraint library module's typedesc of its anonymous pattern record (no registry serves the library modules).
package ballerina.constraint._1.typedescs;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * typedesc of the record {| RegExp value; string message; |}; instantiate builds the record from
 * its value and message entries.
 */
public class $$anonType$pattern$StringConstraints$_0 extends TypedescValueImpl {
    public $$anonType$pattern$StringConstraints$_0(Type describingType) {
        super(describingType);
    }
}
