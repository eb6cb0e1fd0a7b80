/*
 * Fills the named union Protocol in the http module with three singleton finite types, one for
 * each text constant in DtlsOption, TlsOption and SslOption. get() follows the shared pattern: a
 * volatile fast path, an early return for the thread already building, and a locked build. That
 * build sets members, original members and annotations before it marks the type ready. Each finite
 * type holds exactly one value, so a value matches the union only when it equals one of those
 * three constants.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.HttpModule;
import ballerina.ai.constants.strings.DtlsOption;
import ballerina.ai.constants.strings.SslOption;
import ballerina.ai.constants.strings.TlsOption;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class ProtocolType {
    private ProtocolType() {}

    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType protocolType =
            new BUnionType("Protocol", HttpModule.httpModule, 6, false, 8589934625L);

    public static BUnionType get() {
        if (initialized) {
            return protocolType;
        }
        // Re-entrant call while this thread is building the type: return it as built so far.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return protocolType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = protocolType;
                // Three slots, filled in the order DTLS, TLS, SSL. This size must equal the number
                // of slots each create method writes. Otherwise a slot stays null or the write
                // throws ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return protocolType;
    }

    static void createMemberTypes(Type[] types) {
        // A LinkedHashSet keeps insertion order, but each set here holds a single value, so the
        // order has no effect yet.
        Set<Object> dtlsValues = new LinkedHashSet<>();
        dtlsValues.add(DtlsOption.text);
        // The type name and the second string argument are the same literal, and each member uses
        // its own literal.
        types[0] =
                new BFiniteType("$anonType$DTLS$_0", "$anonType$DTLS$_0", dtlsValues, 6);
        Set<Object> tlsValues = new LinkedHashSet<>();
        tlsValues.add(TlsOption.text);
        types[1] =
                new BFiniteType("$anonType$TLS$_0", "$anonType$TLS$_0", tlsValues, 6);
        Set<Object> sslValues = new LinkedHashSet<>();
        sslValues.add(SslOption.text);
        types[2] =
                new BFiniteType("$anonType$SSL$_0", "$anonType$SSL$_0", sslValues, 6);
    }

    /**
     * Creates new finite types with the same names and values instead of reusing the member array,
     * so the two lists hold distinct objects.
     */
    static void createOriginalMemberTypes(Type[] types) {
        Set<Object> dtlsValues = new LinkedHashSet<>();
        dtlsValues.add(DtlsOption.text);
        types[0] =
                new BFiniteType("$anonType$DTLS$_0", "$anonType$DTLS$_0", dtlsValues, 6);
        Set<Object> tlsValues = new LinkedHashSet<>();
        tlsValues.add(TlsOption.text);
        types[1] =
                new BFiniteType("$anonType$TLS$_0", "$anonType$TLS$_0", tlsValues, 6);
        Set<Object> sslValues = new LinkedHashSet<>();
        sslValues.add(SslOption.text);
        types[2] =
                new BFiniteType("$anonType$SSL$_0", "$anonType$SSL$_0", sslValues, 6);
    }
}
