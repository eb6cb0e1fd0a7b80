/*
 * Lazily builds a two-member tuple type pairing a string with an immutable HttpTool. The HttpTool
 * member is expressed as the intersection of HttpTool and readonly, whose effective type is the
 * readonly HttpTool record. The tuple has no owning module, while the intersection belongs to the
 * ai module. get() constructs both on first use under the global type-initialization lock and then
 * returns the shared instance.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpTool;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HttpTool___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class StringHttpToolTuple {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BTupleType tupleType = new BTupleType("", null, 6, false, false);

    private StringHttpToolTuple(){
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

                memberTypes.add(PredefinedTypes.TYPE_STRING);

                // HttpTool.get() and the readonly record's get() both run while this thread holds
                // the lock and has initializing set. If either leads back to this class, it
                // receives the unfinished tuple rather than recursing.
                memberTypes.add(new BIntersectionType("", AiModule.aiModule, new Type[]{HttpTool.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058HttpTool___readonly_.get(), 6, true));

                tupleType.setMemberTypes(memberTypes, null);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return tupleType;
    }
}
