/*
 * Builds the request for one HTTP tool call and turns the received response back into an
 * HttpOutput. getHttpParameters looks up the tool definition and fills the path through
 * getParamEncodedPath and getSimpleStyleParams. It collects query parameters through the two
 * stream lambdas into getPathForQueryParam, which hands each value to the array, record-array,
 * deepObject or form serialiser. For a write it picks the body through getRequestMessage and
 * xmlBody. The serialisers percent-encode through getEncodedUri, which encodes the text that plain
 * produces, while extractResponsePayload works on its own from a response object; failures come
 * back as error values built by utils.createError.
 */
package ballerina.ai._1;

import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.HttpResponseParsingError;
import ballerina.ai._1.constants.type_ref_types.MissingHttpParameterError;
import ballerina.ai._1.constants.type_ref_types.UnsupportedMediaTypeError;
import ballerina.ai._1.constants.type_ref_types.UnsupportedSerializationError;
import ballerina.ai._1.identifiers.constants.APPLICATION_X_WWW_FORM_URLENCODED;
import ballerina.ai._1.identifiers.constants.CODE;
import ballerina.ai._1.identifiers.constants.XML_NAMESPACE;
import ballerina.ai._1.identifiers.global_vars.XML_MEDIA;
import ballerina.ai.constants.strings.AtSignString;
import ballerina.ai.constants.strings.ColonString;
import ballerina.ai.constants.strings.MessageKey;
import ballerina.ai.constants.strings.PathKey;
import ballerina.data_0046xmldata._1.xmldata;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Module functions of http_utils: turning an HttpInput into the request of an HTTP tool (path
 * parameters by style, query parameters by style and explode, the request body by media type) and
 * a received response into an HttpOutput.
 */
public class http_utils {

    /**
     * Field names read from parameter schemas, encodings and the HttpOutput headers record; the
     * same BString keys are used for both reading and writing so lookups match.
     */
    static final BString $key$style = StringUtils.fromString("style");
    static final BString $key$explode = StringUtils.fromString("explode");
    static final BString $key$body = StringUtils.fromString("body");
    static final BString $key$contentType = StringUtils.fromString("contentType");
    static final BString $key$contentLength = StringUtils.fromString("contentLength");

    /**
     * Style names as they appear in a parameter schema; the switch statements and equals checks
     * compare them case-sensitively, so any other spelling falls to the default branch.
     */
    static final String FORM = "form";
    static final String SIMPLE = "simple";
    static final String DEEP_OBJECT = "deepObject";
    static final String SPACE_DELIMITED = "spaceDelimited";
    static final String PIPE_DELIMITED = "pipeDelimited";
    static final String LABEL = "label";
    static final String MATRIX = "matrix";

    /**
     * Matches a brace pair holding at least one character and no inner brace, so "{id}" yields
     * group "id" while "{}" is left in the path as it is.
     */
    private static final Pattern PATH_PARAMETER = Pattern.compile("\\{([^{}]+)}");

    private http_utils() {
    }

    /**
     * The request of one tool call: the path with its path parameters filled in and its query
     * string, and for a write operation the message built from the request body. The tool is the
     * one registered for the input's path and the method.
     */
    public static Object getHttpParameters(Strand __strand, MapValueImpl httpTools, BString httpMethod,
                                           MapValueImpl httpInput, Boolean writeOperation) {
        // The tool is found by the key toolkit.toolKey builds from the input's path and the
        // method, so the same path under another method reaches a different tool or none.
        BString path = (BString) httpInput.get(PathKey.value);
        Object found = httpTools.get(StringUtils.fromString(toolkit.toolKey(path, httpMethod)));
        if (!(found instanceof MapValueImpl)) {
            return utils.createError(Error.get(), "No HTTP tool is defined for " + httpMethod.getValue() + " "
                    + utils.display(path), null);
        }
        MapValueImpl tool = (MapValueImpl) found;
        Object inputParameters = httpInput.get(utils.$key$parameters);
        // The path is filled before any query parameter is read, so a missing path parameter is
        // reported even when query parameters are also missing.
        Object encodedPath = getParamEncodedPath(__strand, tool, inputParameters);
        if (encodedPath instanceof BError) {
            return encodedPath;
        }
        StringBuilder requestPath = new StringBuilder(((BString) encodedPath).getValue());
        Object definitions = tool.get(utils.$key$parameters);
        if (definitions instanceof MapValueImpl) {
            // queryValues and encodings are filled with the same keys in the same loop, which is
            // how getPathForQueryParam finds each parameter's style and explode.
            MapValueImpl queryValues = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));
            MapValueImpl encodings = (MapValueImpl) $getPathForQueryParam_encodingMap(__strand, queryValues);
            for (Object entryObject : ((MapValueImpl) definitions).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                MapValueImpl frame = toolkit.frame(toolkit.pair(entry.getKey(), entry.getValue()));
                // A null from the filter lambda means the definition is not a query parameter, so
                // path and other parameters are skipped here.
                if ($streamLambda$_71(__strand, frame) == null) {
                    continue;
                }
                MapValueImpl schema = (MapValueImpl) entry.getValue();
                // When the input's parameters are not a mapping, every query parameter counts as
                // absent, so only required ones raise an error.
                Object value = inputParameters instanceof MapValueImpl
                        ? ((MapValueImpl) inputParameters).get(entry.getKey()) : null;
                if (value == null) {
                    // Only an explicit true makes a parameter required; a missing or non-boolean
                    // required flag lets an absent value be skipped silently.
                    if (Boolean.TRUE.equals(schema.get(utils.$key$required))) {
                        return utils.createError(MissingHttpParameterError.get(), "Missing the required query "
                                + "parameter '" + entry.getKey() + "'", null);
                    }
                    continue;
                }
                queryValues.put(entry.getKey(), value);
                encodings.put(entry.getKey(), $streamLambda$_72(__strand, frame));
            }
            String query = getPathForQueryParam(__strand, queryValues, encodings).getValue();
            if (!query.isEmpty()) {
                // The separator depends on whether the tool's path already carries a query, e.g.
                // "/items?x=1" plus "page=2" gives "/items?x=1&page=2", while "/items" gives
                // "/items?page=2".
                requestPath.append(requestPath.indexOf("?") < 0 ? "?" : "&").append(query);
            }
        }
        MapValueImpl parameters = utils.record("HttpParameters");
        parameters.put(PathKey.value, StringUtils.fromString(requestPath.toString()));
        // For a read operation message stays null, so the HttpParameters record always has the
        // message field set, to nil when there is no body.
        Object message = null;
        if (Boolean.TRUE.equals(writeOperation)) {
            Object requestBody = tool.get(utils.$key$requestBody);
            // With no requestBody definition the media type is null and getRequestMessage passes
            // the input's body through unchanged.
            Object mediaType = requestBody instanceof MapValueImpl
                    ? ((MapValueImpl) requestBody).get(utils.$key$mediaType) : null;
            message = getRequestMessage(__strand, mediaType, httpInput);
            if (message instanceof BError) {
                return message;
            }
        }
        parameters.put(MessageKey.s, message);
        return parameters;
    }

    /**
     * The tool's path with each {name} replaced by the parameter's value, serialised by the
     * parameter's style (simple by default; label and matrix too) and percent-encoded.
     */
    public static Object getParamEncodedPath(Strand __strand, MapValueImpl tool, Object parameters) {
        // The tool's path is the template; each match is replaced in order and the text between
        // matches is copied unchanged by appendReplacement and appendTail.
        String template = ((BString) tool.get(PathKey.value)).getValue();
        Object definitions = tool.get(utils.$key$parameters);
        Matcher matcher = PATH_PARAMETER.matcher(template);
        StringBuilder path = new StringBuilder();
        while (matcher.find()) {
            BString name = StringUtils.fromString(matcher.group(1));
            Object value = parameters instanceof MapValueImpl ? ((MapValueImpl) parameters).get(name) : null;
            // A path parameter is always required: any placeholder without a value ends the whole
            // call with the error, whatever its schema says.
            if (value == null) {
                return utils.createError(MissingHttpParameterError.get(), "Missing the path parameter '"
                        + name.getValue() + "' of the path '" + template + "'", null);
            }
            MapValueImpl schema = definitions instanceof MapValueImpl
                    && ((MapValueImpl) definitions).get(name) instanceof MapValueImpl
                    ? (MapValueImpl) ((MapValueImpl) definitions).get(name) : null;
            // Without a schema or a style the parameter is simple and not exploded, so the
            // serialised text is used as it is.
            String style = schema != null && schema.get($key$style) != null
                    ? ((BString) schema.get($key$style)).getValue() : SIMPLE;
            boolean explode = schema != null && Boolean.TRUE.equals(schema.get($key$explode));
            // The simple form is built even when it is replaced below, so a structured member or
            // field is rejected before the exploded record text is considered.
            Object serialised = getSimpleStyleParams(__strand, name, value);
            if (serialised instanceof BError) {
                return serialised;
            }
            String text = ((BString) serialised).getValue();
            // An exploded record becomes key=value pairs joined by commas, e.g. {a:1, b:2} gives
            // "a=1,b=2" instead of the simple "a,1,b,2".
            if (explode && value instanceof MapValueImpl) {
                text = joinRecord((MapValueImpl) value, "=", ",");
            }
            switch (style) {
                case LABEL:
                    // Label prefixes a dot, and exploding turns every comma into a dot: [3,4]
                    // gives ".3,4", or ".3.4" when exploded.
                    text = "." + (explode ? text.replace(",", ".") : text);
                    break;
                case MATRIX: // exploded: ;name=a;name=b for an array, ;k=v;k2=v2 for a record
                    // Matrix with [3,4] under name id gives ";id=3,4", exploded ";id=3;id=4"; an
                    // exploded record {a:1,b:2} gives ";a=1;b=2" without the name.
                    text = explode && value instanceof MapValueImpl ? ";" + text.replace(",", ";")
                            : ";" + name.getValue() + "=" + (explode ? text.replace(",", ";" + name.getValue() + "=") : text);
                    break;
                default:
                    break;
            }
            // quoteReplacement makes any dollar sign or backslash in the text literal, so it is
            // not read as a group reference by appendReplacement.
            matcher.appendReplacement(path, Matcher.quoteReplacement(text));
        }
        matcher.appendTail(path);
        return StringUtils.fromString(path.toString());
    }

    /**
     * The simple style: a primitive as itself, an array as its members joined by commas, a record
     * as its keys and values joined by commas; each part percent-encoded. Nested structures cannot
     * be written this way.
     */
    public static Object getSimpleStyleParams(Strand __strand, BString key, Object parameterValue) {
        // Each member must be a primitive (nil counts, and becomes an empty part); [1, null, 2]
        // gives "1,,2", and a nested array or record stops with an UnsupportedSerializationError.
        if (parameterValue instanceof ArrayValue) {
            List<String> parts = new ArrayList<>();
            for (Object member : utils.toList(__strand, (ArrayValue) parameterValue)) {
                if (!isPrimitive(member)) {
                    return unsupported(key, "an array of structured values");
                }
                parts.add(getEncodedUri(__strand, member).getValue());
            }
            return StringUtils.fromString(String.join(",", parts));
        }
        if (parameterValue instanceof MapValueImpl) {
            List<String> parts = new ArrayList<>();
            // Keys and values alternate in iteration order, e.g. {a:1, b:"x y"} gives
            // "a,1,b,x%20y".
            for (Object entryObject : ((MapValueImpl) parameterValue).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                if (!isPrimitive(entry.getValue())) {
                    return unsupported(key, "a record with structured fields");
                }
                parts.add(getEncodedUri(__strand, entry.getKey()).getValue());
                parts.add(getEncodedUri(__strand, entry.getValue()).getValue());
            }
            return StringUtils.fromString(String.join(",", parts));
        }
        return getEncodedUri(__strand, parameterValue);
    }

    /**
     * The query string of the given parameters, each written by its encoding (form and explode by
     * default): primitives as name=value, arrays and arrays of records by style, records as
     * deepObject or form. Nil values are left out.
     */
    public static BString getPathForQueryParam(Strand __strand, MapValueImpl queryParam, MapValueImpl encodingMap) {
        List<String> parts = new ArrayList<>();
        for (Object entryObject : queryParam.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Object value = entry.getValue();
            // A nil value leaves the parameter out entirely rather than writing "name=".
            if (value == null) {
                continue;
            }
            BString name = entry.getKey() instanceof BString ? (BString) entry.getKey()
                    : StringUtils.fromString(String.valueOf(entry.getKey()));
            Object encoding = encodingMap == null ? null : encodingMap.get(name);
            // Without an encoding for the name the parameter is form and exploded; a style or
            // explode of the wrong type also falls back to these defaults.
            BString style = StringUtils.fromString(FORM);
            Boolean explode = Boolean.TRUE;
            if (encoding instanceof MapValueImpl) {
                Object styleValue = ((MapValueImpl) encoding).get($key$style);
                Object explodeValue = ((MapValueImpl) encoding).get($key$explode);
                style = styleValue instanceof BString ? (BString) styleValue : style;
                explode = explodeValue instanceof Boolean ? (Boolean) explodeValue : explode;
            }
            String part;
            if (value instanceof ArrayValue) {
                List<Object> members = utils.toList(__strand, (ArrayValue) value);
                // Only a non-empty array whose members are all records goes to
                // getSerializedRecordArray; an empty array goes to getSerializedArray, which
                // returns "" so the parameter disappears.
                boolean records = !members.isEmpty();
                for (Object member : members) {
                    records = records && member instanceof MapValueImpl;
                }
                part = (records ? getSerializedRecordArray(__strand, name, (ArrayValue) value, style, explode)
                        : getSerializedArray(__strand, name, (ArrayValue) value, style, explode)).getValue();
            } else if (value instanceof MapValueImpl) {
                // Any style other than deepObject, including spaceDelimited or pipeDelimited,
                // writes a record in the form style.
                part = DEEP_OBJECT.equals(style.getValue())
                        ? getDeepObjectStyleRequest(__strand, name, (MapValueImpl) value).getValue()
                        : getFormStyleRequest(__strand, name, (MapValueImpl) value, explode).getValue();
            } else {
                // A primitive is name=value with both sides encoded, e.g. q with "a b" gives
                // "q=a%20b".
                part = getEncodedUri(__strand, name).getValue() + "=" + getEncodedUri(__strand, value).getValue();
            }
            // Empty parts are dropped so the joined query never holds "&&" or a leading or
            // trailing "&".
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return StringUtils.fromString(String.join("&", parts));
    }

    /**
     * Default encodingMap of getPathForQueryParam: no encodings, so every parameter is form,
     * exploded.
     */
    public static Object $getPathForQueryParam_encodingMap(Strand __strand, MapValueImpl queryParam) {
        // The map is created empty and typed for QueryParamEncoding values; getHttpParameters
        // fills it before use.
        return new MapValueImpl<>(new BMapType(ballerina.ai._1.constants.type_ref_types.QueryParamEncoding.get(),
                false));
    }

    /**
     * An array query parameter: form explode repeats name=value, form without explode joins the
     * values with commas, spaceDelimited and pipeDelimited join them with a space or a pipe.
     */
    public static BString getSerializedArray(Strand __strand, BString arrayName, ArrayValue anyArray, BString style,
                                             Boolean explode) {
        // Every member is encoded separately, so the delimiters added below stay unencoded apart
        // from the space and pipe, which are written already encoded.
        String name = getEncodedUri(__strand, arrayName).getValue();
        List<String> values = new ArrayList<>();
        for (Object member : utils.toList(__strand, anyArray)) {
            values.add(getEncodedUri(__strand, member).getValue());
        }
        if (values.isEmpty()) {
            return StringUtils.fromString("");
        }
        String styleName = style == null ? FORM : style.getValue();
        // Explode is checked before the style, so any style with explode repeats the name: ids
        // [1,2] gives "ids=1&ids=2".
        if (Boolean.TRUE.equals(explode)) {
            List<String> pairs = new ArrayList<>();
            for (String v : values) {
                pairs.add(name + "=" + v);
            }
            return StringUtils.fromString(String.join("&", pairs));
        }
        String separator;
        // Without explode, ids [1,2,3] gives "ids=1,2,3" for form, "ids=1%202%203" for
        // spaceDelimited and "ids=1%7C2%7C3" for pipeDelimited; an unknown style uses commas.
        switch (styleName) {
            case SPACE_DELIMITED:
                separator = "%20";
                break;
            case PIPE_DELIMITED:
                separator = "%7C";
                break;
            default:
                separator = ",";
        }
        return StringUtils.fromString(name + "=" + String.join(separator, values));
    }

    /**
     * Default style argument of getSerializedArray, the same form that the method uses when style
     * is null.
     */
    public static Object $getSerializedArray_style(Strand __strand, BString arrayName, ArrayValue anyArray) {
        return StringUtils.fromString(FORM);
    }

    /**
     * Default explode argument of getSerializedArray: repeated name=value pairs.
     */
    public static Object $getSerializedArray_explode(Strand __strand, BString arrayName, ArrayValue anyArray,
                                                     BString style) {
        return true;
    }

    /**
     * An array of records: deepObject writes parent[index][key]=value for every field, form writes
     * each record by getFormStyleRequest under the parent's name.
     */
    public static BString getSerializedRecordArray(Strand __strand, BString parent, ArrayValue value, BString style,
                                                   Boolean explode) {
        List<Object> records = utils.toList(__strand, value);
        List<String> parts = new ArrayList<>();
        // Unlike getSerializedArray, a null style here means deepObject.
        String styleName = style == null ? DEEP_OBJECT : style.getValue();
        for (int i = 0; i < records.size(); i++) {
            // The cast relies on getPathForQueryParam sending only arrays whose members are all
            // records.
            MapValueImpl record = (MapValueImpl) records.get(i);
            String part;
            if (DEEP_OBJECT.equals(styleName)) {
                // The index becomes part of the parent name, so [{a:1},{a:2}] under f yields keys
                // f[0][a] and f[1][a], encoded as "f%5B0%5D%5Ba%5D=1&f%5B1%5D%5Ba%5D=2".
                part = getDeepObjectStyleRequest(__strand, StringUtils.fromString(parent.getValue() + "[" + i + "]"),
                        record).getValue();
            } else {
                // In the form style the index is not written, so exploded records [{a:1},{a:2}]
                // give "a=1&a=2".
                part = getFormStyleRequest(__strand, parent, record, explode).getValue();
            }
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return StringUtils.fromString(String.join("&", parts));
    }

    /**
     * Default style argument of getSerializedRecordArray, matching its null-style fallback.
     */
    public static Object $getSerializedRecordArray_style(Strand __strand, BString parent, ArrayValue value) {
        return StringUtils.fromString(DEEP_OBJECT);
    }

    /**
     * Default explode argument of getSerializedRecordArray.
     */
    public static Object $getSerializedRecordArray_explode(Strand __strand, BString parent, ArrayValue value,
                                                           BString style) {
        return true;
    }

    /**
     * The deepObject style: parent[key]=value for each field, nested records as parent[key][inner],
     * array fields as one parent[key]=value pair per member.
     */
    public static BString getDeepObjectStyleRequest(Strand __strand, BString parent, MapValueImpl anyRecord) {
        List<String> parts = new ArrayList<>();
        for (Object entryObject : anyRecord.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Object v = entry.getValue();
            if (v == null) {
                continue;
            }
            // The bracketed key is built unencoded and only encoded at a leaf, so nested levels
            // are not encoded twice; {a:{b:1}} under p gives "p%5Ba%5D%5Bb%5D=1".
            String key = parent.getValue() + "[" + entry.getKey() + "]";
            if (v instanceof MapValueImpl) {
                String nested = getDeepObjectStyleRequest(__strand, StringUtils.fromString(key), (MapValueImpl) v)
                        .getValue();
                if (!nested.isEmpty()) {
                    parts.add(nested);
                }
            } else if (v instanceof ArrayValue) {
                // An array field repeats the same key per member; an empty array adds nothing, and
                // a nested record inside the array is written as its JSON text.
                for (Object member : utils.toList(__strand, (ArrayValue) v)) {
                    parts.add(getEncodedUri(__strand, StringUtils.fromString(key)).getValue() + "="
                            + getEncodedUri(__strand, member).getValue());
                }
            } else {
                parts.add(getEncodedUri(__strand, StringUtils.fromString(key)).getValue() + "="
                        + getEncodedUri(__strand, v).getValue());
            }
        }
        return StringUtils.fromString(String.join("&", parts));
    }

    /**
     * The form style of a record: exploded, each field as key=value; otherwise the parent's name
     * with the keys and values joined by commas.
     */
    public static BString getFormStyleRequest(Strand __strand, BString parent, MapValueImpl anyRecord,
                                              Boolean explode) {
        // Only an explicit false disables explode; null explode is treated as exploded.
        if (Boolean.FALSE.equals(explode)) {
            String joined = joinRecord(anyRecord, ",", ",");
            // Not exploded, {a:1, b:2} under p gives "p=a,1,b,2"; a record whose fields are all
            // nil gives "" so the parameter is dropped.
            return StringUtils.fromString(joined.isEmpty() ? ""
                    : getEncodedUri(__strand, parent).getValue() + "=" + joined);
        }
        // Exploded, the parent name is not written at all: {a:1, b:2} gives "a=1&b=2".
        return StringUtils.fromString(joinRecord(anyRecord, "=", "&"));
    }

    /**
     * Default explode argument of getFormStyleRequest.
     */
    public static Object $getFormStyleRequest_explode(Strand __strand, BString parent, MapValueImpl anyRecord) {
        return true;
    }

    /**
     * A value percent-encoded for a URI (UTF-8; only the unreserved characters stay as they are).
     */
    public static BString getEncodedUri(Strand __strand, Object value) {
        // URLEncoder does form encoding, so the replacements adjust it: a space becomes "+" and is
        // turned into "%20" (a literal "+" was already "%2B"), "*" is left raw and becomes "%2A",
        // and "~" is encoded and is restored.
        String text = URLEncoder.encode(plain(value), StandardCharsets.UTF_8)
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        return StringUtils.fromString(text);
    }

    /**
     * The message sent for a write operation: the input's request body as it is for a nil or JSON
     * media type and for APPLICATION_X_WWW_FORM_URLENCODED (form data, which the client writes from
     * the mapping); for a media type that XML_MEDIA matches, the body converted to xml by the
     * xmldata module, the namespace that the spec reader put beside the root element becoming the
     * root's namespace declaration. Any other media type is unsupported.
     */
    public static Object getRequestMessage(Strand __strand, Object mediaType, MapValueImpl httpInput) {
        Object body = httpInput.get(utils.$key$requestBody);
        if (mediaType == null) {
            return body;
        }
        // The media type is lowercased before every comparison, so "Application/JSON" and
        // "application/json" are treated alike.
        String type = ((BString) mediaType).getValue().toLowerCase(Locale.ROOT);
        // Any media type containing "json" counts as JSON, for example one with a "+json" suffix.
        if (type.contains("json") || type.equals(APPLICATION_X_WWW_FORM_URLENCODED.value.getValue())) {
            return body;
        }
        // The XML check comes after the JSON and form checks, so it only decides between XML
        // conversion and the UnsupportedMediaTypeError.
        if (!isXmlMedia(type)) {
            return utils.createError(UnsupportedMediaTypeError.get(), "Unsupported media type '"
                    + ((BString) mediaType).getValue() + "': only JSON, XML and form request bodies are supported",
                    null);
        }
        // A nil body under an XML media type is sent as nil rather than converted.
        if (body == null) {
            return null;
        }
        Object xml = xmldata.fromJson(__strand, xmlBody(body));
        if (xml instanceof BError) {
            // The xmldata error is kept as the cause of the returned error.
            return utils.createError(Error.get(), "Cannot write the request body as XML", (BError) xml);
        }
        return xml;
    }

    /**
     * An XML body as fromJson reads it. The spec reader's input schema for an XML body is an object
     * of the root element and, for a namespace, a field named XML_NAMESPACE (prefix:XML_NAMESPACE with
     * the xml prefix); that field becomes the root's attribute @xmlns (@xmlns:prefix), its other
     * fields following, or its text (#content) when the root is a simple value.
     */
    private static Object xmlBody(Object body) {
        // A body that is not a mapping, or that xmlBody cannot read as a root with namespace
        // fields, goes to fromJson unchanged.
        if (!(body instanceof MapValueImpl)) {
            return body;
        }
        String namespaceKey = XML_NAMESPACE.value.getValue();
        MapValueImpl root = utils.jsonMap();
        Object rootName = null;
        Object rootValue = null;
        for (Object entryObject : ((MapValueImpl) body).entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            String key = String.valueOf(entry.getKey());
            // With XML_NAMESPACE written N and body {N: "urn:a", order: {id: 1}}, the result is
            // {order: {"@N": "urn:a", id: 1}}, the at-sign prefix taken from AtSignString.
            if (key.equals(namespaceKey)) {
                root.put(StringUtils.fromString(AtSignString.value.getValue() + namespaceKey), entry.getValue());
            } else if (key.endsWith(ColonString.value.getValue() + namespaceKey)) {
                // A prefixed key "p:N" becomes the attribute "@N:p", with the text before the
                // colon moved after the namespace name.
                root.put(StringUtils.fromString(AtSignString.value.getValue() + namespaceKey
                        + ColonString.value.getValue() + key.substring(0, key.length() - namespaceKey.length() - 1)),
                        entry.getValue());
            } else if (rootName == null) {
                rootName = entry.getKey();
                rootValue = entry.getValue();
            } else {
                // A second non-namespace key means the body is not a single root element, so it is
                // returned as it is.
                return body;
            }
        }
        // Without any namespace field, or with namespace fields only, there is nothing to move and
        // the body is left unchanged.
        if (root.isEmpty() || rootName == null) {
            return body;
        }
        // The root's own fields are added after the loop, so the namespace attributes always come
        // before them whatever their place in the body.
        if (rootValue instanceof MapValueImpl) {
            for (Object entryObject : ((MapValueImpl) rootValue).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                root.put(entry.getKey(), entry.getValue());
            }
        } else {
            // A simple root value becomes text content, e.g. {N: "urn:a", name: "x"} gives {name:
            // {"@N": "urn:a", "#content": "x"}}.
            root.put(StringUtils.fromString("#content"), rootValue);
        }
        MapValueImpl wrapped = utils.jsonMap();
        wrapped.put(rootName, root);
        return wrapped;
    }

    private static boolean isXmlMedia(String type) {
        // find() looks for the regex anywhere in the lowercased type rather than requiring a match
        // of the whole string.
        return XML_MEDIA.xmlMediaRegex.getPattern().matcher(type).find();
    }

    /**
     * The HttpOutput of a response: status code, the requested path, the content type and length,
     * and the body read as JSON for a JSON content type, as xml for an XML one (XML_MEDIA) and as
     * text otherwise (left out when empty).
     */
    public static Object extractResponsePayload(Strand __strand, BString path, BObject response) {
        MapValueImpl output = utils.record("HttpOutput");
        // Status code and the requested path are set before anything is read, but an error below
        // returns a new error and discards this record.
        output.put(CODE.value, response.get(StringUtils.fromString("statusCode")));
        output.put(PathKey.value, path);
        MapValueImpl headers = new MapValueImpl<>(
                ballerina.ai._1.types.record_types.$anonType$headers$HttpOutput$_0.get());
        Object contentType = response.call(__strand, "getContentType", new Object[0]);
        // A content type that is absent or not a string counts as empty, so no contentType header
        // is set and the body is kept as text.
        String type = contentType instanceof BString ? ((BString) contentType).getValue() : "";
        if (!type.isEmpty()) {
            headers.put($key$contentType, contentType);
        }
        // A Content-Length that cannot be parsed fails the whole response, with the parsing error
        // as cause; an absent header just leaves contentLength out.
        Object length = getContentLength(__strand, response);
        if (length instanceof BError) {
            return utils.createError(HttpResponseParsingError.get(), "Invalid Content-Length in the response of "
                    + path.getValue(), (BError) length);
        }
        if (length != null) {
            headers.put($key$contentLength, length);
        }
        output.put(utils.$key$headers, headers);
        // The text payload is read for every content type, so a read failure is reported even for
        // JSON or XML, and an empty body returns the output without a body field.
        Object text = response.call(__strand, "getTextPayload", new Object[0]);
        if (text instanceof BError) {
            return utils.createError(HttpResponseParsingError.get(), "Cannot read the response of "
                    + path.getValue(), (BError) text);
        }
        if (((BString) text).getValue().isEmpty()) {
            return output;
        }
        // JSON is recognised by "json" anywhere in the lowercased content type, as on the request
        // side, and is checked before XML.
        if (type.toLowerCase(Locale.ROOT).contains("json")) {
            Object json = response.call(__strand, "getJsonPayload", new Object[0]);
            if (json instanceof BError) {
                return utils.createError(HttpResponseParsingError.get(), "Invalid JSON in the response of "
                        + path.getValue(), (BError) json);
            }
            output.put($key$body, json);
        } else if (isXmlMedia(type.toLowerCase(Locale.ROOT))) {
            Object xml = response.call(__strand, "getXmlPayload", new Object[0]);
            if (xml instanceof BError) {
                return utils.createError(HttpResponseParsingError.get(), "Invalid XML in the response of "
                        + path.getValue(), (BError) xml);
            }
            output.put($key$body, xml);
        } else {
            output.put($key$body, text);
        }
        return output;
    }

    /**
     * The Content-Length header as an int; nil when the response has none.
     */
    public static Object getContentLength(Strand __strand, BObject response) {
        // A header lookup that returns an error is treated as no header, so an absent
        // Content-Length gives nil.
        Object header = response.call(__strand, "getHeader", new Object[]{StringUtils.fromString("Content-Length")});
        if (header instanceof BError) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed, so " 42 " gives 42, while "abc" or an empty value
            // gives an error instead of nil.
            return Long.parseLong(((BString) header).getValue().trim());
        } catch (NumberFormatException e) {
            return utils.createError("Invalid Content-Length '" + ((BString) header).getValue() + "'");
        }
    }

    /**
     * Input stage over a tool's parameter definitions ([name, ParameterSchema] under $value$): keeps
     * the query parameters.
     */
    public static Object $streamLambda$_71(Strand __strand, MapValueImpl frame) {
        // Returning the frame keeps the definition and returning null drops it; getHttpParameters
        // skips a definition whenever this returns null.
        return toolkit.locationIs(frame, ballerina.ai.constants.strings.QueryLocationValue.value) ? frame : null;
    }

    /**
     * Select stage: a query parameter's definition as its QueryParamEncoding (form and explode
     * unless the definition says otherwise).
     */
    public static Object $streamLambda$_72(Strand __strand, MapValueImpl frame) {
        Object entry = frame.get(utils.$frame$value);
        // The frame's value is the [name, schema] pair that getHttpParameters built, so index 1 is
        // the schema.
        MapValueImpl schema = (MapValueImpl) ((ArrayValue) entry).getRefValue(1);
        MapValueImpl encoding = utils.record("QueryParamEncoding");
        Object style = schema.get($key$style);
        Object explode = schema.get($key$explode);
        encoding.put($key$style, style instanceof BString ? style : StringUtils.fromString(FORM));
        // An explicit explode wins; otherwise it is true when style is absent or form and false
        // for any other style, so {style: "spaceDelimited"} gives ids [1,2] as "ids=1%202".
        encoding.put($key$explode, explode instanceof Boolean ? explode
                : !(style instanceof BString) || FORM.equals(((BString) style).getValue()));
        return encoding;
    }

    /**
     * Nil fields are skipped; keys and values are encoded separately so the separators stay
     * literal, and a structured value is written as its encoded JSON text.
     */
    private static String joinRecord(MapValue record, String pairSeparator, String separator) {
        List<String> parts = new ArrayList<>();
        for (Object entryObject : ((MapValueImpl) record).entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            if (entry.getValue() == null) {
                continue;
            }
            parts.add(getEncodedUri(null, entry.getKey()).getValue() + pairSeparator
                    + getEncodedUri(null, entry.getValue()).getValue());
        }
        return String.join(separator, parts);
    }

    /**
     * Nil counts as primitive, so it passes the simple-style checks and is written by plain as an
     * empty string.
     */
    private static boolean isPrimitive(Object v) {
        return v == null || v instanceof BString || v instanceof Long || v instanceof Double
                || v instanceof Boolean || v instanceof DecimalValue || v instanceof Integer;
    }

    /**
     * The error names the parameter and the kind of value that was refused, e.g. "an array of
     * structured values".
     */
    private static BError unsupported(BString key, String what) {
        return utils.createError(UnsupportedSerializationError.get(), "Unsupported serialization of the "
                + "parameter '" + key.getValue() + "': " + what + " cannot be written in the simple style", null);
    }

    /**
     * The text of a primitive value as it appears in a URI.
     */
    public static String plain(Object value) {
        if (value == null) {
            // Nil gives an empty string, so a nil member or field leaves an empty slot in the
            // joined text.
            return "";
        }
        if (value instanceof BString) {
            return ((BString) value).getValue();
        }
        if (value instanceof DecimalValue) {
            // toPlainString avoids exponent notation, so a decimal 1E+3 is written as "1000".
            return ((DecimalValue) value).decimalValue().toPlainString();
        }
        if (value instanceof MapValueImpl || value instanceof ArrayValue) {
            // Structured values are written as JSON text, which getEncodedUri then percent-encodes
            // as one value.
            return utils.toJsonString(value);
        }
        // Other values use their Java text, e.g. 5 gives "5", 1.5 gives "1.5" and true gives
        // "true".
        return String.valueOf(value);
    }
}
