/*
 * Lazily builds a one-member tuple type whose only member is the intersection of
 * ConversationThread with readonly. Its values are single-element lists holding an immutable
 * conversation thread. get() resolves ConversationThread and its readonly record before building
 * the intersection. It then publishes the finished tuple through the volatile initialized flag.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ConversationThread;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ConversationThread___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class ConversationThreadReadonlyTuple {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

    private ConversationThreadReadonlyTuple(){
    }

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after taking the lock because another thread may have finished
            // initialization while this one waited. Without it the member list would be built and
            // set a second time.
            if (!initialized) {
                initializing = true;

                tupleType.setCyclic(false);
                List<Type> memberTypes = new ArrayList<>();

                // The intersection ConversationThread & readonly resolves to
                // _ballerina_0047ai_00581_0058ConversationThread___readonly_; the cast requires that type to be an
                // IntersectableReferenceType.
                memberTypes.add(new BIntersectionType("", AiModule.aiModule, new Type[]{ConversationThread.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ConversationThread___readonly_.get(), 0, true));

                // A null rest type keeps the length at exactly one.
                tupleType.setMemberTypes(memberTypes, null);

                TypeInitializer.loadTypeAnnotations();
                // Written last, after annotations are loaded, so a thread on the lock-free fast
                // path never gets a tuple whose members are not yet set. Because the flag is
                // volatile, the earlier writes are visible to that thread.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return tupleType;
    }
}
