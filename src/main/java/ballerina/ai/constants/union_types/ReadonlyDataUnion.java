/*
 * Lazily builds a five-member ai-module union in which every member is an intersection with
 * readonly: anydata, Document, Document array, Chunk and Chunk array. Each intersection lists its
 * source type and readonly as constituents and points to a prebuilt read-only type as its
 * effective type. For anydata that is the runtime's readonly anydata; for Document it is the
 * generated read-only Document record. get fills both member arrays once under the global
 * type-initializing lock, then serves the finished type without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.array_types.DocumentArray;
import ballerina.ai.constants.array_types.ReadonlyChunkArray;
import ballerina.ai.constants.array_types.ReadonlyDocumentArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Chunk;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Chunk___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Document___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyDataUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 32L);


    private ReadonlyDataUnion() {}

    public static BUnionType get() {
        if (initialized) {
    		return type;
    	}
    	// Re-entrant call while this type is being initialized
    	if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
    		return type;
    	}
    	TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    	try {
    		if (initialized) {
    			return type;
    		}
    		initializing = true;
    		// The five slots match the five writes in createMembers at indices 0 to 4; a shorter
    		// array would throw ArrayIndexOutOfBoundsException.
    		Type[] members = new Type[5];
    		createMembers(members);
    		type.setMemberTypes(members);
            Type[] originalMembers = new Type[5];
    		createOriginalMembers(originalMembers);
    		type.setOriginalMemberTypes(originalMembers);
    		// Annotations load only after both member arrays are set.
    		TypeInitializer.loadTypeAnnotations();

    		// initialized is set last, so fast-path readers see all five members.
    		initialized = true;
    		initializing = false;
    		return type;
    	} finally {
    		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    	}
    }

    /**
     * The index order is anydata 0, Document 1, Document array 2, Chunk 3, Chunk array 4.
     * createOriginalMembers writes the same order, so the two lists line up.
     */
    static void createMembers(Type[] members) {
        Type[] anydataTypes = new Type[2];
        // Only the anydata member uses a built-in runtime effective type; the other four use
        // generated read-only types.
        anydataTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        anydataTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[0] = new BIntersectionType("", AiModule.aiModule, anydataTypes,
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
        Type[] documentTypes = new Type[2];
        documentTypes[0] = Document.get();
        documentTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[1] = new BIntersectionType("", AiModule.aiModule, documentTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058Document___readonly_.get(), 6, true);
        Type[] documentArrayTypes = new Type[2];
        // Both array types are read from their static type field, while Document and Chunk are
        // obtained through get.
        documentArrayTypes[0] = DocumentArray.type;
        documentArrayTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[2] = new BIntersectionType("", AiModule.aiModule, documentArrayTypes,
                (IntersectableReferenceType) ReadonlyDocumentArray.type, 6, true);
        Type[] chunkTypes = new Type[2];
        chunkTypes[0] = Chunk.get();
        chunkTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[3] = new BIntersectionType("", AiModule.aiModule, chunkTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058Chunk___readonly_.get(), 6, true);
        Type[] chunkArrayTypes = new Type[2];
        chunkArrayTypes[0] = ChunkArray.type;
        chunkArrayTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[4] = new BIntersectionType("", AiModule.aiModule, chunkArrayTypes,
                (IntersectableReferenceType) ReadonlyChunkArray.type, 6, true);
    }

    /**
     * Builds fresh intersection objects with the same constituents and effective types as
     * createMembers, so each original entry matches the member at the same index.
     */
    static void createOriginalMembers(Type[] members) {
        Type[] anydataTypes = new Type[2];
        anydataTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        anydataTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[0] = new BIntersectionType("", AiModule.aiModule, anydataTypes,
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
        Type[] documentTypes = new Type[2];
        documentTypes[0] = Document.get();
        documentTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[1] = new BIntersectionType("", AiModule.aiModule, documentTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058Document___readonly_.get(), 6, true);
        Type[] documentArrayTypes = new Type[2];
        documentArrayTypes[0] = DocumentArray.type;
        documentArrayTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[2] = new BIntersectionType("", AiModule.aiModule, documentArrayTypes,
                (IntersectableReferenceType) ReadonlyDocumentArray.type, 6, true);
        Type[] chunkTypes = new Type[2];
        chunkTypes[0] = Chunk.get();
        chunkTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[3] = new BIntersectionType("", AiModule.aiModule, chunkTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058Chunk___readonly_.get(), 6, true);
        Type[] chunkArrayTypes = new Type[2];
        chunkArrayTypes[0] = ChunkArray.type;
        chunkArrayTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[4] = new BIntersectionType("", AiModule.aiModule, chunkArrayTypes,
                (IntersectableReferenceType) ReadonlyChunkArray.type, 6, true);
    }
}
