/*
 * Builds, once and on demand, the runtime union type whose members are anydata, Document, the
 * Document array type, Chunk and the Chunk array type, and attaches a readonly intersection as its
 * immutable form. The union object exists from class load but has no members until get() fills it
 * under the runtime's global type-initializing lock. createMembers and createOriginalMembers
 * supply the two member arrays.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Chunk;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.array_types.DocumentArray;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChunkOrDataUnionType {

    private static volatile boolean initialized =  false;
    private static volatile boolean initializing =  false;

    /**
     * Created with no members, so reading this field before get() has run yields that empty union;
     * get() is the way to obtain a complete type.
     */
    public static final BUnionType chunkOrDataUnionType = new BUnionType("", AiModule.aiModule, 7, false, 0L);

    private ChunkOrDataUnionType() {
        
    }

    public static BUnionType get() {
        if (initialized) {
            return chunkOrDataUnionType;
        }
        // When the thread doing the setup re-enters, it gets the half-built union back instead of
        // recursing. This is what lets the immutable-type step below call get() on this very
        // class.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return chunkOrDataUnionType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType typeToModify = chunkOrDataUnionType;
                // Sized for the five slots, indices 0 to 4, that createMembers writes; a mismatch
                // throws ArrayIndexOutOfBoundsException or leaves a null member.
                Type[] unionMembers = new Type[5];
                createMembers(unionMembers);
                typeToModify.setMemberTypes(unionMembers);
                Type[] originalTypes = new Type[5];
                createOriginalMembers(originalTypes);
                typeToModify.setOriginalMemberTypes(originalTypes);
                ((Type) typeToModify).setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ChunkOrDataUnionType.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) ReadonlyDataUnion.get(), 7, true));
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return chunkOrDataUnionType;
    }

    static void createMembers(Type[] unionMembers) {
        unionMembers[0] = PredefinedTypes.TYPE_ANYDATA;
        unionMembers[1] = Document.get();
        unionMembers[2] = DocumentArray.arrayType;
        unionMembers[3] = Chunk.get();
        unionMembers[4] = ChunkArray.arrayType;
    }

    static void createOriginalMembers(Type[] originalTypes) {
        originalTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        originalTypes[1] = Document.get();
        originalTypes[2] = DocumentArray.arrayType;
        originalTypes[3] = Chunk.get();
        originalTypes[4] = ChunkArray.arrayType;
    }
}
