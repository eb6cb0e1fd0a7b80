/*
 * Defines the ChatAssistantMessage record type, whose role is fixed to one constant and whose
 * content and toolCalls carry defaults. The first get() takes the global TypeInitializer lock,
 * fills fields and defaults, and sets no rest-field type. It also attaches an immutable form built
 * as the intersection of this record with readonly, then registers loadAnnotations, which applies
 * annotation data and sets initialized. Later calls return the same object without locking.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.ArrayOrNullType;
import ballerina.ai._1.identifiers.global_vars.ChatAssistantMessageContentDefault;
import ballerina.ai._1.identifiers.global_vars.ChatAssistantMessageToolCallsDefault;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ChatAssistantMessage {

  private ChatAssistantMessage() {}

  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false
  ;
  public static void loadAnnotations(){
    AnnotationUtils.processAnnotations($annotation_data.annotationData,type);
    initialized = true;
    initializing = false;
  }

  public static final BRecordType type = new BRecordType("ChatAssistantMessage",
    "ChatAssistantMessage",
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
      LinkedHashMap defaultValues = new LinkedHashMap<>();
      addDefaultValues(defaultValues);
      t.setDefaultValues(defaultValues);
      t.restFieldType = null;
      // Both type_ref_types.ChatAssistantMessage.get() and the readonly class's get() run while
      // initializing is true and this thread holds the lock, so if either leads back to this get()
      // it returns the half-built type instead of recursing.
      t.setImmutableType(new BIntersectionType("",
        AiModule.aiModule,
        new Type[]{ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage.get(),PredefinedTypes.TYPE_READONLY},
        _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(),
        6,
        true
      ));
      TypeInitializer.loadTypeAnnotations(ChatAssistantMessage::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  private static void addFields(LinkedHashMap fields){
    Set<Object> enumFields = new LinkedHashSet<>();
    enumFields.add(AssistantRole.value);
    // role accepts only AssistantRole.value, the sole member of this finite type.
    fields.put("role",new BField(new BFiniteType("$anonType$ASSISTANT$_0",
      "ASSISTANT",
      enumFields,
      6
    ),"role",
      274877907201L
    ));
    // content and toolCalls are unions that include nil, and they share a flag value distinct from
    // role and name; both get defaults below.
    fields.put("content",new BField(StringOrNullType.get(),"content",
      274877906945L
    ));
    fields.put("name",new BField(PredefinedTypes.TYPE_STRING,"name",
      274877911041L
    ));
    fields.put("toolCalls",new BField(ArrayOrNullType.get(),"toolCalls",
      274877906945L
    ));

  }

  /**
   * Only two of the four fields get defaults; role and name have none.
   */
  private static void addDefaultValues(LinkedHashMap defaultValues){
    defaultValues.put("toolCalls",ChatAssistantMessageToolCallsDefault.defaultValue);
    defaultValues.put("content",ChatAssistantMessageContentDefault.defaultValue);
  }
}
