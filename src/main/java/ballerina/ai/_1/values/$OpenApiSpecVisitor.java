/*
 * Turns a parsed OpenAPI document into an HttpApiSpecification. visit computes the service URL,
 * then rebuilds referenceMap from the components, then walks the paths. Each path item's
 * operations, with their parameters merged, become HttpTool records that are appended to tools.
 * Schemas pass through visitSchema, which resolves $ref entries through referenceMap and uses the
 * resolving stack to cut recursion, then dispatches on composition keyword or type. Errors are
 * returned as values and stop the walk at the first one, and errors from one operation get its
 * method and path appended. additionalInfoFlags decide whether descriptions and defaults are
 * copied. tools is created once in $init$ and only ever appended to, so a second visit on the same
 * instance adds to the tools of the first.
 */
package ballerina.ai._1.values;

import ballerina.ai.constants.strings.PathsKey;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai._1.constants.type_ref_types.InvalidReferenceError;
import ballerina.ai._1.constants.type_ref_types.OpenApiParsingError;
import ballerina.ai._1.http_utils;
import ballerina.ai._1.openapi_utils;
import ballerina.ai._1.toolkit;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.HttpToolArray;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai.constants.strings.ColonString;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.InKey;
import ballerina.ai.constants.strings.NullLiteral;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.PathKey;
import ballerina.ai.constants.strings.QueryLocationValue;
import ballerina.ai._1.identifiers.constants.APPLICATION_JSON;
import ballerina.ai._1.identifiers.constants.APPLICATION_X_WWW_FORM_URLENCODED;
import ballerina.ai._1.identifiers.constants.OPENAPI_COMPONENTS_KEY;
import ballerina.ai._1.identifiers.constants.XML_CONTENT;
import ballerina.ai._1.identifiers.constants.XML_NAMESPACE;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Walks an OpenAPI 3.x document into HTTP tools: the first server gives the service URL, the
 * components are the targets of references, and every operation of every path becomes an
 * HttpTool with its path and query parameters and its request body, their schemas turned into
 * input schemas (references resolved, recursive references cut).
 */
public class $OpenApiSpecVisitor extends AbstractObjectValue implements BObject {

    /**
     * Keys for this object's fields and for the OpenAPI and JSON Schema keywords read from the
     * document.
     */
    private static final BString $key$referenceMap = StringUtils.fromString("referenceMap");
    private static final BString $key$additionalInfoFlags = StringUtils.fromString("additionalInfoFlags");
    private static final BString $key$servers = StringUtils.fromString("servers");
    private static final BString $key$default = StringUtils.fromString("default");
    private static final BString $key$operationId = StringUtils.fromString("operationId");
    private static final BString $key$summary = StringUtils.fromString("summary");
    private static final BString $key$anyOf = StringUtils.fromString("anyOf");
    private static final BString $key$oneOf = StringUtils.fromString("oneOf");
    private static final BString $key$allOf = StringUtils.fromString("allOf");
    private static final BString $key$not = StringUtils.fromString("not");
    private static final BString $key$namespace = StringUtils.fromString("namespace");
    private static final BString $key$prefix = StringUtils.fromString("prefix");
    private static final BString $key$nullable = StringUtils.fromString("nullable");
    private static final BString $key$isXml = StringUtils.fromString("isXml");

    /**
     * Operations become tools in this method order; any other key of a path item is ignored.
     */
    private static final String[] METHODS = {"get", "post", "put", "delete", "patch", "head", "options"};
    /**
     * Keywords copied unchanged from a primitive schema onto its input schema when present.
     */
    private static final String[] PRIMITIVE_KEYWORDS = {"format", "enum", "pattern", "minimum", "maximum",
            "exclusiveMinimum", "exclusiveMaximum", "minLength", "maxLength", "multipleOf"};
    /**
     * Keywords copied unchanged from a parameter definition onto its ParameterSchema when present.
     */
    private static final String[] PARAMETER_KEYWORDS = {"style", "explode", "nullable", "allowEmptyValue"};

    /**
     * Reference to component, rebuilt by every visit before any path is read.
     */
    MapValue referenceMap;
    ArrayValue tools;
    /**
     * Read only through flag; a missing map turns every flag off.
     */
    MapValue additionalInfoFlags;

    /**
     * The references being resolved by visitSchema, to cut recursive schemas.
     */
    private final Deque<String> resolving = new ArrayDeque<>();

    public ReentrantLock $lock = new ReentrantLock();

    public $OpenApiSpecVisitor(Type type) {
        super(type);
    }

    /**
     * $init$ creates the reference map and the tool list; init sets only the flags.
     */
    public Object $init$(Strand __strand, MapValue additionalInfoFlags) {
        this.setOnInitialization($key$referenceMap, new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false)));
        this.setOnInitialization(utils.$key$tools, utils.newArray(HttpToolArray.arrayType, List.of()));
        return this.call(__strand, "init", new Object[]{additionalInfoFlags});
    }

    public Object init(Strand __strand, MapValue additionalInfoFlags) {
        // Nil flags are replaced by the openapi_utils default.
        this.setOnInitialization($key$additionalInfoFlags, additionalInfoFlags != null ? additionalInfoFlags
                : openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags(__strand));
        return null;
    }

    /**
     * The HttpApiSpecification of the document: the service URL (when there is a server) and the
     * tools of all operations.
     */
    public Object visit(Strand __strand, MapValue openApiSpec) {
        // Components are loaded before paths, because visiting path items, parameters and schemas
        // resolves references through referenceMap.
        Object serviceUrl = visitServers(__strand, openApiSpec.get($key$servers));
        this.setOnInitialization($key$referenceMap, visitComponents(__strand, openApiSpec.get(OPENAPI_COMPONENTS_KEY.value)));
        Object paths = openApiSpec.get(PathsKey.text);
        // A missing or non-map paths entry still yields a specification, with whatever tools were
        // already present.
        if (paths instanceof MapValueImpl) {
            Object visited = visitPaths(__strand, (MapValue) paths);
            // On an error, the tools appended before the failing operation remain in tools.
            if (visited instanceof BError) {
                return visited;
            }
        }
        MapValueImpl specification = utils.record("HttpApiSpecification");
        toolkit.copyInto(null, specification, utils.$key$tools, this.get(utils.$key$tools));
        // serviceUrl is added only when a usable first server was found.
        if (serviceUrl != null) {
            toolkit.copyInto(null, specification, utils.$key$serviceUrl, serviceUrl);
        }
        return specification;
    }

    /**
     * The URL of the first server, its {variables} replaced by their defaults; nil without
     * servers.
     */
    public Object visitServers(Strand __strand, Object servers) {
        // Nil for missing, non-list or empty servers.
        if (!(servers instanceof ArrayValue) || ((ArrayValue) servers).isEmpty()) {
            return null;
        }
        Object first = ((ArrayValue) servers).getRefValue(0);
        // Only the first server is read; without a string url the result is nil even if later
        // servers have one.
        if (!(first instanceof MapValueImpl) || !(((MapValueImpl) first).get(utils.$key$url) instanceof BString)) {
            return null;
        }
        String url = ((BString) ((MapValueImpl) first).get(utils.$key$url)).getValue();
        Object variables = ((MapValueImpl) first).get(utils.$key$variables);
        if (variables instanceof MapValueImpl) {
            for (Object entryObject : ((MapValueImpl) variables).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                Object defaultValue = entry.getValue() instanceof MapValueImpl
                        ? ((MapValueImpl) entry.getValue()).get($key$default) : null;
                if (defaultValue != null) {
                    // Every occurrence of the placeholder is replaced, using the default as
                    // rendered by http_utils.plain. For example, "/v{version}" with default 2
                    // becomes "/v2". A variable with no default leaves its placeholder as is.
                    url = url.replace("{" + entry.getKey() + "}", http_utils.plain(defaultValue));
                }
            }
        }
        return StringUtils.fromString(url);
    }

    /**
     * The components by their reference ("#/components/schemas/Pet" and the like).
     */
    public Object visitComponents(Strand __strand, Object components) {
        // A new map on each call; every section is indexed, not only schemas, so parameters and
        // request bodies can be referenced as well.
        MapValueImpl references = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        if (components instanceof MapValueImpl) {
            for (Object sectionObject : ((MapValueImpl) components).entrySet()) {
                Map.Entry section = (Map.Entry) sectionObject;
                // Sections whose value is not a map are skipped.
                if (!(section.getValue() instanceof MapValueImpl)) {
                    continue;
                }
                for (Object entryObject : ((MapValueImpl) section.getValue()).entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    references.put(StringUtils.fromString("#/" + OPENAPI_COMPONENTS_KEY.value + "/" + section.getKey()
                            + "/" + entry.getKey()), entry.getValue());
                }
            }
        }
        return references;
    }

    /**
     * Visits every path item; the first error ends the walk.
     */
    public Object visitPaths(Strand __strand, MapValue paths) {
        // The closure hands this visitor to $streamLambda$_7, which reports failures through the
        // closure's error entry rather than a return value.
        MapValueImpl closure = utils.anyOrErrorMap();
        closure.put(utils.$key$visitor, this);
        for (Object entryObject : ((MapValueImpl) paths).entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            MapValueImpl frame = toolkit.frame(toolkit.pair(entry.getKey(), entry.getValue()));
            // Entries for which $streamLambda$_6 gives nil are skipped.
            if (openapi_utils.$streamLambda$_6(__strand, frame) == null) {
                continue;
            }
            openapi_utils.$streamLambda$_7(__strand, closure, frame);
            // The error entry is checked after each path, so the first failure stops the walk and
            // later paths are not visited.
            if (closure.get(utils.$key$error) != null) {
                return closure.get(utils.$key$error);
            }
        }
        return null;
    }

    /**
     * Visits each operation of the path item, with the path item's parameters added to the
     * operation's own (which win for the same name and location).
     */
    public Object visitPathItem(Strand __strand, BString pathUrl, MapValue pathItem) {
        MapValueImpl item = (MapValueImpl) pathItem;
        // A path item that is itself a $ref is replaced by the component it points to; an unknown
        // reference ends the item.
        if (item.get(utils.$key$ref) != null) {
            Object resolved = visitReference(__strand, item);
            if (resolved instanceof BError) {
                return resolved;
            }
            item = (MapValueImpl) resolved;
        }
        Object common = item.get(utils.$key$parameters);
        for (String method : METHODS) {
            Object operation = item.get(StringUtils.fromString(method));
            if (!(operation instanceof MapValueImpl)) {
                continue;
            }
            MapValueImpl merged = toolkit.copyInto((MapValueImpl) operation, utils.jsonMap());
            // The operation's parameter list is replaced with the merge of its own and the path
            // item's shared parameters before the operation is visited.
            merged.put(utils.$key$parameters, mergeParameters(__strand, common, merged.get(utils.$key$parameters)));
            // The method is upper-cased for the tool, so "get" becomes "GET".
            Object visited = visitOperation(__strand, pathUrl, StringUtils.fromString(method.toUpperCase(Locale.ROOT)),
                    merged);
            // The first failing operation stops the remaining methods of this item; tools from
            // earlier methods stay.
            if (visited instanceof BError) {
                return visited;
            }
        }
        return null;
    }

    /**
     * Adds the HttpTool of one operation: named by its operationId (or by method and path),
     * described by its summary or description.
     */
    public Object visitOperation(Strand __strand, BString path, BString method, MapValue operation) {
        MapValueImpl op = (MapValueImpl) operation;
        Object operationId = op.get($key$operationId);
        // Without an operationId, GET on "/pets/{petId}" starts as "get/pets/{petId}" and toolName
        // turns it into "get_pets_petId".
        String name = toolName(operationId instanceof BString ? ((BString) operationId).getValue()
                : method.getValue().toLowerCase(Locale.ROOT) + path.getValue());
        Object summary = op.get($key$summary);
        Object description = op.get(utils.$key$description);
        Object toolDescription = summary != null ? summary : description;
        // With extractDescription on and both texts present and different, they are joined. For
        // example, "List pets" and "Returns all pets" give "List pets. Returns all pets". Equal
        // texts, or a missing summary, give the description alone.
        if (description != null && flag(openapi_utils.$key$extractDescription)) {
            toolDescription = summary != null && !utils.display(summary).equals(utils.display(description))
                    ? StringUtils.fromString(utils.display(summary) + ". " + utils.display(description)) : description;
        }
        MapValueImpl tool = utils.record("HttpTool");
        // When there is neither a summary nor a description, the tool name doubles as its
        // description.
        toolkit.copyInto(null, tool, ACTION_NAME_KEY.value, StringUtils.fromString(name),
                utils.$key$description, toolDescription == null ? StringUtils.fromString(name) : toolDescription,
                utils.$key$method, method, PathKey.value, path);
        Object parameters = visitParameters(__strand, op.get(utils.$key$parameters));
        if (parameters instanceof BError) {
            // Parameter errors keep their type but gain the method and path in their message.
            return withContext(parameters, method, path);
        }
        // The parameters key appears only when at least one path or query parameter was found.
        if (parameters != null) {
            toolkit.copyInto(null, tool, utils.$key$parameters, parameters);
        }
        Object requestBody = op.get(utils.$key$requestBody);
        // A request body that is not a map is ignored rather than reported.
        if (requestBody instanceof MapValueImpl) {
            Object body = visitRequestBody(__strand, (MapValue) requestBody);
            if (body instanceof BError) {
                return withContext(body, method, path);
            }
            toolkit.copyInto(null, tool, utils.$key$requestBody, body);
        }
        ((ArrayValue) this.get(utils.$key$tools)).append(tool);
        return null;
    }

    /**
     * The media type to send and its schema: JSON first, then any other JSON type, then form data,
     * then the first one given.
     */
    public Object visitContent(Strand __strand, MapValue content) {
        // Keys are tried in the map's key order. The first one starting with APPLICATION_JSON wins
        // at once, otherwise the first one containing "json" is kept. For
        // ["application/problem+json", "application/json"] the second wins.
        MapValueImpl media = (MapValueImpl) content;
        Object chosen = null;
        for (Object key : media.keySet()) {
            String type = String.valueOf(key).toLowerCase(Locale.ROOT);
            if (type.startsWith(APPLICATION_JSON.value.getValue())) {
                chosen = key;
                break;
            }
            if (chosen == null && type.contains("json")) {
                chosen = key;
            }
        }
        // This loop does not break, so when several keys start with the form-urlencoded type, the
        // last of them is chosen.
        if (chosen == null) {
            for (Object key : media.keySet()) {
                if (String.valueOf(key).toLowerCase(Locale.ROOT)
                        .startsWith(APPLICATION_X_WWW_FORM_URLENCODED.value.getValue())) {
                    chosen = key;
                }
            }
        }
        // Otherwise the first key is used, so only an empty content map fails.
        if (chosen == null && !media.isEmpty()) {
            chosen = media.keySet().iterator().next();
        }
        if (chosen == null) {
            return utils.createError(OpenApiParsingError.get(), "The content has no media type", null);
        }
        Object mediaType = media.get(chosen);
        // A media type without a schema gets an empty JSON map as its schema.
        Object schema = mediaType instanceof MapValueImpl ? ((MapValueImpl) mediaType).get(utils.$key$schema) : null;
        MapValueImpl result = new MapValueImpl<>(
                ballerina.ai._1.types.record_types.$anonType$return$visitContent$_0.get());
        // A key that is not already a BString is converted through String.valueOf.
        toolkit.copyInto(null, result, utils.$key$mediaType,
                chosen instanceof BString ? chosen : StringUtils.fromString(String.valueOf(chosen)),
                utils.$key$schema, schema == null ? utils.jsonMap() : schema);
        return result;
    }

    /**
     * The RequestBodySchema of a request body (a reference is resolved first).
     */
    public Object visitRequestBody(Strand __strand, MapValue requestBody) {
        MapValueImpl body = (MapValueImpl) requestBody;
        // A $ref body is resolved first; an unknown reference is returned as the error.
        if (body.get(utils.$key$ref) != null) {
            Object resolved = visitReference(__strand, body);
            if (resolved instanceof BError) {
                return resolved;
            }
            body = (MapValueImpl) resolved;
        }
        Object content = body.get(ContentKey.value);
        if (!(content instanceof MapValueImpl)) {
            return utils.createError(OpenApiParsingError.get(), "The request body has no content", null);
        }
        Object visitedContent = visitContent(__strand, (MapValue) content);
        if (visitedContent instanceof BError) {
            return visitedContent;
        }
        BString mediaType = (BString) ((MapValueImpl) visitedContent).get(utils.$key$mediaType);
        // The XML check is made on the lower-cased chosen media type; it decides whether
        // visitSchema wraps the outermost referenced schema in a root element.
        boolean isXml = mediaType.getValue().toLowerCase(Locale.ROOT).contains(XML_CONTENT.value.getValue());
        Object schema = visitSchema(__strand, ((MapValueImpl) visitedContent).get(utils.$key$schema), isXml);
        if (schema instanceof BError) {
            return schema;
        }
        MapValueImpl result = utils.record("RequestBodySchema");
        toolkit.copyInto(null, result, utils.$key$mediaType, mediaType, utils.$key$schema, schema);
        Object description = body.get(utils.$key$description);
        // The body's description is copied only with extractDescription on.
        if (description != null && flag(openapi_utils.$key$extractDescription)) {
            toolkit.copyInto(null, result, utils.$key$description, description);
        }
        return result;
    }

    /**
     * The path and query parameters as ParameterSchemas keyed by name (references resolved);
     * header and cookie parameters are not part of a tool's input. Nil when there are none.
     */
    public Object visitParameters(Strand __strand, Object parameters) {
        // A non-list value gives nil, so the operation gets no parameters key.
        if (!(parameters instanceof ArrayValue)) {
            return null;
        }
        // The closure hands this visitor to $streamLambda$_9.
        MapValueImpl closure = utils.anyOrErrorMap();
        closure.put(utils.$key$visitor, this);
        MapValueImpl result = new MapValueImpl<>(new BMapType(
                ballerina.ai._1.constants.type_ref_types.ParameterSchema.get(), false));
        for (Object parameterObject : utils.toList(__strand, (ArrayValue) parameters)) {
            Object parameter = parameterObject;
            MapValueImpl frame = toolkit.frame(parameter);
            // When $streamLambda$_8 gives a value, the parameter is replaced by $streamLambda$_9's
            // result, and an error from it stops the loop.
            if (openapi_utils.$streamLambda$_8(__strand, frame) != null) {
                parameter = openapi_utils.$streamLambda$_9(__strand, closure, frame);
                if (parameter instanceof BError) {
                    return parameter;
                }
            }
            if (!(parameter instanceof MapValueImpl)) {
                return utils.createError(OpenApiParsingError.get(), "Invalid parameter " + utils.display(parameter), null);
            }
            MapValueImpl definition = (MapValueImpl) parameter;
            Object name = definition.get(ACTION_NAME_KEY.value);
            // A missing "in" gives an empty location, which is then filtered out below.
            String location = definition.get(InKey.value) == null ? "" : utils.display(definition.get(InKey.value));
            // The name is checked before the location, so a nameless parameter is an error even
            // when it would have been skipped as a header.
            if (!(name instanceof BString)) {
                return utils.createError(OpenApiParsingError.get(), "A parameter has no name", null);
            }
            if (!PathKey.value.getValue().equals(location) && !QueryLocationValue.value.getValue().equals(location)) {
                continue;
            }
            Object schema = definition.get(utils.$key$schema);
            Object mediaType = null;
            // Content is consulted only when there is no schema, and its media type is then kept
            // on the ParameterSchema.
            if (schema == null && definition.get(ContentKey.value) instanceof MapValueImpl) {
                Object content = visitContent(__strand, (MapValue) definition.get(ContentKey.value));
                if (content instanceof BError) {
                    return content;
                }
                mediaType = ((MapValueImpl) content).get(utils.$key$mediaType);
                schema = ((MapValueImpl) content).get(utils.$key$schema);
            }
            // A missing schema becomes an empty JSON map; parameters are never visited as XML.
            Object visited = visitSchema(__strand, schema == null ? utils.jsonMap() : schema, false);
            if (visited instanceof BError) {
                return visited;
            }
            MapValueImpl parameterSchema = utils.record("ParameterSchema");
            // Path parameters are always required; a query parameter is required only when its
            // required entry is boolean true, so an absent one gives false.
            toolkit.copyInto(null, parameterSchema, utils.$key$location, StringUtils.fromString(location),
                    utils.$key$required, PathKey.value.getValue().equals(location)
                            || Boolean.TRUE.equals(definition.get(utils.$key$required)),
                    utils.$key$schema, visited);
            for (String keyword : PARAMETER_KEYWORDS) {
                Object value = definition.get(StringUtils.fromString(keyword));
                if (value != null) {
                    toolkit.copyInto(null, parameterSchema, StringUtils.fromString(keyword), value);
                }
            }
            if (mediaType != null) {
                toolkit.copyInto(null, parameterSchema, utils.$key$mediaType, mediaType);
            }
            Object description = definition.get(utils.$key$description);
            if (description != null && flag(openapi_utils.$key$extractDescription)) {
                toolkit.copyInto(null, parameterSchema, utils.$key$description, description);
            }
            // Keyed by name alone, so a later parameter with the same name replaces an earlier
            // one, even across path and query.
            result.put(name, parameterSchema);
        }
        // Nil rather than an empty map when no path or query parameter remains.
        return result.isEmpty() ? null : result;
    }

    /**
     * The component a reference points to (a reference to a reference is visited in turn); an
     * unknown reference is an InvalidReferenceError.
     */
    public Object visitReference(Strand __strand, MapValue reference) {
        Object ref = reference.get(utils.$key$ref);
        // Looked up by the literal $ref value, matching the keys built by visitComponents.
        Object found = ((MapValueImpl) this.get($key$referenceMap)).get(ref);
        if (found == null) {
            return utils.createError(InvalidReferenceError.get(), "Invalid reference '" + utils.display(ref)
                    + "': no such component", null);
        }
        // A component that is itself a $ref map is followed until a component without $ref is
        // reached.
        return found instanceof MapValueImpl && ((MapValueImpl) found).get(utils.$key$ref) != null
                ? visitReference(__strand, (MapValue) found) : found;
    }

    /**
     * The input schema of a schema: references resolved (a reference met again inside itself
     * becomes a plain object), then by kind: anyOf, oneOf, allOf, not, object, array, or a
     * primitive type.
     */
    public Object visitSchema(Strand __strand, Object schema, Object isXmlValue) {
        // Only Boolean TRUE turns XML handling on; nil or anything else means false.
        boolean isXml = Boolean.TRUE.equals(isXmlValue);
        // The boolean schema true becomes an empty JSON map.
        if (Boolean.TRUE.equals(schema)) {
            return utils.jsonMap();
        }
        // The boolean false, nil, a string or any other non-map is an error.
        if (!(schema instanceof MapValueImpl)) {
            return utils.createError(OpenApiParsingError.get(), "Invalid schema " + utils.display(schema), null);
        }
        MapValueImpl s = (MapValueImpl) schema;
        Object ref = s.get(utils.$key$ref);
        if (ref != null) {
            String refName = utils.display(ref);
            // A reference already being resolved is cut. For Node with property next referring to
            // Node, the inner reference finds Node on the stack, and next becomes {"type":
            // "object"}.
            if (resolving.contains(refName)) {
                MapValueImpl cut = utils.jsonMap();
                cut.put(TypeKey.value, ObjectKey.value);
                return cut;
            }
            Object resolved = visitReference(__strand, s);
            if (resolved instanceof BError) {
                return resolved;
            }
            // The name is pushed only after it resolves and popped in finally, so the stack holds
            // just the current chain of references, even after an error.
            resolving.push(refName);
            try {
                Object visited = visitSchema(__strand, resolved, isXml);
                Object xml = resolved instanceof MapValueImpl ? ((MapValueImpl) resolved).get(XML_CONTENT.value) : null;
                // A stack size of 1 means this is the outermost reference. Only there, and only
                // for XML, the result is wrapped, with the component name taken from after the
                // last slash: "#/components/schemas/Pet" gives "Pet".
                if (isXml && resolving.size() == 1 && !(visited instanceof BError)) {
                    MapValueImpl xmlInfo = xml instanceof MapValueImpl ? (MapValueImpl) xml : utils.jsonMap();
                    return wrapObjectSchema(__strand, xmlInfo.get(ACTION_NAME_KEY.value), xmlInfo.get($key$namespace),
                            xmlInfo.get($key$prefix), StringUtils.fromString(refName.substring(refName.lastIndexOf('/') + 1)),
                            visited);
                }
                return visited;
            } finally {
                resolving.pop();
            }
        }
        // The keywords are checked in this order, and a schema with several of them is visited
        // only by the first.
        if (s.get($key$anyOf) != null) {
            return visitAnyOfSchema(__strand, s, isXml);
        }
        if (s.get($key$oneOf) != null) {
            return visitOneOfSchema(__strand, s, isXml);
        }
        if (s.get($key$allOf) != null) {
            return visitAllOfSchema(__strand, s, isXml);
        }
        if (s.get($key$not) != null) {
            return visitNotSchema(__strand, s, isXml);
        }
        String type = typeOf(s);
        // A schema without a type is an object when it has properties, and an array when it has
        // items.
        if ("object".equals(type) || (type == null && s.get(utils.$key$properties) != null)) {
            return visitObjectSchema(__strand, s, isXml);
        }
        if ("array".equals(type) || (type == null && s.get(utils.$key$items) != null)) {
            return visitArraySchema(__strand, s, isXml);
        }
        // A const, even a nil one, marks a primitive schema when no type is given.
        if (type != null || s.containsKey(utils.$key$const)) {
            return visitPrimitiveTypeSchema(__strand, s, isXml);
        }
        // Anything else becomes an empty schema, plus any description or default the flags allow.
        MapValueImpl any = utils.jsonMap();
        addInfo(s, any);
        return any;
    }

    /**
     * An XML body's schema wrapped in an object whose one property is the root element (the xml
     * name, else the referenced component's name, with its prefix).
     */
    public Object wrapObjectSchema(Strand __strand, Object xmlName, Object xmlNamespace, Object xmlPrefix,
                                   Object refName, Object inputSchema) {
        // The root name is the xml name, else the component name; with neither, the schema is
        // returned unwrapped.
        Object rootName = xmlName != null ? xmlName : refName;
        if (rootName == null) {
            return inputSchema;
        }
        MapValueImpl wrapper = utils.jsonMap();
        wrapper.put(TypeKey.value, ObjectKey.value);
        MapValueImpl properties = utils.jsonMap();
        // The root name must be a string; with a prefix it becomes prefix, ColonString and name
        // joined.
        properties.put(getPropertyName(__strand, (BString) rootName, xmlPrefix), inputSchema);
        // A namespace adds a second property, named by XML_NAMESPACE with the same prefix, whose
        // schema is a const of the namespace.
        if (xmlNamespace != null) {
            MapValueImpl namespace = utils.jsonMap();
            namespace.put(utils.$key$const, xmlNamespace);
            properties.put(getPropertyName(__strand, XML_NAMESPACE.value, xmlPrefix), namespace);
        }
        wrapper.put(utils.$key$properties, properties);
        // Every property of the wrapper is required: the root, and the namespace when present.
        wrapper.put(utils.$key$required, utils.newArray(JsonArray.arrayType,
                new ArrayList<>(properties.keySet())));
        return wrapper;
    }

    /**
     * Properties are visited through $streamLambda$_10 (entries for which it gives nil are
     * skipped) and $streamLambda$_11. The closure carries this visitor, the isXml flag and the
     * properties map being filled, and an error left in it ends the loop.
     */
    public Object visitObjectSchema(Strand __strand, MapValue schema, boolean isXml) {
        MapValueImpl s = (MapValueImpl) schema;
        MapValueImpl result = utils.jsonMap();
        result.put(TypeKey.value, ObjectKey.value);
        Object properties = s.get(utils.$key$properties);
        if (properties instanceof MapValueImpl) {
            MapValueImpl closure = utils.anyOrErrorMap();
            closure.put(utils.$key$visitor, this);
            closure.put($key$isXml, isXml);
            closure.put(utils.$key$properties, utils.jsonMap());
            for (Object entryObject : ((MapValueImpl) properties).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                MapValueImpl frame = toolkit.frame(toolkit.pair(entry.getKey(), entry.getValue()));
                if (openapi_utils.$streamLambda$_10(__strand, frame) == null) {
                    continue;
                }
                openapi_utils.$streamLambda$_11(__strand, closure, frame);
                if (closure.get(utils.$key$error) != null) {
                    return closure.get(utils.$key$error);
                }
            }
            // The properties key is set only when the source had a properties map.
            result.put(utils.$key$properties, closure.get(utils.$key$properties));
        }
        Object required = s.get(utils.$key$required);
        // The required list is copied only when it is a non-empty list.
        if (required instanceof ArrayValue && !((ArrayValue) required).isEmpty()) {
            result.put(utils.$key$required, required);
        }
        addInfo(s, result);
        return result;
    }

    public Object visitArraySchema(Strand __strand, MapValue schema, boolean isXml) {
        MapValueImpl s = (MapValueImpl) schema;
        MapValueImpl result = utils.jsonMap();
        result.put(TypeKey.value, ArrayString.value);
        Object items = s.get(utils.$key$items);
        // Missing items become an empty schema, so the array accepts any element.
        Object visitedItems = visitSchema(__strand, items == null ? utils.jsonMap() : items, isXml);
        if (visitedItems instanceof BError) {
            return visitedItems;
        }
        result.put(utils.$key$items, visitedItems);
        addInfo(s, result);
        return result;
    }

    public Object visitPrimitiveTypeSchema(Strand __strand, MapValue schema, boolean isXml) {
        MapValueImpl s = (MapValueImpl) schema;
        MapValueImpl result = utils.jsonMap();
        String type = typeOf(s);
        if (type != null) {
            result.put(TypeKey.value, StringUtils.fromString(type));
        }
        for (String keyword : PRIMITIVE_KEYWORDS) {
            Object value = s.get(StringUtils.fromString(keyword));
            if (value != null) {
                result.put(StringUtils.fromString(keyword), value);
            }
        }
        // containsKey is used so that a nil const is copied as well.
        if (s.containsKey(utils.$key$const)) {
            result.put(utils.$key$const, s.get(utils.$key$const));
        }
        // A type list such as ["string", "null"] gives type "string" with nullable true.
        if (Boolean.TRUE.equals(s.get($key$nullable)) || isNullableList(s)) {
            result.put($key$nullable, true);
        }
        addInfo(s, result);
        return result;
    }

    public Object visitAnyOfSchema(Strand __strand, MapValue schema, boolean isXml) {
        return visitMembers(__strand, (MapValueImpl) schema, $key$anyOf, isXml);
    }

    public Object visitAllOfSchema(Strand __strand, MapValue schema, boolean isXml) {
        return visitMembers(__strand, (MapValueImpl) schema, $key$allOf, isXml);
    }

    public Object visitOneOfSchema(Strand __strand, MapValue schema, boolean isXml) {
        return visitMembers(__strand, (MapValueImpl) schema, $key$oneOf, isXml);
    }

    /**
     * The negated schema is visited with the same XML flag; its errors are returned unchanged.
     */
    public Object visitNotSchema(Strand __strand, MapValue schema, boolean isXml) {
        Object visited = visitSchema(__strand, ((MapValueImpl) schema).get($key$not), isXml);
        if (visited instanceof BError) {
            return visited;
        }
        MapValueImpl result = utils.jsonMap();
        result.put($key$not, visited);
        addInfo((MapValueImpl) schema, result);
        return result;
    }

    /**
     * An XML property name with its namespace prefix.
     */
    public BString getPropertyName(Strand __strand, BString name, Object prefix) {
        return prefix == null ? name
                : StringUtils.fromString(utils.display(prefix) + ColonString.value + name.getValue());
    }

    /**
     * Members are visited in order and the first error is returned; a non-list value gives an
     * error such as "'anyOf' must be a list of schemas".
     */
    private Object visitMembers(Strand __strand, MapValueImpl schema, BString keyword, boolean isXml) {
        Object members = schema.get(keyword);
        if (!(members instanceof ArrayValue)) {
            return utils.createError(OpenApiParsingError.get(), "'" + keyword.getValue() + "' must be a list of "
                    + "schemas", null);
        }
        List<Object> visited = new ArrayList<>();
        for (Object member : utils.toList(__strand, (ArrayValue) members)) {
            Object one = visitSchema(__strand, member, isXml);
            if (one instanceof BError) {
                return one;
            }
            visited.add(one);
        }
        MapValueImpl result = utils.jsonMap();
        result.put(keyword, utils.newArray(JsonArray.arrayType, visited));
        addInfo(schema, result);
        return result;
    }

    /**
     * Operation parameters after the path item's: one per name and location, the operation's own
     * winning.
     */
    private Object mergeParameters(Strand __strand, Object common, Object own) {
        // The operation's parameters come first, then the shared ones whose in:name key is not
        // taken. Own [query:limit] with shared [query:limit, path:id] gives own limit followed by
        // shared id.
        List<Object> merged = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        List<Object> ownList = own instanceof ArrayValue ? utils.toList(__strand, (ArrayValue) own) : List.of();
        for (Object parameter : ownList) {
            merged.add(parameter);
            keys.add(parameterKey(__strand, parameter));
        }
        if (common instanceof ArrayValue) {
            for (Object parameter : utils.toList(__strand, (ArrayValue) common)) {
                if (!keys.contains(parameterKey(__strand, parameter))) {
                    merged.add(parameter);
                }
            }
        }
        return utils.newArray(JsonArray.arrayType, merged);
    }

    /**
     * The key is "in" and name joined by ColonString, read from the resolved parameter. If the
     * reference cannot be resolved, the key falls back to the parameter's display text, and the
     * error is not raised here.
     */
    private String parameterKey(Strand __strand, Object parameter) {
        Object resolved = parameter;
        if (parameter instanceof MapValueImpl && ((MapValueImpl) parameter).get(utils.$key$ref) != null) {
            resolved = visitReference(__strand, (MapValue) parameter);
        }
        if (!(resolved instanceof MapValueImpl)) {
            return utils.display(parameter);
        }
        return utils.display(((MapValueImpl) resolved).get(InKey.value)) + ColonString.value
                + utils.display(((MapValueImpl) resolved).get(ACTION_NAME_KEY.value));
    }

    /**
     * A tool name (letters, digits, '_' and '-') from an operation id or a method and path.
     */
    static String toolName(String raw) {
        // Braces are dropped, each run of other disallowed characters becomes one "_", and
        // trailing underscores are trimmed. "get/pets/{petId}/" becomes "get_pets_petId".
        return raw.replaceAll("[{}]", "").replaceAll("[^a-zA-Z0-9_-]+", "_").replaceAll("_+$", "");
    }

    /**
     * A string type is returned as is, and a type list gives its first string member that is not
     * NullLiteral. Anything else gives null.
     */
    private static String typeOf(MapValueImpl schema) {
        Object type = schema.get(TypeKey.value);
        if (type instanceof BString) {
            return ((BString) type).getValue();
        }
        if (type instanceof ArrayValue) {
            for (Object member : ((ArrayValue) type).getValues()) {
                if (member instanceof BString && !NullLiteral.value.equals(member)) {
                    return ((BString) member).getValue();
                }
            }
        }
        return null;
    }

    /**
     * True only when the type is a list that contains NullLiteral.
     */
    private static boolean isNullableList(MapValueImpl schema) {
        Object type = schema.get(TypeKey.value);
        if (type instanceof ArrayValue) {
            for (Object member : ((ArrayValue) type).getValues()) {
                if (NullLiteral.value.equals(member)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The description and default of a schema, when the flags ask for them.
     */
    private void addInfo(MapValueImpl source, MapValueImpl target) {
        Object description = source.get(utils.$key$description);
        if (description != null && flag(openapi_utils.$key$extractDescription)) {
            target.put(utils.$key$description, description);
        }
        Object defaultValue = source.get($key$default);
        // containsKey is used so that an explicit nil default is copied too, when extractDefault
        // is on.
        if (source.containsKey($key$default) && flag(openapi_utils.$key$extractDefault)) {
            target.put($key$default, defaultValue);
        }
    }

    private boolean flag(BString name) {
        Object flags = this.get($key$additionalInfoFlags);
        // Only a Boolean TRUE entry enables a flag.
        return flags instanceof MapValueImpl && Boolean.TRUE.equals(((MapValueImpl) flags).get(name));
    }

    /**
     * The error keeps its original type and cause, and gains the method and path in its message:
     * "Invalid schema 5" becomes "Invalid schema 5 (in POST /pets)".
     */
    private static Object withContext(Object error, BString method, BString path) {
        BError cause = (BError) error;
        return utils.createError(((ErrorValue) cause).getType(), utils.errorMessage(cause) + " (in "
                + method.getValue() + " " + path.getValue() + ")", cause.getBCause());
    }

    /**
     * Gives null for an argument that was not passed, so optional parameters fall to their
     * defaults.
     */
    private static Object arg(Object[] args, int index) {
        return index < args.length ? args[index] : null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return $init$(strand, (MapValue) arg(args, 0));
            case "init":
                return init(strand, (MapValue) arg(args, 0));
            case "visit":
                return visit(strand, (MapValue) args[0]);
            case "visitServers":
                return visitServers(strand, args[0]);
            case "visitComponents":
                return visitComponents(strand, args[0]);
            case "visitPaths":
                return visitPaths(strand, (MapValue) args[0]);
            case "visitPathItem":
                return visitPathItem(strand, (BString) args[0], (MapValue) args[1]);
            case "visitOperation":
                return visitOperation(strand, (BString) args[0], (BString) args[1], (MapValue) args[2]);
            case "visitContent":
                return visitContent(strand, (MapValue) args[0]);
            case "visitRequestBody":
                return visitRequestBody(strand, (MapValue) args[0]);
            case "visitParameters":
                return visitParameters(strand, args[0]);
            case "visitReference":
                return visitReference(strand, (MapValue) args[0]);
            case "visitSchema":
                // Without an isXml argument, the flag comes from the openapi_utils default
                // computed for the given schema.
                return visitSchema(strand, args[0], arg(args, 1) == null
                        ? openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml(strand, args[0])
                        : args[1]);
            case "wrapObjectSchema":
                return wrapObjectSchema(strand, args[0], args[1], args[2], args[3], args[4]);
            case "visitObjectSchema":
                // For the typed schema visitors, a missing or non-true flag means false.
                return visitObjectSchema(strand, (MapValue) args[0], Boolean.TRUE.equals(arg(args, 1)));
            case "visitArraySchema":
                return visitArraySchema(strand, (MapValue) args[0], Boolean.TRUE.equals(arg(args, 1)));
            case "visitPrimitiveTypeSchema":
                return visitPrimitiveTypeSchema(strand, (MapValue) args[0], Boolean.TRUE.equals(arg(args, 1)));
            case "visitAnyOfSchema":
                return visitAnyOfSchema(strand, (MapValue) args[0], Boolean.TRUE.equals(arg(args, 1)));
            case "visitAllOfSchema":
                return visitAllOfSchema(strand, (MapValue) args[0], Boolean.TRUE.equals(arg(args, 1)));
            case "visitOneOfSchema":
                return visitOneOfSchema(strand, (MapValue) args[0], Boolean.TRUE.equals(arg(args, 1)));
            case "visitNotSchema":
                return visitNotSchema(strand, (MapValue) args[0], Boolean.TRUE.equals(arg(args, 1)));
            case "getPropertyName":
                return getPropertyName(strand, (BString) args[0], arg(args, 1));
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * Reads a field by its name; an unknown name throws a "No such field" error.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "referenceMap":
                return this.referenceMap;
            case "tools":
                return this.tools;
            case "additionalInfoFlags":
                return this.additionalInfoFlags;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // Runs the runtime's field-update check before storing; setOnInitialization skips that
        // check.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "referenceMap":
                this.referenceMap = (MapValue) value;
                return;
            case "tools":
                this.tools = (ArrayValue) value;
                return;
            case "additionalInfoFlags":
                this.additionalInfoFlags = (MapValue) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
