// Stand-in for the yaml library module's read functions (no registry serves the library modules).
package ballerina.yaml._0;

import ballerina.data_0046jsondata._1.JsonValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

/**
 * Reading a YAML document into a json value, handed on to SnakeYAML (safe construction: plain
 * maps, lists and scalars only). Mappings become json maps with string keys, sequences json
 * arrays, integers ints, other numbers decimals (NaN and the infinities floats), timestamps
 * RFC 3339 strings. Failures are returned as errors.
 */
public final class yaml {
    private yaml() {
    }

    /** Reads and parses a YAML file (UTF-8) of one document. An empty document reads as nil. */
    public static Object readFile(Strand strand, BString filePath) {
        String text;
        try {
            text = Files.readString(Paths.get(filePath.getValue()), StandardCharsets.UTF_8);
        } catch (IOException | InvalidPathException | SecurityException e) {
            return new ErrorValue(StringUtils.fromString("Cannot read the YAML file " + filePath.getValue() + ": "
                    + e.getMessage()));
        }
        try {
            Yaml parser = new Yaml(new SafeConstructor(new LoaderOptions()));
            return JsonValues.fromJava(parser.load(text));
        } catch (YAMLException e) {
            String message = e.getMessage().trim().replaceAll("\\s*\\n\\s*", " ");
            return new ErrorValue(StringUtils.fromString("Invalid YAML: " + message));
        }
    }
}
