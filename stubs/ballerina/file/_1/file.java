// Stand-in for the file library module's file functions (no registry serves the library modules).
package ballerina.file._1;

import ballerina.file._1.types.record_types.MetaData;
import ballerina.time._2.time_apis;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * File system queries, handed on to java.nio.file.
 */
public final class file {
    private file() {
    }

    /**
     * The MetaData record of an existing file or directory (absolute path, size, modification
     * time, directory flag, readability and writability), or an error when the path does not
     * exist or cannot be read.
     */
    public static Object getMetaData(Strand strand, BString path) {
        Path p;
        try {
            p = Paths.get(path.getValue());
        } catch (InvalidPathException e) {
            return new ErrorValue(StringUtils.fromString("Invalid path " + path.getValue() + ": " + e.getReason()));
        }
        if (!Files.exists(p)) {
            return new ErrorValue(StringUtils.fromString("File not found: " + path.getValue()));
        }
        try {
            MapValueImpl<BString, Object> metaData = new MapValueImpl<>(MetaData.get());
            metaData.put(StringUtils.fromString("absPath"), StringUtils.fromString(p.toAbsolutePath().toString()));
            metaData.put(StringUtils.fromString("size"), Files.size(p));
            metaData.put(StringUtils.fromString("modifiedTime"),
                    time_apis.toUtc(Files.getLastModifiedTime(p).toInstant(), 9));
            metaData.put(StringUtils.fromString("dir"), Files.isDirectory(p));
            metaData.put(StringUtils.fromString("readable"), Files.isReadable(p));
            metaData.put(StringUtils.fromString("writable"), Files.isWritable(p));
            return metaData;
        } catch (IOException | SecurityException e) {
            return new ErrorValue(StringUtils.fromString("Error while reading the metadata of "
                    + path.getValue() + ": " + e.getMessage()));
        }
    }
}
