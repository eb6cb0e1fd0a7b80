/*
 * Defines the Ballerina union ParameterLocation as four single-value finite types, whose values
 * come from COOKIE, PathKey, HEADER and QueryLocationValue. get builds the member list and an
 * identical but separately allocated original member list under the shared TypeInitializer lock,
 * then registers loadAnnotations. The volatile flags typeMutex and typeChecked let the finished
 * type be returned without locking, and let a recursive lookup on the building thread see the
 * partial union.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.PathKey;
import ballerina.ai.constants.strings.QueryLocationValue;
import ballerina.ai._1.identifiers.constants.COOKIE;
import ballerina.ai._1.identifiers.constants.HEADER;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class ParameterLocation {

    /**
     * Created empty at class load; its four members exist only after get has run.
     */
    public static final BUnionType type = new BUnionType("ParameterLocation", AiModule.aiModule, 6, false, 8589934625L);

    /**
     * Raised before member construction and lowered only by loadAnnotations.
     */
    private static volatile boolean typeMutex = false;

    /**
     * Once loadAnnotations sets this, get returns immediately without touching the lock.
     */
    private static volatile boolean typeChecked = false;

    private ParameterLocation() {
    }

    /**
     * The callback that get hands to TypeInitializer; typeChecked flips only after annotation
     * processing finishes.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        typeChecked = true;
        typeMutex = false;
    }

    public static BUnionType get() {
        if (typeChecked) {
            return type;
        }
        // A recursive lookup from the thread that is already initializing this type gets the partial type
        if (typeMutex && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again inside the lock because another thread may have completed the type
            // while this one was blocked.
            if (!typeChecked) {
                typeMutex = true;
                BUnionType unionType = type;
                // Four slots for COOKIE, PATH, HEADER and QUERY; this length and the original
                // array's length must both change if a location is added.
                Type[] memberTypes = new Type[4];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                BUnionType original$unionType = type;
                Type[] original$memberTypes = new Type[4];
                createOriginalMemberTypes(original$memberTypes);
                original$unionType.setOriginalMemberTypes(original$memberTypes);
                TypeInitializer.loadTypeAnnotations(ParameterLocation::loadAnnotations);
            }
        } finally {
            // The finally block frees the global lock even if constructing a member throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Member order is COOKIE, PATH, HEADER, QUERY at indices 0 to 3, and createOriginalMemberTypes
     * repeats that order.
     */
    static void createMemberTypes(Type[] memberTypes) {
        Set<Object> cookieValSpace = new LinkedHashSet<>();
        // COOKIE and HEADER take their values from the identifiers constants package, while PATH
        // and QUERY come from the strings constants.
        cookieValSpace.add(COOKIE.value);
        memberTypes[0] = new BFiniteType("$anonType$COOKIE$_0", "COOKIE", cookieValSpace, 6);
        Set<Object> pathValSpace = new LinkedHashSet<>();
        pathValSpace.add(PathKey.value);
        memberTypes[1] = new BFiniteType("$anonType$PATH$_0", "PATH", pathValSpace, 6);
        Set<Object> headerValSpace = new LinkedHashSet<>();
        headerValSpace.add(HEADER.value);
        memberTypes[2] = new BFiniteType("$anonType$HEADER$_0", "HEADER", headerValSpace, 6);
        Set<Object> queryValSpace = new LinkedHashSet<>();
        // Each LinkedHashSet holds a single value, so the QUERY member accepts only
        // QueryLocationValue.value.
        queryValSpace.add(QueryLocationValue.value);
        memberTypes[3] = new BFiniteType("$anonType$QUERY$_0", "QUERY", queryValSpace, 6);
    }

    /**
     * Repeats createMemberTypes with new set and BFiniteType instances, so no object is shared
     * between the two member lists.
     */
    static void createOriginalMemberTypes(Type[] original$memberTypes) {
        Set<Object> cookieValSpace = new LinkedHashSet<>();
        cookieValSpace.add(COOKIE.value);
        original$memberTypes[0] = new BFiniteType("$anonType$COOKIE$_0", "COOKIE", cookieValSpace, 6);
        Set<Object> pathValSpace = new LinkedHashSet<>();
        pathValSpace.add(PathKey.value);
        original$memberTypes[1] = new BFiniteType("$anonType$PATH$_0", "PATH", pathValSpace, 6);
        Set<Object> headerValSpace = new LinkedHashSet<>();
        headerValSpace.add(HEADER.value);
        original$memberTypes[2] = new BFiniteType("$anonType$HEADER$_0", "HEADER", headerValSpace, 6);
        Set<Object> queryValSpace = new LinkedHashSet<>();
        queryValSpace.add(QueryLocationValue.value);
        original$memberTypes[3] = new BFiniteType("$anonType$QUERY$_0", "QUERY", queryValSpace, 6);
    }
}
