/*
 * Builds the runtime object type for Prompt on first use, under the shared type-initialization
 * lock, with the same initialized/initializing handshake as the other object types. The type gets
 * two fields, strings and insertions, no methods, an immutable counterpart, and a type id set that
 * names RawTemplate from the object module. Annotation loading runs last and is what sets
 * initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.ChunkOrDataArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.modules.ObjectModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Prompt {
  
  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false;
  
  private Prompt() {}
  
  public static final BObjectType type = new BObjectType(
  "Prompt",
  AiModule.aiModule,
  1L
  );
  
  /**
   * Only this callback sets initialized, so get() keeps taking the lock until it has run.
   */
  public static void loadAnnotations() {
    AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
    initialized = true;
    initializing = false;
  }
  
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
        LinkedHashMap fields = new LinkedHashMap<>();
        addFields(fields);
        Prompt.type.setFields(fields);
        // Prompt declares no methods, and an empty array is set explicitly.
        Prompt.type.setMethods(new BMethodType[]{
          
        });
        // The readonly form is the intersection of the Prompt type reference with readonly, backed
        // by _ballerina_0047ai_00581_0058Prompt___readonly_. This lets an immutable value of this object be typed.
        Prompt.type.setImmutableType(new BIntersectionType(
          "",
          AiModule.aiModule,
          new Type[] {ballerina.ai._1.constants.type_ref_types.Prompt.get(), PredefinedTypes.TYPE_READONLY},
          _ballerina_0047ai_00581_0058Prompt___readonly_.get(),
          0,
          true
        ));
        // The id set holds one primary id, RawTemplate from the object module, and none named
        // Prompt. Type-id comparisons therefore see this object as RawTemplate.
        BTypeIdSet typeIds = new BTypeIdSet();
        typeIds.add(ObjectModule.objectModule, "RawTemplate", true);
        Prompt.type.setTypeIdSet(typeIds);
        TypeInitializer.loadTypeAnnotations(Prompt::loadAnnotations);
      }
    }finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }
  
  private static void addFields(java.util.LinkedHashMap fields) {
    // strings is typed as a readonly string array: the intersection of StringArray and readonly,
    // backed by ReadonlyStringArray. insertions uses ChunkOrDataArray with no readonly intersection.
    fields.put("strings", new BField(new BIntersectionType("", AiModule.aiModule, new Type[] {StringArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyStringArray.arrayType, 6, true), "strings", 274877906945L));
    // insertions holds chunks or data, with no readonly constraint on the array.
    fields.put("insertions", new BField(ChunkOrDataArray.arrayType, "insertions", 274877906945L));
  }
}
