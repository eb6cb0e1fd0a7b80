/*
 * Defines the BinaryDocument record type, whose fields are a single-constant type, a byte-array
 * content and a metadata record, plus a default for type. The same lock-guarded get() used by the
 * other record types fills fields and defaults once and sets no rest-field type. It then registers
 * loadAnnotations so annotation data is applied before the type counts as initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ByteArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.BinaryConstant;
import ballerina.ai._1.identifiers.global_vars.BinaryDocumentTypeDefault;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class BinaryDocument {

  private BinaryDocument() {}

  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false
  ;
  public static void loadAnnotations(){
    AnnotationUtils.processAnnotations($annotation_data.annotationData,type);
    initialized = true;
    initializing = false;
  }

  public static final BRecordType type = new BRecordType("BinaryDocument",
    "BinaryDocument",
    AiModule.aiModule,
    1,
    true,
    6
  );

  public static BRecordType get(){
    if (initialized) {
      return type;
    } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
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
      // Defaults are keyed by field name and set after the fields; only type has one here,
      // matching the field declared first.
      LinkedHashMap defaultValues = new LinkedHashMap<>();
      addDefaultValues(defaultValues);
      t.setDefaultValues(defaultValues);
      // null leaves no type for fields beyond the three declared.
      t.restFieldType = null;
      TypeInitializer.loadTypeAnnotations(BinaryDocument::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  private static void addFields(LinkedHashMap fields){
    // A one-element set makes a finite type whose only allowed value is BinaryConstant.value; this
    // finite type is given empty names.
    Set<Object> enumFields = new LinkedHashSet<>();
    enumFields.add(BinaryConstant.value);
    fields.put("type",new BField(new BFiniteType("",
      "",
      enumFields,
      6
    ),"type",
      274877906977L
    ));
    fields.put("content",new BField(ByteArray.arrayType,"content",
      274877907201L
    ));
    // Metadata.get() triggers that type's own lazy build while this thread holds the global lock.
    fields.put("metadata",new BField(ballerina.ai._1.constants.type_ref_types.Metadata.get(),"metadata",
      274877911041L
    ));

  }

  private static void addDefaultValues(LinkedHashMap defaultValues){
    // Supplies the value for type, which with a single allowed constant has only one valid choice.
    defaultValues.put("type",BinaryDocumentTypeDefault.defaultValue);
  }
}
