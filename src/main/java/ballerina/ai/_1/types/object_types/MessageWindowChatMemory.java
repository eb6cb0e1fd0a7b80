/*
 * Builds the runtime description of the MessageWindowChatMemory object type: three fields, an init
 * with one optional int size, and six methods. Three methods repeat Memory's get, update and
 * delete signatures, and the other three use a separate method flag value. Building follows the
 * once-only path used across these types. get() checks, locks and rechecks, then fills fields,
 * both init entries and the method array. Finally it lets loadAnnotations mark the type ready.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.MemoryChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai.constants.union_types.ArrayOrMemoryErrorUnion;
import ballerina.ai.constants.union_types.ChatMessageUnion;
import ballerina.ai.constants.union_types.MemoryErrorOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class MessageWindowChatMemory
{

  private MessageWindowChatMemory()
  {
  }

  /**
   * Set only from loadAnnotations; the volatile read in get() lets other threads see it without
   * locking.
   */
  private static volatile boolean typeInitialized;
  private static volatile boolean typeInitializing;
  /**
   * Eager, final instance that the method types below attach to as their parent.
   */
  public static final BObjectType type = new BObjectType("MessageWindowChatMemory", AiModule.aiModule, 805306385);

  //init annotations
  public static void loadAnnotations()
  {
    AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
    typeInitialized = true;
    typeInitializing = false;
  }

  public static BObjectType get()
  {
    if (typeInitialized)
    {
      return type;
    }
    // a re-entrant call while this thread is still building the type gets the partial type
    if (typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
    {
      return type;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try
    {
      // Rechecked under the lock because the build may have finished while this thread waited.
      if (typeInitialized)
      {
        return type;
      }
      typeInitializing = true;
      // The insertion order in addFields becomes the field order: size, sessions,
      // systemMessageSessions.
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      type.setFields(fields);
      // size is optional, and its value comes from the named default function when omitted. The
      // nil return type means this init declares no error result.
      BMethodType generatedInitMethod = new BMethodType("$init$",

                                                        AiModule.aiModule,
                                                        type,
                                                        new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("size", true, "$MessageWindowChatMemory_MessageWindowChatMemory_init_size", PredefinedTypes.TYPE_INT)}, null, PredefinedTypes.TYPE_NULL, 536870944L, ""),
                                                        9L);
      type.setGeneratedInitMethod(generatedInitMethod);
      // Keeps the same parameter list as the entry above; both are set on the type and must change
      // together.
      BMethodType initializerMethod = new BMethodType("init",

                                                      AiModule.aiModule,
                                                      type,
                                                      new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("size", true, "$MessageWindowChatMemory_MessageWindowChatMemory_init_size", PredefinedTypes.TYPE_INT)}, null, PredefinedTypes.TYPE_NULL, 536870944L, ""),
                                                      536870921L);
      type.setInitMethod(initializerMethod);
      // Six slots for the six methods the populate method writes; growing one without the other
      // overflows the array or leaves null entries.
      BMethodType[] attachedFunctions = new BMethodType[6];
      $populateMessageWindowChatMemory$attachedFunctions0(attachedFunctions);
      type.setMethods(attachedFunctions);
      TypeInitializer.loadTypeAnnotations(MessageWindowChatMemory::loadAnnotations);
    }
    finally
    {
      // Released in finally, so an exception during building does not keep the global lock held.
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  private static void addFields(LinkedHashMap fields)
  {
    // Each field name is written twice, as map key and as the BField name, and both copies must
    // match.
    fields.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877907972L));
    // sessions is a mutable map, since BMapType's second argument is its readonly flag and is
    // false here, with MemoryChatMessageArray values.
    fields.put("sessions", new BField(new BMapType(MemoryChatMessageArray.arrayType, false), "sessions", 274877907972L));
    // A second mutable map whose values are single MemoryChatSystemMessage entries rather than
    // lists.
    fields.put("systemMessageSessions", new BField(new BMapType(MemoryChatSystemMessage.get(), false), "systemMessageSessions", 274877907972L));
  }

  public static void $populateMessageWindowChatMemory$attachedFunctions0(BMethodType[] attachedFunctions)
  {
    // get, update and delete share one flag value and match Memory's parameter and result types.
    attachedFunctions[0] = new BMethodType("get",

                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING)}, null, ArrayOrMemoryErrorUnion.get(), 536870944L, ""),
                                           536870925L);
    attachedFunctions[1] = new BMethodType("update",

                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessageUnion.get())}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""),
                                           536870925L);
    // Takes exactly one ChatMessage, narrower than update's ChatMessageUnion.
    attachedFunctions[2] = new BMethodType("updateWithSingleMessage",

                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessage.get())}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""),
                                           536871948L);
    // Takes a ChatMessageArray instead of a single message, with the same MemoryErrorOrNullUnion
    // result.
    attachedFunctions[3] = new BMethodType("updateWithMessageBatch",

                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("messages", false, null, ChatMessageArray.arrayType)}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""),
                                           536871948L);
    attachedFunctions[4] = new BMethodType("delete",

                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING)}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""),
                                           536870925L);
    // Its result type is nil, so it declares no error for callers to handle.
    attachedFunctions[5] = new BMethodType("createSessionIfNotExist",

                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING)}, null, PredefinedTypes.TYPE_NULL, 536870944L, ""),
                                           536871948L);
  }
}
