// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.launch;

import com.fasterxml.jackson.dataformat.toml.TomlMapper;
import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.configurable.ConfigValues;
import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.configurable.providers.ConfigDetails;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Program launch: where configuration comes from, reading configurable values, signal handling.
 * Configuration is TOML (Config.toml in the working folder): a table per org and module holds the
 * module's variables, e.g. [myorg.mymodule] with name = value, or [myorg.mymodule.name] for a
 * record value. The root module's variables may also stand at the top level. Command-line
 * arguments -Cname=value or -Corg.module.name=value override the file.
 */
public final class LaunchUtils {
    private LaunchUtils() {
    }

    /**
     * Looks only for Config.toml in the working folder and always passes null content, unlike the
     * Ballerina runtime, which also reads the file paths listed in the BAL_CONFIG_FILES
     * environment variable and TOML text given in BAL_CONFIG_DATA.
     */
    public static ConfigDetails getConfigurationDetails() {
        Path p = Paths.get(System.getProperty("user.dir"), "Config.toml");
        Path[] paths = Files.isRegularFile(p) ? new Path[]{p} : new Path[0];
        return new ConfigDetails(paths, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addModuleConfigData(Map configurationMap, Module module, VariableKey[] keys) {
        configurationMap.put(module, keys);
    }

    /** Signals (SIGINT/SIGTERM) stop the program through the shutdown hooks the program adds. */
    public static void startTrapSignalHandler() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void initConfigurableVariables(Module rootModule, Map configurationMap, String[] args,
                                                 Path[] configPaths, String configContent) {
        List<String> errors = new ArrayList<>();
        Map<String, Object> root = new LinkedHashMap<>();
        TomlMapper mapper = new TomlMapper();
        if (configPaths != null) {
            for (Path p : configPaths) {
                try {
                    merge(root, mapper.readValue(Files.readString(p), Map.class));
                } catch (IOException e) {
                    errors.add("[" + p.getFileName() + "] " + e.getMessage());
                }
            }
        }
        if (configContent != null && !configContent.isBlank()) {
            try {
                merge(root, mapper.readValue(configContent, Map.class));
            } catch (IOException e) {
                errors.add("[config content] " + e.getMessage());
            }
        }
        Map<String, String> cliArgs = new LinkedHashMap<>();
        if (args != null) {
            for (String a : args) {
                if (a != null && a.startsWith("-C") && a.indexOf('=') > 2) {
                    cliArgs.put(a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
                }
            }
        }
        for (Object entry : configurationMap.entrySet()) {
            Map.Entry<Object, Object> e = (Map.Entry<Object, Object>) entry;
            if (!(e.getKey() instanceof Module) || !(e.getValue() instanceof VariableKey[])) {
                continue;
            }
            Module module = (Module) e.getKey();
            boolean isRoot = module.equals(rootModule);
            for (VariableKey key : (VariableKey[]) e.getValue()) {
                String qualified = module.getOrg() + "." + module.getName() + "." + key.variable;
                Object raw = null;
                boolean found = false;
                if (cliArgs.containsKey(qualified) || (isRoot && cliArgs.containsKey(key.variable))) {
                    String text = cliArgs.containsKey(qualified) ? cliArgs.get(qualified) : cliArgs.get(key.variable);
                    raw = fromCommandLine(text, key.type);
                    found = true;
                } else {
                    Object[] hit = lookup(root, module, key.variable, isRoot);
                    if (hit != null) {
                        raw = hit[0];
                        found = true;
                    }
                }
                if (!found) {
                    if (key.isRequired) {
                        errors.add("value not provided for required configurable variable '" + qualified + "'");
                    }
                    continue;
                }
                try {
                    Object value = convert(raw, key.type, key.variable);
                    if (TypeChecker.isReadOnlyType(key.type) && value instanceof BRefValue) {
                        value = ((BRefValue) value).frozenCopy(new java.util.IdentityHashMap<>());
                    }
                    if (!TypeChecker.checkIsType(value, key.type)) {
                        throw new IllegalArgumentException("configurable variable '" + qualified
                                + "' expects a value of type '" + key.type + "'");
                    }
                    ConfigValues.put(key, value);
                } catch (RuntimeException ex) {
                    errors.add(ex.getMessage() == null ? ex.toString() : ex.getMessage());
                }
            }
        }
        if (!errors.isEmpty()) {
            for (String err : errors) {
                System.err.println("error: " + err);
            }
            Runtime.getRuntime().exit(1);
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            } else {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    /** {value} when the TOML has the variable under org.module (or the top level for the root), else null. */
    @SuppressWarnings("unchecked")
    private static Object[] lookup(Map<String, Object> root, Module module, String name, boolean isRoot) {
        List<String> path = new ArrayList<>();
        path.add(module.getOrg());
        for (String part : module.getName().split("\\.")) {
            path.add(part);
        }
        Object node = root;
        for (String part : path) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
        }
        if (node instanceof Map && ((Map<String, Object>) node).containsKey(name)) {
            return new Object[]{((Map<String, Object>) node).get(name)};
        }
        Object flat = root.get(module.getOrg() + "." + module.getName());
        if (flat instanceof Map && ((Map<String, Object>) flat).containsKey(name)) {
            return new Object[]{((Map<String, Object>) flat).get(name)};
        }
        if (isRoot) {
            Object top = root.get(name);
            if (top != null && !(top instanceof Map && name.equals(module.getOrg()))) {
                return new Object[]{top};
            }
            Object byModule = root.get(module.getName());
            if (byModule instanceof Map && ((Map<String, Object>) byModule).containsKey(name)) {
                return new Object[]{((Map<String, Object>) byModule).get(name)};
            }
        }
        return null;
    }

    private static Object fromCommandLine(String text, Type type) {
        Type t = TypeChecker.getEffectiveType(type);
        if (t.getTag() == TypeTags.STRING) {
            return text;
        }
        try {
            return new TomlMapper().readValue("v = " + text, Map.class).get("v");
        } catch (IOException e) {
            return text;
        }
    }

    /** Converts a TOML value to a value of the type (records through their module's creator). */
    @SuppressWarnings("unchecked")
    static Object convert(Object raw, Type type, String where) {
        Type t = TypeChecker.getReferredType(type);
        switch (t.getTag()) {
            case TypeTags.INTERSECTION: {
                // Converted as the mutable constituent (records get its defaults), then frozen,
                // which gives a read-only record its read-only form.
                BIntersectionType it = (BIntersectionType) t;
                Type mutable = null;
                for (Type c : it.getConstituentTypes()) {
                    if (c != null && TypeChecker.getReferredType(c).getTag() != TypeTags.READONLY) {
                        mutable = c;
                        break;
                    }
                }
                Object v = convert(raw, mutable != null ? mutable : it.getEffectiveType(), where);
                if (TypeChecker.isReadOnlyType(it) && v instanceof BRefValue) {
                    v = ((BRefValue) v).frozenCopy(new java.util.IdentityHashMap<>());
                }
                return v;
            }
            case TypeTags.UNION: {
                String firstError = null;
                for (Type m : ((BUnionType) t).getMemberTypes()) {
                    if (raw != null && TypeChecker.getReferredType(m).getTag() == TypeTags.NULL) {
                        continue;
                    }
                    try {
                        Object v = convert(raw, m, where);
                        if (TypeChecker.checkIsType(v, m)) {
                            return v;
                        }
                    } catch (RuntimeException ex) {
                        if (firstError == null) firstError = ex.getMessage();
                    }
                }
                throw new IllegalArgumentException(firstError != null ? firstError
                        : "configurable value for '" + where + "' is not of type '" + type + "'");
            }
            case TypeTags.NULL:
                if (raw == null) return null;
                break;
            case TypeTags.BOOLEAN:
                if (raw instanceof Boolean) return raw;
                break;
            case TypeTags.INT:
            case TypeTags.BYTE:
                if (raw instanceof Integer || raw instanceof Long || raw instanceof Short) {
                    return ((Number) raw).longValue();
                }
                if (raw instanceof BigInteger && ((BigInteger) raw).bitLength() < 64) {
                    return ((BigInteger) raw).longValue();
                }
                break;
            case TypeTags.FLOAT:
                if (raw instanceof Number) return ((Number) raw).doubleValue();
                break;
            case TypeTags.DECIMAL:
                if (raw instanceof Number) return new DecimalValue(new BigDecimal(raw.toString()));
                break;
            case TypeTags.STRING:
                if (raw instanceof String) return StringUtils.fromString((String) raw);
                break;
            case TypeTags.FINITE:
                for (Object member : ((BFiniteType) t).getValueSpace()) {
                    Object candidate = convert(raw, TypeChecker.getType(member), where);
                    if (TypeChecker.checkIsType(candidate, t)) return candidate;
                }
                break;
            case TypeTags.RECORD:
                if (raw instanceof Map) return toRecord((Map<String, Object>) raw, (BRecordType) t, where);
                break;
            case TypeTags.MAP:
                if (raw instanceof Map) {
                    MapValueImpl<Object, Object> m = new MapValueImpl<>(t);
                    List<MappingInitialValueEntry> entries = new ArrayList<>();
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) raw).entrySet()) {
                        entries.add(new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString(e.getKey()),
                                convert(e.getValue(), ((BMapType) t).getConstrainedType(), where + "." + e.getKey())));
                    }
                    m.populateInitialValues(entries.toArray(new MappingInitialValueEntry[0]));
                    return m;
                }
                break;
            case TypeTags.ARRAY:
                if (raw instanceof List) {
                    List<BListInitialValueEntry> entries = new ArrayList<>();
                    int i = 0;
                    for (Object o : (List<Object>) raw) {
                        entries.add(new ListInitialValueEntry.ExpressionEntry(
                                convert(o, ((BArrayType) t).getElementType(), where + "[" + i++ + "]")));
                    }
                    return new ArrayValueImpl(t, entries.toArray(new BListInitialValueEntry[0]));
                }
                break;
            case TypeTags.TUPLE:
                if (raw instanceof List) {
                    BTupleType tt = (BTupleType) t;
                    List<BListInitialValueEntry> entries = new ArrayList<>();
                    int i = 0;
                    for (Object o : (List<Object>) raw) {
                        Type mt = i < tt.getTupleTypes().size() ? tt.getTupleTypes().get(i) : tt.getRestType();
                        entries.add(new ListInitialValueEntry.ExpressionEntry(convert(o, mt, where + "[" + i++ + "]")));
                    }
                    return new ArrayValueImpl(t, entries.toArray(new BListInitialValueEntry[0]));
                }
                break;
            case TypeTags.ANY:
            case TypeTags.ANYDATA:
            case TypeTags.JSON:
            case TypeTags.READONLY:
                return generic(raw, t.getTag() == TypeTags.JSON ? PredefinedTypes.TYPE_JSON : PredefinedTypes.TYPE_ANYDATA,
                        where);
            default:
                break;
        }
        throw new IllegalArgumentException("configurable value for '" + where + "' is not of type '" + type + "'");
    }

    @SuppressWarnings("unchecked")
    private static Object generic(Object raw, Type memberType, String where) {
        if (raw == null || raw instanceof Boolean || raw instanceof Double) {
            return raw;
        }
        if (raw instanceof Integer || raw instanceof Long) {
            return ((Number) raw).longValue();
        }
        if (raw instanceof Number) {
            return new DecimalValue(new BigDecimal(raw.toString()));
        }
        if (raw instanceof Map) {
            return convert(raw, new BMapType(memberType, false), where);
        }
        if (raw instanceof List) {
            return convert(raw, new BArrayType(memberType), where);
        }
        return StringUtils.fromString(raw.toString());
    }

    @SuppressWarnings("unchecked")
    private static Object toRecord(Map<String, Object> raw, BRecordType rt, String where) {
        List<BInitialValueEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Object> e : raw.entrySet()) {
            Field f = rt.getFields().get(e.getKey());
            Type ft = f != null ? f.getFieldType() : rt.restFieldType;
            if (ft == null) {
                throw new IllegalArgumentException("field '" + e.getKey() + "' is not in the record type '" + rt
                        + "' of configurable '" + where + "'");
            }
            entries.add(new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString(e.getKey()),
                    convert(e.getValue(), ft, where + "." + e.getKey())));
        }
        Object value = new TypedescValueImpl(rt).instantiate(entries.toArray(new BInitialValueEntry[0]));
        for (Field f : rt.getFields().values()) {
            if (!((MapValueImpl<Object, Object>) value).containsKey(StringUtils.fromString(f.getFieldName()))
                    && (f.getFlags() & io.ballerina.runtime.internal.types.SymbolFlags.REQUIRED) != 0) {
                throw new IllegalArgumentException("required field '" + f.getFieldName()
                        + "' is missing in configurable '" + where + "'");
            }
        }
        return value;
    }
}
