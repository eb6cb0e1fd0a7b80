/*
 * Defines the BooleanSchema record type: a type field limited to one constant plus the shared
 * schema fields, with any extra fields typed anydata. Fields are filled once on the first get()
 * under the global TypeInitializer lock. loadAnnotations, handed to TypeInitializer, applies
 * annotation data and only then marks the type initialized. Compared with BaseTypeSchema, type is
 * narrowed to a single value, and properties and items are added as never-typed names.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.BooleanLiteral;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class BooleanSchema {

  private BooleanSchema() {}

  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false
  ;
  public static void loadAnnotations(){
    AnnotationUtils.processAnnotations($annotation_data.annotationData,type);
    initialized = true;
    initializing = false;
  }

  public static final BRecordType type = new BRecordType("BooleanSchema",
    "BooleanSchema",
    AiModule.aiModule,
    1,
    false,
    6
  );

  public static BRecordType get(){
    if (initialized) {
      return type;
    } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      // Same-thread reentry during the build returns the partially filled type instead of
      // rebuilding it, which matters because addFields calls XmlSchema.get() while the lock is
      // held.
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
      // Undeclared fields are accepted with type anydata.
      t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
      TypeInitializer.loadTypeAnnotations(BooleanSchema::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  private static void addFields(LinkedHashMap fields){
    // The finite type has one member, BooleanLiteral.value, so type can only take that value; it
    // is named $anonType$BOOLEAN$_0 with label BOOLEAN.
    Set<Object> enumFields = new LinkedHashSet<>();
    enumFields.add(BooleanLiteral.value);
    fields.put("type",new BField(new BFiniteType("$anonType$BOOLEAN$_0",
      "BOOLEAN",
      enumFields,
      6
    ),"type",
      274877907201L
    ));
    // properties, items and the anyOf, oneOf, allOf and not names are typed never, which has no
    // values, so a boolean schema cannot carry them.
    fields.put("properties",new BField(PredefinedTypes.TYPE_NEVER,"properties",
      274877911041L
    ));
    fields.put("items",new BField(PredefinedTypes.TYPE_NEVER,"items",
      274877911041L
    ));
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
    // Unlike the never-typed names, nullable, description and default take real values; default
    // accepts any json.
    fields.put("nullable",new BField(PredefinedTypes.TYPE_BOOLEAN,"nullable",
      274877911041L
    ));
    fields.put("xml",new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(),"xml",
      274877911041L
    ));
    fields.put("$ref",new BField(PredefinedTypes.TYPE_NEVER,"$ref",
      274877911041L
    ));

  }
}
