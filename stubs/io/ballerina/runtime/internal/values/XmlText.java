// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;

/** An xml text item; its text form escapes &amp;, &lt; and &gt;. */
public class XmlText extends XmlValue {
    private final String text;

    public XmlText(String text) {
        this.text = text;
    }

    @Override
    public Type getType() { return PredefinedTypes.TYPE_TEXT; }

    @Override
    void write(StringBuilder out) {
        out.append(escape(text, false));
    }
}
