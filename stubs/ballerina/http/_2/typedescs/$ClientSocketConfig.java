// Stand-in for the HTTP library module's typedesc of ClientSocketConfig (no registry serves the library modules).
package ballerina.http._2.typedescs;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Describes the ClientSocketConfig record. Instantiating it builds a record value from the given entries, and
 * every field left out takes the module's default for it (the record type carries the default
 * functions).
 */
public class $ClientSocketConfig extends TypedescValueImpl {
    public $ClientSocketConfig(Type describingType) {
        super(describingType);
    }
}
