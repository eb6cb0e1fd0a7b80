/*
 * Describes the runtime object type for an in-memory vector store in the ai module. A static block
 * creates an empty BObjectType shell, and get() fills it once, under the runtime's global type
 * lock, with two fields, the init signatures, six method signatures and two type ids. addFields
 * and the attached-function populator run only inside that locked block, after `type` already
 * exists, so each method signature can name the owning type. The two volatile flags are shared by
 * get() and loadAnnotations, which ends the setup by processing annotations and marking the type
 * ready.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.VectorEntryArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.InMemoryVectorEntry;
import ballerina.ai._1.constants.type_ref_types.Vector;
import ballerina.ai._1.constants.type_ref_types.VectorMatch;
import ballerina.ai._1.constants.type_ref_types.VectorStoreQuery;
import ballerina.ai.constants.union_types.VectorMatchArrayOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.SimilarityMetricType;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class InMemoryVectorStore {

    /**
     * Becomes true only inside loadAnnotations, so the lock-free fast path in get() opens once
     * annotations have been processed, not merely once fields and methods are set.
     */
    private static volatile boolean initialized = false;
    /**
     * Set while the locked setup block runs and cleared by loadAnnotations; paired with the
     * lock-owner check, so only the thread doing the setup gets the half-built type.
     */
    private static volatile boolean initializing = false;

    private InMemoryVectorStore() {
    }

    /**
     * Handed to TypeInitializer.loadTypeAnnotations as the last setup step; it applies the
     * module's annotation data to the type and then flips both flags, so it must not run before
     * fields and methods are in place.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BObjectType type;

    public static BObjectType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call while this thread is initializing the type: return it as is to break reference loops.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Other threads block here until the thread doing the setup releases the lock, then
        // re-check initialized inside.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check under the lock: a thread that waited while another did the setup skips
            // it instead of replacing the fields and methods again.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> map = new LinkedHashMap<>();
                addFields(map);
                type.setFields(map);
                // Both the $init$ and init entries take one similarityMetric parameter marked as
                // having a default, whose value comes from the function named in the third
                // Parameter argument, and both return error or nil.
                type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, type,
                        new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("similarityMetric", true, "$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric", SimilarityMetricType.get())
                        }, null, ErrorOrNullUnion.get(), 536870944L, ""), 9L));
                type.setInitMethod(new BMethodType("init", AiModule.aiModule, type,
                        new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("similarityMetric", true, "$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric", SimilarityMetricType.get())
                        }, null, ErrorOrNullUnion.get(), 536870944L, ""), 536870921L));
                // The length must match the six slots the populator fills: a smaller array throws
                // ArrayIndexOutOfBoundsException there, and a larger one would hand null entries
                // to setMethods.
                BMethodType[] methodTypes = new BMethodType[6];
                $populateInMemoryVectorStore$attachedFunctions0(methodTypes);
                type.setMethods(methodTypes);
                BTypeIdSet typeIdSet = new BTypeIdSet();
                typeIdSet.add(AiModule.aiModule, "InMemoryVectorStore", true);
                // Adding the VectorStore id next to the type's own gives it both identities, so
                // type-id checks against VectorStore match this type.
                typeIdSet.add(AiModule.aiModule, "VectorStore", true);
                type.setTypeIdSet(typeIdSet);
                TypeInitializer.loadTypeAnnotations(InMemoryVectorStore::loadAnnotations);
            }
        } finally {
            // Released in finally so a failure during setup does not leave the global type lock
            // held and stall every other type's get().
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static {
        // Created at class load so `type` is never null, even for the re-entrant early return in
        // get(), which hands out this shell before it has fields or methods.
        type = new BObjectType("InMemoryVectorStore", AiModule.aiModule, 939524097L);
    }

    private static void addFields(LinkedHashMap<String, Field> map) {
        // entries is a table of InMemoryVectorEntry values keyed on their id field, given as the
        // single key name in the array.
        map.put("entries", new BField(new BTableType(InMemoryVectorEntry.get(), new String[]{
            "id"
            }, false), "entries", 274877907972L));
        map.put("similarityMetric", new BField(SimilarityMetricType.get(), "similarityMetric", 274877907972L));
    }

    /**
     * Fills indices 0 to 5 in order; add takes an array of vector entries and query takes a
     * VectorStoreQuery, returning a match array or an error.
     */
    public static void $populateInMemoryVectorStore$attachedFunctions0(BMethodType[] methodTypes) {
        methodTypes[0] = new BMethodType("add", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("entries", false, null, VectorEntryArray.arrayType)
            }, null, ErrorOrNullUnion.get(), 536870944L, ""), 536870925L);
        methodTypes[1] = new BMethodType("query", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("query", false, null, VectorStoreQuery.get())
            }, null, VectorMatchArrayOrErrorUnion.get(), 536870944L, ""), 536870925L);
        // getEntries takes a stream of VectorMatch values whose completion type is error or nil,
        // plus a topK int, and returns the same match-array-or-error union as query.
        methodTypes[2] = new BMethodType("getEntries", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("entryStream", false, null, new BStreamType(VectorMatch.get(), ErrorOrNullUnion.get())),
            new Parameter("topK", false, null, PredefinedTypes.TYPE_INT)
            }, null, VectorMatchArrayOrErrorUnion.get(), 536870944L, ""), 536871948L);
        // calculateSimilarity compares two Vector values and returns a float.
        methodTypes[3] = new BMethodType("calculateSimilarity", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("queryEmbedding", false, null, Vector.get()),
            new Parameter("entryEmbedding", false, null, Vector.get())
            }, null, PredefinedTypes.TYPE_FLOAT, 536870944L, ""), 536871948L);
        // delete accepts either a single string or an array, while deleteEntry takes exactly one
        // string id.
        methodTypes[4] = new BMethodType("delete", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("ids", false, null, StringOrArrayUnion.get())
            }, null, ErrorOrNullUnion.get(), 536870944L, ""), 536870925L);
        methodTypes[5] = new BMethodType("deleteEntry", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("id", false, null, PredefinedTypes.TYPE_STRING)
            }, null, ErrorOrNullUnion.get(), 536870944L, ""), 536871948L);
    }
}
