/*
 * Builds the runtime record type for BaseTypeSchema. The BRecordType object is created eagerly,
 * but its fields and rest-field type are set only on the first get(). That call takes the global
 * TypeInitializer lock, fills an ordered field map, and hands loadAnnotations to TypeInitializer
 * so annotation data is applied and the type is marked initialized. Extra fields beyond the
 * declared ones are typed anydata, while anyOf, oneOf, allOf, not and $ref are typed never.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class BaseTypeSchema {

  private BaseTypeSchema() {}

  /**
   * Both flags are volatile so get() can read them without the lock; initialized turns true only
   * inside loadAnnotations, and initializing marks a build in progress on the lock-holding thread.
   */
  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false
  ;
  public static void loadAnnotations(){
    AnnotationUtils.processAnnotations($annotation_data.annotationData,type);
    initialized = true;
    initializing = false;
  }

  public static final BRecordType type = new BRecordType("BaseTypeSchema",
    "BaseTypeSchema",
    AiModule.aiModule,
    1,
    false,
    6
  );

  public static BRecordType get(){
    if (initialized) {
      return type;
    } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      // A get() reached again from inside the build on the same thread returns the half-filled
      // type; without this, the reentrant lock would let it rebuild the fields and recurse without
      // end.
      return type;
    }
    // fields are filled in lazily, once, under the global type lock
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      // Re-checked under the lock because another thread may have finished the build while this
      // one waited.
      if(initialized){
        return type;
      }
      initializing = true;
      BRecordType t = type;
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      t.setFields(fields);
      // Fields not declared above may still appear, typed as anydata.
      t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
      TypeInitializer.loadTypeAnnotations(BaseTypeSchema::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  private static void addFields(LinkedHashMap fields){
    fields.put("type",new BField(PredefinedTypes.TYPE_STRING,"type",
      274877907201L
    ));
    // never has no values, so anyOf, oneOf, allOf, not and $ref can hold nothing in this schema.
    fields.put("anyOf",new BField(PredefinedTypes.TYPE_NEVER,"anyOf",
      274877911041L
    ));
    fields.put("oneOf",new BField(PredefinedTypes.TYPE_NEVER,"oneOf",
      274877911041L
    ));
    fields.put("allOf",new BField(PredefinedTypes.TYPE_NEVER,"allOf",
      274877911041L
    ));
    fields.put("not",new BField(PredefinedTypes.TYPE_NEVER,"not",
      274877911041L
    ));
    fields.put("description",new BField(PredefinedTypes.TYPE_STRING,"description",
      274877911041L
    ));
    fields.put("default",new BField(PredefinedTypes.TYPE_JSON,"default",
      274877911041L
    ));
    fields.put("nullable",new BField(PredefinedTypes.TYPE_BOOLEAN,"nullable",
      274877911041L
    ));
    // XmlSchema.get() runs its own lazy build here, under the same global lock this thread already
    // holds.
    fields.put("xml",new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(),"xml",
      274877911041L
    ));
    fields.put("$ref",new BField(PredefinedTypes.TYPE_NEVER,"$ref",
      274877911041L
    ));

  }
}
