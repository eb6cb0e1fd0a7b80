/*
 * Defines the runtime union type HeaderStyle with a single member: a finite type holding only the
 * SimpleStyleConstant value. get() fills in the member lists under TypeInitializer's global lock
 * and hands annotation loading to TypeInitializer. loadAnnotations() ends initialization by
 * setting initialized and clearing initializing.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.SimpleStyleConstant;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class HeaderStyle {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        // Created with no members. Reading this public field directly, instead of through get(),
        // can yield a union whose member lists are not yet set.
        type = new BUnionType("HeaderStyle", AiModule.aiModule, 6, false, 8589934625L);
    }

    // Prevent instantiation of this class.
    private HeaderStyle() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);

        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is already initializing gets the partially built type.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Rechecked under the lock because a thread that waited may find initialization
                // already done.
                if (!initialized) {
                    initializing = true;
                    type.setMemberTypes(createMembers$HeaderStyle0());
                    type.setOriginalMemberTypes(createMembers$originalHeaderStyle0());
                    TypeInitializer.loadTypeAnnotations(HeaderStyle::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    /**
     * The set holds one element, so this one-member union admits only the SimpleStyleConstant
     * value.
     */
    static Type[] createMembers$HeaderStyle0() {
        Set<Object> simple = new LinkedHashSet<>();
        simple.add(SimpleStyleConstant.value);
        return new Type[]{
                new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simple, 6)
        };
    }

    /**
     * Builds a separate but equal one-member array for the original member list, with the same
     * name and value as createMembers$HeaderStyle0().
     */
    static Type[] createMembers$originalHeaderStyle0() {
        Set<Object> simple = new LinkedHashSet<>();
        simple.add(SimpleStyleConstant.value);
        return new Type[]{
                new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simple, 6)
        };
    }

}
