// Stand-in for the cache library module's CacheConfig typedesc (no registry serves the library modules).
package ballerina.cache._3.typedescs;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * typedesc of CacheConfig; instantiate builds the record from its field entries, filling the
 * defaults of fields not given.
 */
public class $CacheConfig extends TypedescValueImpl {
    public $CacheConfig(Type describingType) {
        super(describingType);
    }
}
