/*
 * On the first get(), builds a tuple type with the same shape as ConversationThreadReadonlyTuple:
 * one member, the intersection of ConversationThread and readonly, and no rest type. This class
 * keeps its own tuple and intersection instances. Code comparing the two classes' types by
 * identity sees different objects, even though both describe the same values.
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

public class ConversationThreadReadonlyTupleAlt {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

    private ConversationThreadReadonlyTupleAlt(){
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
            if (!initialized) {
                initializing = true;

                tupleType.setCyclic(false);
                List<Type> memberTypes = new ArrayList<>();

                // A new intersection instance is built here, not shared with the sibling tuple;
                // the cast requires _ballerina_0047ai_00581_0058ConversationThread___readonly_ to be an
                // IntersectableReferenceType.
                memberTypes.add(new BIntersectionType("", AiModule.aiModule, new Type[]{ConversationThread.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ConversationThread___readonly_.get(), 0, true));

                tupleType.setMemberTypes(memberTypes, null);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                // Cleared only on success, so after a failure it stays true. The guard above also
                // needs the lock to be held by this thread, so a later call still goes on to retry
                // construction.
                initializing = false;
            }
        } finally {
            // Released in finally so that an exception from a member lookup does not leave the
            // global lock held. In that case initialized stays false and the next get() tries
            // again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return tupleType;
    }
}
