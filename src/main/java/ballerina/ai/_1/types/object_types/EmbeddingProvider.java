/*
 * Describes the Ballerina client object type EmbeddingProvider with two remote methods. embed maps
 * one Chunk to the EmbeddingVectorUnion type, and batchEmbed maps a Chunk array to the
 * EmbeddingArrayOrErrorUnion type. get() fills in the eagerly created BClientType under the global
 * type-initialization lock, adding an empty field map, an empty resource-method list, the methods
 * and a type id set. loadAnnotations() then completes the type by marking it initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Chunk;
import ballerina.ai.constants.union_types.EmbeddingVectorUnion;
import ballerina.ai.constants.union_types.EmbeddingArrayOrErrorUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmbeddingProvider {

    private EmbeddingProvider() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Constructed as a BClientType although the field is declared as BObjectType; the cast in
     * get() that sets resource methods relies on this concrete class.
     */
    public static final BObjectType type = new BClientType("EmbeddingProvider", AiModule.module, 671154177);

    // Lazily fills in fields, methods and type ids under the global type-initialization lock
    public static BObjectType get() {
        if (initialized) {
            return EmbeddingProvider.type;
        }

        // Returning the shell here stops a same-thread lookup during the build from running the
        // build a second time.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return EmbeddingProvider.type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Rechecked under the lock, since a competing thread may have finished while this one
            // was blocked.
            if (initialized) {
                return EmbeddingProvider.type;
            }

            initializing = true;

            BObjectType self = EmbeddingProvider.type;
            Map<String, Field> fields = new LinkedHashMap<>();
            self.setFields(fields);

            ((BClientType) self).setResourceMethods(new ResourceMethodType[0]);
            // Two slots, matching indices 0 and 1 filled by
            // $populateEmbeddingProvider$attachedFunctions0.
            BMethodType[] methodArray = new BMethodType[2];
            EmbeddingProvider.$populateEmbeddingProvider$attachedFunctions0(methodArray);
            self.setMethods(methodArray);
            // Identifies the type by the name EmbeddingProvider within AiModule.
            BTypeIdSet typeIdSet = new BTypeIdSet();
            typeIdSet.add(AiModule.module, "EmbeddingProvider", true);
            self.setTypeIdSet(typeIdSet);
            TypeInitializer.loadTypeAnnotations(EmbeddingProvider::loadAnnotations);
            return EmbeddingProvider.type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    /**
     * Both entries are BRemoteMethodType rather than plain BMethodType, so they are registered as
     * remote methods of the client type; the array passed in must have at least two slots.
     */
    public static void $populateEmbeddingProvider$attachedFunctions0(BMethodType[] methodArray) {
        methodArray[0] = new BRemoteMethodType("embed", AiModule.module, EmbeddingProvider.type, new BFunctionType(
                AiModule.module, new Parameter[] { new Parameter("chunk", false, null, Chunk.get()) }, null,
                EmbeddingVectorUnion.get(), 536870944, ""),
        0x2000808d);
        methodArray[1] = new BRemoteMethodType("batchEmbed", AiModule.module, EmbeddingProvider.type, new BFunctionType(
                AiModule.module, new Parameter[] { new Parameter("chunks", false, null, ChunkArray.type) }, null,
                EmbeddingArrayOrErrorUnion.get(), 536870944, ""),
        0x2000808d);
    }

}
