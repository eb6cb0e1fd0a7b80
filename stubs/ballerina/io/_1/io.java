// Stand-in for the io library module's file-reading functions (no registry serves the library modules).
package ballerina.io._1;

import ballerina.data_0046jsondata._1.JsonValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

/**
 * Reading whole files as text or JSON, handed on to java.nio.file (UTF-8). Failures are returned
 * as errors.
 */
public final class io {
    private io() {
    }

    /** The content of a file as a string. */
    public static Object fileReadString(Strand strand, BString path) {
        try {
            return StringUtils.fromString(Files.readString(Paths.get(path.getValue()), StandardCharsets.UTF_8));
        } catch (IOException | InvalidPathException | SecurityException e) {
            return new ErrorValue(StringUtils.fromString("Cannot read the file " + path.getValue() + ": "
                    + e.getMessage()));
        }
    }

    /** The content of a JSON file as a json value. */
    public static Object fileReadJson(Strand strand, BString path) {
        Object text = fileReadString(strand, path);
        if (!(text instanceof BString)) {
            return text;
        }
        try {
            return JsonValues.parse(((BString) text).getValue());
        } catch (JsonValues.ConversionException e) {
            return new ErrorValue(StringUtils.fromString(e.getMessage() + " in " + path.getValue()));
        }
    }
}
