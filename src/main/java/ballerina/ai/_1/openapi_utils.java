package ballerina.ai._1;

import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.OpenApiParsingError;
import ballerina.ai._1.constants.type_ref_types.UnsupportedOpenApiVersion;
import ballerina.ai._1.types.object_types.OpenApiSpecVisitor;
import ballerina.ai._1.values.$OpenApiSpecVisitor;
import ballerina.ai.constants.strings.PathsKey;
import ballerina.io._1.io;
import ballerina.yaml._0.yaml;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Module functions of openapi_utils: reading an OpenAPI 3.x document (JSON or YAML) and turning
 * its operations into HTTP tools through the OpenApiSpecVisitor.
 */
public class openapi_utils {

    static final BString $key$openapi = StringUtils.fromString("openapi");
    static final BString $key$swagger = StringUtils.fromString("swagger");
    public static final BString $key$extractDescription = StringUtils.fromString("extractDescription");
    public static final BString $key$extractDefault = StringUtils.fromString("extractDefault");

    private openapi_utils() {
    }

    /**
     * The HTTP tools of the OpenAPI document in the file (.json, or .yaml/.yml), with the service
     * URL of its first server.
     */
    public static Object extractToolsFromOpenApiSpecFile(Strand __strand, BString filePath,
                                                         MapValueImpl additionInfoFlags) {
        Object spec = readOpenApiSpec(__strand, filePath);
        // Anything that is not an error is the mapping checked by readOpenApiSpec.
        if (spec instanceof BError) {
            return spec;
        }
        return extractToolsFromOpenApiJsonSpec(__strand, (MapValueImpl) spec, additionInfoFlags);
    }

    /**
     * The HTTP tools of an OpenAPI document given as JSON.
     */
    public static Object extractToolsFromOpenApiJsonSpec(Strand __strand, MapValueImpl openApiSpec,
                                                         MapValueImpl additionInfoFlags) {
        Object spec = parseOpenApiSpec(__strand, openApiSpec);
        if (spec instanceof BError) {
            return spec;
        }
        BObject visitor = new $OpenApiSpecVisitor(OpenApiSpecVisitor.get());
        // The visitor has to be initialised with the flags before visit. An init error is returned
        // unchanged.
        Object init = visitor.call(__strand, "$init$", new Object[]{additionInfoFlags});
        if (init instanceof BError) {
            return init;
        }
        // Errors thrown during the visit become an OpenApiParsingError that keeps the cause. A
        // stack overflow from a too deeply nested or recursive document is returned as a
        // ParsingStackOverflowError instead of propagating.
        try {
            return visitor.call(__strand, "visit", new Object[]{spec});
        } catch (ErrorValue e) {
            return utils.createError(OpenApiParsingError.get(), "Failed to read the OpenAPI specification: "
                    + utils.errorMessage(e), e);
        } catch (StackOverflowError e) {
            return utils.createError(ballerina.ai._1.constants.type_ref_types.ParsingStackOverflowError.get(),
                    "The OpenAPI specification is too deeply nested or recursive", null);
        }
    }

    /**
     * The document in the file as JSON: a .json file as JSON, a .yaml or .yml file as YAML.
     */
    public static Object readOpenApiSpec(Strand __strand, BString filePath) {
        String path = filePath.getValue();
        // Extensions are matched without regard to case, so "SPEC.YML" is read as YAML.
        // Locale.ROOT keeps the lowercasing independent of the default locale.
        String lower = path.toLowerCase(Locale.ROOT);
        Object content;
        if (lower.endsWith(".json")) {
            content = io.fileReadJson(__strand, filePath);
        } else if (lower.endsWith(".yaml") || lower.endsWith(".yml")) {
            content = yaml.readFile(__strand, filePath);
        } else {
            return utils.createError(Error.get(), "Unsupported OpenAPI file '" + path
                    + "': expected a .json, .yaml or .yml file", null);
        }
        // A read or parse failure is wrapped with the file path, and the original error is kept as
        // the cause.
        if (content instanceof BError) {
            return utils.createError(Error.get(), "Failed to read the OpenAPI file '" + path + "'", (BError) content);
        }
        // A top-level array or scalar is refused here, so callers can cast the result to
        // MapValueImpl.
        if (!(content instanceof MapValueImpl)) {
            return utils.createError(OpenApiParsingError.get(), "The OpenAPI file '" + path
                    + "' does not hold an object", null);
        }
        return content;
    }

    /**
     * The document as an OpenApiSpec: its version must be 3.x (a Swagger 2 document, or one with
     * no version, is unsupported), and its paths must be a mapping.
     */
    public static Object parseOpenApiSpec(Strand __strand, MapValueImpl openApiSpec) {
        Object version = openApiSpec.get($key$openapi);
        // A document without an "openapi" key is always refused. The "swagger" key only shapes the
        // message, so a Swagger 2 document is reported with its own version.
        if (version == null) {
            Object swagger = openApiSpec.get($key$swagger);
            return utils.createError(UnsupportedOpenApiVersion.get(), swagger == null
                    ? "Missing the OpenAPI version: only OpenAPI 3.x specifications are supported"
                    : "Unsupported Swagger version " + http_utils.plain(swagger)
                    + ": only OpenAPI 3.x specifications are supported", null);
        }
        String versionText = http_utils.plain(version);
        // The dot in the prefix matters. "3.0.3" and "3.1.0" pass, and a bare "3" passes by
        // equality. "2.0" and "30" are refused.
        if (!versionText.startsWith("3.") && !versionText.equals("3")) {
            return utils.createError(UnsupportedOpenApiVersion.get(), "Unsupported OpenAPI version " + versionText
                    + ": only OpenAPI 3.x specifications are supported", null);
        }
        Object paths = openApiSpec.get(PathsKey.text);
        // A missing paths passes. Only a paths that is present but not a mapping is refused.
        if (paths != null && !(paths instanceof MapValueImpl)) {
            return utils.createError(OpenApiParsingError.get(), "Invalid OpenAPI specification: 'paths' must be "
                    + "an object", null);
        }
        MapValueImpl spec = utils.record("OpenApiSpec");
        List<BMapInitialValueEntry> entries = new ArrayList<>();
        for (Object entryObject : openApiSpec.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            // The version is stored as the text used in the check, so the record's openapi field
            // is a string even if the document gave a number. Every other entry, paths included,
            // is copied unchanged.
            Object value = entry.getKey().equals($key$openapi) ? StringUtils.fromString(versionText) : entry.getValue();
            entries.add(new MappingInitialValueEntry.KeyValueEntry(entry.getKey(), value));
        }
        spec.populateInitialValues(entries.toArray(new BMapInitialValueEntry[0]));
        return spec;
    }

    /**
     * Default additionalInfoFlags of the visitor: neither descriptions nor defaults are taken.
     */
    public static Object $OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags(Strand __strand) {
        MapValueImpl flags = utils.record("AdditionInfoFlags");
        // By default neither descriptions nor defaults are copied into the tools.
        flags.put($key$extractDescription, false);
        flags.put($key$extractDefault, false);
        return flags;
    }

    /**
     * Shares the init default, so both constructors start with identical flags.
     */
    public static Object $OpenApiSpecVisitor_$init$_additionalInfoFlags(Strand __strand) {
        return $OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags(__strand);
    }

    /**
     * Default isXml of visitSchema: JSON.
     */
    public static Object $OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml(Strand __strand, Object schema) {
        return false;
    }

    /**
     * Input stage over the paths ([path, item] under $value$): keeps the entries whose item is an
     * object.
     */
    public static Object $streamLambda$_6(Strand __strand, MapValueImpl frame) {
        Object entry = frame.get(utils.$frame$value);
        // Only [path, item] pairs whose item is a mapping reach visitPathItem.
        return entry instanceof ArrayValue && ((ArrayValue) entry).getRefValue(1) instanceof MapValueImpl
                ? frame : null;
    }

    /**
     * Do stage: the captured visitor visits the path item; the first error is kept in the closure.
     */
    public static Object $streamLambda$_7(Strand __strand, MapValueImpl closure, MapValueImpl frame) {
        // After the first error, the remaining path items still flow through the stream but are no
        // longer visited.
        if (closure.get(utils.$key$error) != null) {
            return null;
        }
        ArrayValue entry = (ArrayValue) frame.get(utils.$frame$value);
        Object result = ((BObject) closure.get(utils.$key$visitor)).call(__strand, "visitPathItem",
                new Object[]{entry.getRefValue(0), entry.getRefValue(1)});
        if (result instanceof BError) {
            closure.put(utils.$key$error, result);
        }
        return null;
    }

    /**
     * Input stage over an operation's parameters: keeps the references ($ref).
     */
    public static Object $streamLambda$_8(Strand __strand, MapValueImpl frame) {
        Object parameter = frame.get(utils.$frame$value);
        // Inline parameters drop out of this stage. Only mappings holding "$ref" are resolved.
        return parameter instanceof MapValueImpl && ((MapValueImpl) parameter).containsKey(utils.$key$ref) ? frame : null;
    }

    /**
     * Select stage: a referenced parameter resolved by the captured visitor.
     */
    public static Object $streamLambda$_9(Strand __strand, MapValueImpl closure, MapValueImpl frame) {
        return ((BObject) closure.get(utils.$key$visitor)).call(__strand, "visitReference",
                new Object[]{frame.get(utils.$frame$value)});
    }

    /**
     * Input stage over an object schema's properties ([name, schema]): keeps the schemas that are
     * objects (boolean schemas are left out).
     */
    public static Object $streamLambda$_10(Strand __strand, MapValueImpl frame) {
        Object entry = frame.get(utils.$frame$value);
        return entry instanceof ArrayValue && ((ArrayValue) entry).getRefValue(1) instanceof MapValueImpl
                ? frame : null;
    }

    /**
     * Do stage: the property's visited schema into the closure's properties (the first error is
     * kept in the closure).
     */
    public static Object $streamLambda$_11(Strand __strand, MapValueImpl closure, MapValueImpl frame) {
        if (closure.get(utils.$key$error) != null) {
            return null;
        }
        ArrayValue entry = (ArrayValue) frame.get(utils.$frame$value);
        // The closure's isXml is passed down, so every property is visited in the same mode as its
        // parent schema.
        Object visited = ((BObject) closure.get(utils.$key$visitor)).call(__strand, "visitSchema",
                new Object[]{entry.getRefValue(1), closure.get(StringUtils.fromString("isXml"))});
        if (visited instanceof BError) {
            closure.put(utils.$key$error, visited);
        } else {
            ((MapValue) closure.get(utils.$key$properties)).put(entry.getRefValue(0), visited);
        }
        return null;
    }
}
