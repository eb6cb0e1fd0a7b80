// Stand-in for the data.xmldata library module's JSON-to-XML conversion (no registry serves the library modules).
package ballerina.data_0046xmldata._1;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.XmlItem;
import io.ballerina.runtime.internal.values.XmlText;
import io.ballerina.runtime.internal.values.XmlValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * fromJson: a json value as one xml element. A mapping's fields become child elements named by
 * their keys, in order; a field whose value is a list gives one element per member; a key that
 * starts with '@' is an attribute of the enclosing element (so '@xmlns:p' declares a namespace) and
 * the key '#content' its text. Strings, numbers and booleans are text, nil an empty element. A
 * mapping with a single element field is that element; any other value is the content of an element
 * named root, and a list there gives one item element per member. Keys that are no XML names, and
 * attributes or text that are not simple values, give an error.
 */
public final class xmldata {
    static final String ATTRIBUTE_PREFIX = "@";
    static final String CONTENT = "#content";
    static final String ROOT = "root";
    static final String ITEM = "item";

    private static final Pattern NAME = Pattern.compile("[\\p{L}_][\\p{L}\\p{N}_.\\-]*(:[\\p{L}_][\\p{L}\\p{N}_.\\-]*)?");

    private xmldata() {
    }

    public static Object fromJson(Strand strand, Object jsonValue) {
        try {
            if (jsonValue instanceof Map && ((Map<?, ?>) jsonValue).size() == 1) {
                Map.Entry<?, ?> only = ((Map<?, ?>) jsonValue).entrySet().iterator().next();
                String key = String.valueOf(only.getKey());
                if (!key.startsWith(ATTRIBUTE_PREFIX) && !key.equals(CONTENT) && !(only.getValue() instanceof ArrayValue)) {
                    return element(key, only.getValue());
                }
            }
            return element(ROOT, jsonValue);
        } catch (IllegalArgumentException e) {
            return new ErrorValue(StringUtils.fromString("Failed to convert JSON to XML: " + e.getMessage()));
        }
    }

    private static XmlItem element(String name, Object value) {
        Map<String, String> attributes = new LinkedHashMap<>();
        List<XmlValue> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(field.getKey());
                if (key.startsWith(ATTRIBUTE_PREFIX)) {
                    attributes.put(checkName(key.substring(ATTRIBUTE_PREFIX.length())), text(key, field.getValue()));
                } else if (key.equals(CONTENT)) {
                    children.add(new XmlText(text(key, field.getValue())));
                } else {
                    children.addAll(elements(key, field.getValue()));
                }
            }
        } else if (value instanceof ArrayValue) {
            children.addAll(elements(ITEM, value));
        } else if (value != null) {
            children.add(new XmlText(text(name, value)));
        }
        return new XmlItem(checkName(name), attributes, children);
    }

    /** One element, or for a list one element of the same name per member. */
    private static List<XmlItem> elements(String name, Object value) {
        List<XmlItem> out = new ArrayList<>();
        if (value instanceof ArrayValue) {
            ArrayValue members = (ArrayValue) value;
            for (int i = 0; i < members.size(); i++) {
                out.add(element(name, members.get(i)));
            }
        } else {
            out.add(element(name, value));
        }
        return out;
    }

    private static String text(String key, Object value) {
        if (value instanceof Map || value instanceof ArrayValue) {
            throw new IllegalArgumentException("the value of '" + key + "' is not a simple value");
        }
        if (value == null) {
            return "";
        }
        if (value instanceof BString) {
            return ((BString) value).getValue();
        }
        if (value instanceof DecimalValue) {
            return ((DecimalValue) value).decimalValue().toPlainString();
        }
        return String.valueOf(value);
    }

    private static String checkName(String name) {
        if (!NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("'" + name + "' is not a valid XML name");
        }
        return name;
    }
}
