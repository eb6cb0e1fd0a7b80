// Stand-in for the constraint library module's StringConstraints typedesc (no registry serves the library modules).
package ballerina.constraint._1.typedescs;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * typedesc of StringConstraints; instantiate builds the record from its field entries.
 */
public class $StringConstraints extends TypedescValueImpl {
    public $StringConstraints(Type describingType) {
        super(describingType);
    }
}
