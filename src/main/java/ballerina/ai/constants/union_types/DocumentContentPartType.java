/*
 * Lazily builds the DocumentContentPart union type. The static block creates the union object
 * empty, and the first get() fills in its two members under the runtime's global
 * type-initialization lock. After that, every call returns the same object without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ImageContentPart;
import ballerina.ai._1.constants.type_ref_types.TextContentPart;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class DocumentContentPartType {

    private DocumentContentPartType() {}

    public static final BUnionType type;

    /**
     * Volatile so that a thread on the unlocked fast path that sees initialized as true also sees
     * the members written under the lock before it was set.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static BUnionType get(){
        if (initialized) return type;

        // a re-entrant call during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
        return type;

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again because another thread may have finished initialization between the
            // first check and acquiring the lock.
            if(initialized) return type;
            initializing = true;

            type.setMemberTypes(createMembers(new Type[2]));
            type.setOriginalMemberTypes(createOriginalMembers(new Type[2]));

            TypeInitializer.loadTypeAnnotations();

            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static{
        type = new BUnionType("DocumentContentPart", AiModule.aiModule, 6, false, 0L);
    }

    static Type[] createMembers(Type[] members){
        members[0] = TextContentPart.get();
        members[1] = ImageContentPart.get();
        return members;
    }

    static Type[] createOriginalMembers(Type[] members){
        members[0] = TextContentPart.get();
        members[1] = ImageContentPart.get();
        return members;
    }
}
