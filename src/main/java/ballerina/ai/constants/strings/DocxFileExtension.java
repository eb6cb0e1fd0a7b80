package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "docx"
public class DocxFileExtension {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("docx");

    /**
     * Private constructor; the class holds only this extension string.
     */
    private DocxFileExtension() {

    }
}
