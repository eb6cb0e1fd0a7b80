/*
 * Builds on first request the union type named CertValidationType in the HTTP module. Its two
 * members are single-value finite types, one holding OcspStaplingOption.text and one holding
 * OcspCrlOption.text. The union object exists from class load, and get() installs its member and
 * original-member arrays under the shared type-initializing lock before flagging it ready.
 * createMembers and createOriginalMembers each build fresh finite-type objects, so the two arrays
 * hold equal but separate members.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.HttpModule;
import ballerina.ai.constants.strings.OcspStaplingOption;
import ballerina.ai.constants.strings.OcspCrlOption;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class CertValidationType {

    /**
     * Written after both arrays are installed. Being volatile, a thread that reads true on the
     * fast path also sees the members set before that write.
     */
    private static volatile boolean initialized = false;

    /**
     * Raised when a build starts and lowered when it completes, so a nested get() from the
     * building thread can return early.
     */
    private static volatile boolean initializing = false;

    /**
     * Receives no members from this constructor; get() supplies them. Code that reads this field
     * directly, instead of through get(), can see it before its members are set.
     */
    public static final BUnionType type =
            new BUnionType("CertValidationType", HttpModule.httpModule, 6, false, 8589934625L);

    private CertValidationType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entry from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                Type[] members = new Type[2];
                createMembers(members);
                t.setMemberTypes(members);
                Type[] originalMembers = new Type[2];
                createOriginalMembers(originalMembers);
                t.setOriginalMemberTypes(originalMembers);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Unlocking in finally keeps the lock from staying held when building the members
            // throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] type) {
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(OcspStaplingOption.text);
                // Both name arguments are the same anonymous string here. The value set has one
                // entry, so this finite type admits exactly OcspStaplingOption.text.
                type[0] = new BFiniteType("$anonType$OCSP_STAPLING$_0", "$anonType$OCSP_STAPLING$_0", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(OcspCrlOption.text);
                type[1] = new BFiniteType("$anonType$OCSP_CRL$_0", "$anonType$OCSP_CRL$_0", valueSpace, 6);
            }
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(OcspStaplingOption.text);
                type[0] = new BFiniteType("$anonType$OCSP_STAPLING$_0", "$anonType$OCSP_STAPLING$_0", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(OcspCrlOption.text);
                type[1] = new BFiniteType("$anonType$OCSP_CRL$_0", "$anonType$OCSP_CRL$_0", valueSpace, 6);
            }
        }
    }
}
