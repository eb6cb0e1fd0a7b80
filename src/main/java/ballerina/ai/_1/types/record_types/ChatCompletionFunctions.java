/*
 * Defines the ChatCompletionFunctions record type with a name, a description and a parameters map
 * of json values. Its get() follows the same locked, build-once pattern: fields are created on the
 * first call, no rest-field type is set, and loadAnnotations, passed to TypeInitializer, applies
 * annotation data and marks the type initialized. Unlike several sibling types, it has no defaults
 * and no nested record getters, so the build calls no other type's get().
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ChatCompletionFunctions {

  private ChatCompletionFunctions() {}

  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false
  ;
  public static void loadAnnotations(){
    AnnotationUtils.processAnnotations($annotation_data.annotationData,type);
    initialized = true;
    initializing = false;
  }

  public static final BRecordType type = new BRecordType("ChatCompletionFunctions",
    "ChatCompletionFunctions",
    AiModule.aiModule,
    1,
    true,
    6
  );

  public static BRecordType get(){
    if (initialized) {
      return type;
    } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      // Returns the unfinished type only to the thread currently building it.
      return type;
    }
    // fields are filled in lazily, once, under the global type lock
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      if(initialized){
        return type;
      }
      initializing = true;
      BRecordType t = type;
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      t.setFields(fields);
      t.restFieldType = null;
      TypeInitializer.loadTypeAnnotations(ChatCompletionFunctions::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  private static void addFields(LinkedHashMap fields){
    // name and description share one flag value, while parameters uses a different one.
    fields.put("name",new BField(PredefinedTypes.TYPE_STRING,"name",
      274877907201L
    ));
    fields.put("description",new BField(PredefinedTypes.TYPE_STRING,"description",
      274877907201L
    ));
    // The map's values are json, so parameters maps string keys to any json value.
    fields.put("parameters",new BField(new BMapType(PredefinedTypes.TYPE_JSON,false),"parameters",
      274877911041L
    ));

  }
}
