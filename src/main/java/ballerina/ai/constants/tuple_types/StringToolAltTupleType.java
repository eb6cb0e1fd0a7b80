/*
 * Lazily fills in a closed two-member tuple type in the AI module: a string followed by the Tool
 * type reference. The tuple object exists from class load, and get() sets its members once under
 * the runtime's global type-initializing lock, which also covers the nested Tool.get() call.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Tool;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class StringToolAltTupleType {
    private StringToolAltTupleType() {
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    /**
     * Public and created eagerly with an empty name, so direct field reads may observe it before
     * get() has set its members.
     */
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }
        // If Tool.get() or another nested call reaches here on the same thread, it gets the tuple
        // without members instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Read again under the lock because a competing thread may have finished setup first.
            if (initialized) {
                return tupleType;
            }
            initializing = true; 
            tupleType.setCyclic(false);
            List<Type> tupleTypes = new ArrayList<>();
            tupleTypes.add(PredefinedTypes.TYPE_STRING);
            tupleTypes.add(Tool.get());
            // A null rest type fixes the tuple at two members, so only a string paired with a Tool
            // value matches.
            tupleType.setMemberTypes(tupleTypes, null);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return tupleType;
    }
}
