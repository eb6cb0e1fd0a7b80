/*
 * Holds a markdown chunker's three settings as a runtime object value and passes chunking requests
 * to chunkers.chunkMarkdownDocument. The settings live in plain Java fields that are reached by
 * name through the get and set switches, while call dispatches method names to chunk, $init$ and
 * init. Construction goes through $init$, which routes back through call to init, and init writes
 * each setting with setOnInitialization. chunk reads the settings back through get, so it sees
 * zero sizes and a null strategy if init has not run first.
 */
package ballerina.ai.values;

import ballerina.ai._1.chunkers;
import ballerina.ai.constants.strings.MaxChunkSizeKey;
import ballerina.ai.constants.strings.MaxOverlapSizeKey;
import ballerina.ai.constants.strings.StrategyKey;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.concurrent.locks.ReentrantLock;

public class $MarkdownChunker extends AbstractObjectValue implements BObject {

    long maxChunkSize;
    long maxOverlapSize;
    Object strategy;
    public ReentrantLock $lock = new ReentrantLock();

    public Object chunk(Strand strand, MapValue document) {
        // Each setting is read by its key through get rather than from the field directly, and the
        // two sizes are converted with anyToInt; whatever chunkMarkdownDocument returns, including
        // an error value, is returned unchanged.
        return chunkers.chunkMarkdownDocument(strand, document, TypeChecker.anyToInt(
                this.get(MaxChunkSizeKey.value)),
                TypeChecker.anyToInt(this.get(MaxOverlapSizeKey.value)),
                this.get(StrategyKey.value));
    }

    // Dispatches to the user-defined init method through the object's call mechanism.
    public Object $init$(Strand $ownerStrand, long maxChunkSize, long maxOverlapSize, Object strategy) {
        return this.call($ownerStrand, "init", maxChunkSize, maxOverlapSize,
                strategy);
    }

    /**
     * Stores the three arguments in declaration order and always returns null; setOnInitialization
     * is used so these writes skip the checkFieldUpdate call that the public set makes.
     */
    public Object init(Strand $strand, long maxChunkSize, long maxOverlapSize, Object strategy) {
        this.setOnInitialization(
                MaxChunkSizeKey.value,
                maxChunkSize);
        this.setOnInitialization(
                MaxOverlapSizeKey.value,
                maxOverlapSize);
        this.setOnInitialization(
                StrategyKey.value,
                strategy);
        return null;
    }

    public $MarkdownChunker(Type type) {
        super(type);

    }

    @Override
    public Object get(BString fieldName) {
        return (this).get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        // Maps a field name to its backing field, boxing the two longs; a name outside the three,
        // such as "foo", throws an ErrorValue reading "No such field: foo".
        switch (fieldName) {
            case "maxChunkSize":
                return maxChunkSize;
            case "maxOverlapSize":
                return maxOverlapSize;
            case "strategy":
                return strategy;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        // checkFieldUpdate runs before any write, and the plain String name is passed alongside
        // the original BString so the switch can match on text.
        checkFieldUpdate(fieldName.getValue(), value);
        set(fieldName.getValue(), fieldName, value);
    }

    protected void set(String fieldName, BString originalName, Object value) {
        switch (fieldName) {
            case "maxChunkSize":
                // Both size fields are stored as long after anyToInt, while strategy is kept
                // exactly as given.
                maxChunkSize = TypeChecker.anyToInt(value);
                return;
            case "maxOverlapSize":
                maxOverlapSize = TypeChecker.anyToInt(value);
                return;
            case "strategy":
                strategy = value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString originalName, Object value) {
        this.set(originalName.getValue(), originalName, value);
        return;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "chunk":
                // The single argument is cast to MapValueImpl, so chunk accepts only a map built
                // on that class; the init cases convert the first two arguments with anyToInt and
                // return null whatever the target method returned.
                return chunk(strand, ((MapValueImpl) args[0]));
            case "$init$":
                $init$(strand, TypeChecker.anyToInt(args[0]),
                        TypeChecker.anyToInt(args[1]), args[2]);
                return null;
            case "init":
                init(strand, TypeChecker.anyToInt(args[0]),
                        TypeChecker.anyToInt(args[1]), args[2]);
                return null;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }
}
