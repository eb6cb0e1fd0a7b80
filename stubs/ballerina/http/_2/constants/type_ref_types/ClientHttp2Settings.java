// Stand-in for the HTTP library module's ClientHttp2Settings type (no registry serves the library modules).
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Reference to the type of the HTTP/2 client settings.
 */
public class ClientHttp2Settings {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("ClientHttp2Settings", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ClientHttp2Settings() {
    }

    public static BTypeReferenceType get() {
        if (!initialized) {
            initialize();
        }
        return typeRef;
    }

    private static synchronized void initialize() {
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        typeRef.setReferredType(ballerina.http._2.types.record_types.ClientHttp2Settings.get());
        initialized = true;
        initializing = false;
    }
}
