/*
 * Builds the runtime object type for OpenApiSpecVisitor on first use, under the shared
 * type-initialization lock. get() adds three fields and two init methods, a generated $init$ and a
 * user init, each taking an optional additionalInfoFlags. It also adds twenty method signatures
 * whose parameter and return types cover the spec, servers, components, paths, path items,
 * operations, content, request bodies, parameters, references and each schema kind. Other types
 * are pulled in through their own get() calls while this one is half built, so a re-entrant call
 * returns early. Annotation processing is the last step, and it is what marks the type as ready.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.HttpToolArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AdditionInfoFlags;
import ballerina.ai._1.constants.type_ref_types.AllOfSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfSchema;
import ballerina.ai._1.constants.type_ref_types.ArraySchema;
import ballerina.ai._1.constants.type_ref_types.ComponentType;
import ballerina.ai._1.constants.type_ref_types.MediaType;
import ballerina.ai._1.constants.type_ref_types.NotSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectSchema;
import ballerina.ai._1.constants.type_ref_types.OneOfSchema;
import ballerina.ai._1.constants.type_ref_types.OpenApiSpec;
import ballerina.ai._1.constants.type_ref_types.Operation;
import ballerina.ai._1.constants.type_ref_types.PathItem;
import ballerina.ai._1.constants.type_ref_types.Paths;
import ballerina.ai._1.constants.type_ref_types.PrimitiveTypeSchema;
import ballerina.ai._1.constants.type_ref_types.Reference;
import ballerina.ai._1.constants.type_ref_types.RequestBody;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.HttpMethodType;
import ballerina.ai.constants.union_types.HttpApiSpecificationOrErrorType;
import ballerina.ai.constants.union_types.ServerArrayOrNullType;
import ballerina.ai.constants.union_types.ComponentOrNullUnion;
import ballerina.ai.constants.union_types.ContentOrErrorUnion;
import ballerina.ai.constants.union_types.RequestBodyOrParsingErrorUnion;
import ballerina.ai.constants.union_types.ArrayOrNullUnion;
import ballerina.ai.constants.union_types.ParameterMapNullOrErrorUnion;
import ballerina.ai.constants.union_types.TypeRefSchemaUnion;
import ballerina.ai.constants.union_types.InputSchemaUnion;
import ballerina.ai.constants.union_types.ObjectArrayPrimitiveInputUnion;
import ballerina.ai.constants.union_types.ObjectInputOrErrorUnion;
import ballerina.ai.constants.union_types.ArrayObjectErrorUnion;
import ballerina.ai.constants.union_types.PrimitiveObjectErrorUnion;
import ballerina.ai.constants.union_types.AnyOfSchemaErrorUnion;
import ballerina.ai.constants.union_types.AllOfSchemaErrorUnion;
import ballerina.ai.constants.union_types.OneOfSchemaErrorUnion;
import ballerina.ai.constants.union_types.NotSchemaErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnionType;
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

public class OpenApiSpecVisitor {
  
  /**
   * initialized becomes true only inside loadAnnotations, not at the end of get(). Until that
   * callback runs, callers skip the fast path and go through the lock. initializing is true from
   * the start of building until that same callback, and it lets a nested call on the building
   * thread return the partly filled type.
   */
  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false;
  
  private OpenApiSpecVisitor() {}
  
  /**
   * Created when the class loads, with only its name, module and flags. Fields, init methods and
   * method signatures are attached later by get(), so reading this field before get() has run
   * gives a type with none of them.
   */
  public static final BObjectType type = new BObjectType(
  "OpenApiSpecVisitor",
  AiModule.aiModule,
  268435456L
  );
  
  /**
   * Registered from get() as the final initialization step. It applies this module's annotation
   * data to the type and only then flips the state flags, so annotations are in place before the
   * fast path in get() can be taken.
   */
  public static void loadAnnotations() {
    AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
    initialized = true;
    initializing = false;
  }
  
  /**
   * Returns the shared descriptor and builds it on first use. Example: thread A takes the lock,
   * sets initializing and calls ComponentType.get() while adding fields. If that call in turn asks
   * for OpenApiSpecVisitor, the nested call sees initializing with the lock held by A. It returns
   * the incomplete type instead of starting a second build.
   */
  public static BObjectType get() {
    if (initialized) {
      return type;
    }
    // re-entrant call from the thread that is still building this type
    if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      return type;
    }
    // Another thread that arrives during a build waits here. Once it holds the lock, the
    // !initialized check below decides whether any work is left.
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      if (!initialized) {
        initializing = true;
        // Fields are attached first. The LinkedHashMap keeps their insertion order for the type's
        // field list.
        LinkedHashMap fields = new LinkedHashMap<>();
        addFields(fields);
        OpenApiSpecVisitor.type.setFields(fields);
        // $init$ and init carry identical signatures: one defaultable additionalInfoFlags
        // parameter whose default comes from the named function, and a nil return. Changing the
        // parameter in one and not the other makes the two disagree.
        OpenApiSpecVisitor.type.setGeneratedInitMethod(new BMethodType(
          "$init$",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("additionalInfoFlags", true, "$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags", AdditionInfoFlags.get())},
          null,
          PredefinedTypes.TYPE_NULL,
          536870944L,
          ""
          ),
          9L
        ));
        OpenApiSpecVisitor.type.setInitMethod(new BMethodType(
          "init",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("additionalInfoFlags", true, "$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags", AdditionInfoFlags.get())},
          null,
          PredefinedTypes.TYPE_NULL,
          536870944L,
          ""
          ),
          536870920L
        ));
        // The array length must equal the number of slots filled by
        // $populateOpenApiSpecVisitor$attachedFunctions0, indexes 0 to 19. Adding a method there
        // without growing this array throws ArrayIndexOutOfBoundsException, and growing it without
        // filling the new slot leaves a null entry.
        BMethodType[] methods = new BMethodType[20];
        $populateOpenApiSpecVisitor$attachedFunctions0(methods);
        OpenApiSpecVisitor.type.setMethods(methods);
        // Hands annotation loading to TypeInitializer. The state flags change only when
        // loadAnnotations is invoked from there.
        TypeInitializer.loadTypeAnnotations(OpenApiSpecVisitor::loadAnnotations);
      }
    }finally {
      // Released in finally, so an exception thrown by a nested get() during the build does not
      // leave the global lock held.
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }
  
  private static void addFields(java.util.LinkedHashMap fields) {
    // referenceMap is a mutable map of ComponentType values, the same map type that
    // visitComponents returns. tools is an HttpTool array, and additionalInfoFlags has the same
    // type as the init parameter.
    fields.put("referenceMap", new BField(new BMapType(ComponentType.get(), false), "referenceMap", 274877907968L));
    fields.put("tools", new BField(HttpToolArray.arrayType, "tools", 274877907972L));
    fields.put("additionalInfoFlags", new BField(AdditionInfoFlags.get(), "additionalInfoFlags", 274877907972L));
  }
  
  /**
   * Fills all twenty method slots in a fixed order, each pairing a name with its parameter list
   * and return type. In a Parameter, true marks a defaultable parameter and the string names the
   * function that supplies its default. false with null means the caller must pass it.
   */
  public static void $populateOpenApiSpecVisitor$attachedFunctions0(BMethodType[] methods) {
    methods[0] = new BMethodType(
          "visit",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("openApiSpec", false, null, OpenApiSpec.get())},
          null,
          HttpApiSpecificationOrErrorType.get(),
          536870944L,
          ""
          ),
          536870924L
          );
    // visitServers accepts a server array or nil and yields a string or nil.
    methods[1] = new BMethodType(
          "visitServers",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("servers", false, null, ServerArrayOrNullType.get())},
          null,
          StringOrNullType.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    // visitComponents accepts components or nil and always yields a map, never an error.
    methods[2] = new BMethodType(
          "visitComponents",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("components", false, null, ComponentOrNullUnion.get())},
          null,
          new BMapType(ComponentType.get(), false),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[3] = new BMethodType(
          "visitPaths",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("paths", false, null, Paths.get())},
          null,
          ErrorOrNullUnionType.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[4] = new BMethodType(
          "visitPathItem",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("pathUrl", false, null, PredefinedTypes.TYPE_STRING), new Parameter("pathItem", false, null, PathItem.get())},
          null,
          ErrorOrNullUnionType.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    // visitOperation receives the path string and the HTTP method alongside the Operation. Like
    // visitPaths and visitPathItem, it returns only an error or nil.
    methods[5] = new BMethodType(
          "visitOperation",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("path", false, null, PredefinedTypes.TYPE_STRING), new Parameter("method", false, null, HttpMethodType.get()), new Parameter("operation", false, null, Operation.get())},
          null,
          ErrorOrNullUnionType.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[6] = new BMethodType(
          "visitContent",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("content", false, null, new BMapType(MediaType.get(), false))},
          null,
          ContentOrErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[7] = new BMethodType(
          "visitRequestBody",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("requestBody", false, null, RequestBody.get())},
          null,
          RequestBodyOrParsingErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[8] = new BMethodType(
          "visitParameters",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("parameters", false, null, ArrayOrNullUnion.get())},
          null,
          ParameterMapNullOrErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    // visitReference takes a Reference and returns either a type reference or a schema, per its
    // return union.
    methods[9] = new BMethodType(
          "visitReference",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("reference", false, null, Reference.get())},
          null,
          TypeRefSchemaUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    // visitSchema is the only schema method whose isXml is defaultable. The per-kind visitors
    // below, from visitObjectSchema to visitNotSchema, all require isXml explicitly.
    methods[10] = new BMethodType(
          "visitSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, Schema.get()), new Parameter("isXml", true, "$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml", PredefinedTypes.TYPE_BOOLEAN)},
          null,
          InputSchemaUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    // wrapObjectSchema takes four optional strings, the XML name, namespace and prefix plus a
    // reference name, and an object, array or primitive input schema. It returns an object input
    // schema or an error.
    methods[11] = new BMethodType(
          "wrapObjectSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("xmlName", false, null, StringOrNullType.get()), new Parameter("xmlNamespace", false, null, StringOrNullType.get()), new Parameter("xmlPrefix", false, null, StringOrNullType.get()), new Parameter("refName", false, null, StringOrNullType.get()), new Parameter("inputSchema", false, null, ObjectArrayPrimitiveInputUnion.get())},
          null,
          ObjectInputOrErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[12] = new BMethodType(
          "visitObjectSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, ObjectSchema.get()), new Parameter("isXml", false, null, PredefinedTypes.TYPE_BOOLEAN)},
          null,
          ObjectInputOrErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[13] = new BMethodType(
          "visitArraySchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, ArraySchema.get()), new Parameter("isXml", false, null, PredefinedTypes.TYPE_BOOLEAN)},
          null,
          ArrayObjectErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[14] = new BMethodType(
          "visitPrimitiveTypeSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, PrimitiveTypeSchema.get()), new Parameter("isXml", false, null, PredefinedTypes.TYPE_BOOLEAN)},
          null,
          PrimitiveObjectErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[15] = new BMethodType(
          "visitAnyOfSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, AnyOfSchema.get()), new Parameter("isXml", false, null, PredefinedTypes.TYPE_BOOLEAN)},
          null,
          AnyOfSchemaErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[16] = new BMethodType(
          "visitAllOfSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, AllOfSchema.get()), new Parameter("isXml", false, null, PredefinedTypes.TYPE_BOOLEAN)},
          null,
          AllOfSchemaErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[17] = new BMethodType(
          "visitOneOfSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, OneOfSchema.get()), new Parameter("isXml", false, null, PredefinedTypes.TYPE_BOOLEAN)},
          null,
          OneOfSchemaErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    methods[18] = new BMethodType(
          "visitNotSchema",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("schema", false, null, NotSchema.get()), new Parameter("isXml", false, null, PredefinedTypes.TYPE_BOOLEAN)},
          null,
          NotSchemaErrorUnion.get(),
          536870944L,
          ""
          ),
          536871948L
          );
    // getPropertyName maps a name plus an optional prefix to a plain string, with no error case in
    // its signature.
    methods[19] = new BMethodType(
          "getPropertyName",
          AiModule.aiModule,
          OpenApiSpecVisitor.type,
          new BFunctionType(
          AiModule.aiModule,
          new Parameter[] {new Parameter("name", false, null, PredefinedTypes.TYPE_STRING), new Parameter("prefix", false, null, StringOrNullType.get())},
          null,
          PredefinedTypes.TYPE_STRING,
          536870944L,
          ""
          ),
          536870924L
          );
  }
}
