/*
 * Builds on first request an unnamed AI-module union of the types returned by Header.get() and
 * Reference.get(). get() installs member and original-member arrays with identical contents under
 * the global type-initializing lock. Both getters run while this thread holds that lock, and each
 * create method calls them again, so each getter is called twice per build.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Header;
import ballerina.ai._1.constants.type_ref_types.Reference;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class HeaderOrReferenceType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type =
            new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private HeaderOrReferenceType() {
    }

    /**
     * Follows the check, lock, re-check and build sequence. A nested call into this getter from
     * one of the member getters on the same thread takes the early return and gets the union
     * before its members are set.
     */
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
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] type) {
        {
            // Header sits at index 0 and Reference at index 1 in both arrays.
            type[0] = Header.get();
        }
        {
            type[1] = Reference.get();
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            type[0] = Header.get();
        }
        {
            type[1] = Reference.get();
        }
    }
}
