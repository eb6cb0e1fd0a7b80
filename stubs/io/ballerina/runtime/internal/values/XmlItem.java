// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An xml element: its qualified name (prefix:local as written), its attributes in order (namespace
 * declarations among them, as xmlns or xmlns:prefix) and its children, elements and text.
 */
public class XmlItem extends XmlValue {
    private final String name;
    private final Map<String, String> attributes;
    private final List<XmlValue> children;

    public XmlItem(String name, Map<String, String> attributes, List<XmlValue> children) {
        this.name = name;
        this.attributes = new LinkedHashMap<>(attributes);
        this.children = List.copyOf(children);
    }

    @Override
    public Type getType() { return PredefinedTypes.TYPE_ELEMENT; }

    @Override
    void write(StringBuilder out) {
        out.append('<').append(name);
        attributes.forEach((k, v) -> out.append(' ').append(k).append("=\"").append(escape(v, true)).append('"'));
        if (children.isEmpty()) {
            out.append("/>");
            return;
        }
        out.append('>');
        for (XmlValue child : children) {
            child.write(out);
        }
        out.append("</").append(name).append('>');
    }
}
