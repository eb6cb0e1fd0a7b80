/*
 * Builds the runtime object type for Retriever lazily, under the shared type-initialization lock.
 * The type has no fields, one method named retrieve, and a type id set holding the primary id
 * Retriever from this module. initialized is set only when loadAnnotations runs after
 * TypeInitializer is handed it.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.NullableMetadataFilters;
import ballerina.ai.constants.union_types.ArrayOrErrorUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Retriever {
  
  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false;
  
  private Retriever() {}
  
  public static final BObjectType type = new BObjectType(
  "Retriever",
  AiModule.aiModule,
  671088641L
  );
  
  public static void loadAnnotations() {
    AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
    initialized = true;
    initializing = false;
  }
  
  /**
   * Fast path once annotations are loaded, and an early return for a nested call on the thread
   * that holds the lock during the build. Every other caller waits on the lock and rechecks.
   */
  public static BObjectType get() {
    if (initialized) {
      return type;
    }
    // re-entrant call from the thread that is still building this type
    if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      return type;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      if (!initialized) {
        initializing = true;
        // An empty field map is set even though Retriever has no fields, so the field list is
        // assigned before methods are attached.
        Retriever.type.setFields(new LinkedHashMap<>());
        // Length 1 matches the single slot filled by $populateRetriever$attachedFunctions0. Both
        // must change together.
        BMethodType[] methods = new BMethodType[1];
        $populateRetriever$attachedFunctions0(methods);
        Retriever.type.setMethods(methods);
        BTypeIdSet typeIds = new BTypeIdSet();
        // Unlike Prompt, whose id comes from the object module, Retriever is registered under its
        // own name in the ai module.
        typeIds.add(AiModule.aiModule, "Retriever", true);
        Retriever.type.setTypeIdSet(typeIds);
        TypeInitializer.loadTypeAnnotations(Retriever::loadAnnotations);
      }
    }finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }
  
  public static void $populateRetriever$attachedFunctions0(BMethodType[] methods) {
    // retrieve requires a query string and an int maxLimit, and takes optional, possibly nil
    // metadata filters whose default comes from the named function. It returns an array or an
    // error.
    methods[0] = new BMethodType(
          "retrieve",
          AiModule.aiModule,
          Retriever.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("query", false, null, PredefinedTypes.TYPE_STRING), new Parameter("maxLimit", false, null, PredefinedTypes.TYPE_INT), new Parameter("filters", true, "$Retriever_Retriever_retrieve_filters", NullableMetadataFilters.get())},
          null,
          ArrayOrErrorUnion.get(),
          536870944L,
          ""
          ),
          536871053L
          );
  }
}
