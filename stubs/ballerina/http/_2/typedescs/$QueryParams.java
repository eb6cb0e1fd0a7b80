// Stand-in for the HTTP library module's typedesc of QueryParams (no registry serves the library modules).
package ballerina.http._2.typedescs;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Describes the QueryParams record. Instantiating it builds a record value from the given entries, and
 * every field left out takes the module's default for it (the record type carries the default
 * functions).
 */
public class $QueryParams extends TypedescValueImpl {
    public $QueryParams(Type describingType) {
        super(describingType);
    }
}
