/*
 * Holds a maximum chunk size, a maximum overlap size and a strategy value, and passes all three,
 * with a document, to chunkers.chunkDocumentRecursively whenever chunk is called. Construction
 * runs from $init$ through call to init, which stores the settings as fields. chunk reads them
 * back through get, so init must run first. Field access by name goes through switch-based get and
 * set, which throw for unknown names.
 */
package ballerina.ai._1.values;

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

public class $GenericRecursiveChunker extends AbstractObjectValue implements BObject {

    long maxChunkSize;

    long maxOverlapSize;

    Object strategy;

    public ReentrantLock lock = new ReentrantLock();

    public $GenericRecursiveChunker(Type type) {
        super(type);
    }

    /**
     * Sizes are read back through get and converted with anyToInt; the strategy is passed as
     * stored, untyped, and the chunker's result is returned as is.
     */
    public Object chunk(Strand __strand, MapValue doc) {
        return chunkers.chunkDocumentRecursively(__strand, doc,
                TypeChecker.anyToInt(this.get(MaxChunkSizeKey.s)),
                TypeChecker.anyToInt(this.get(MaxOverlapSizeKey.s)),
                this.get(StrategyKey.s));
    }

    // Dispatches to "init" through the object's call mechanism.
    public Object $init$(Strand __strand, long maxChunkSize, long maxOverlapSize, Object strategy) {
        // The sizes are boxed into the argument array; call converts them back with anyToInt
        // before calling init.
        Object[] args = new Object[3];
        args[0] = maxChunkSize;
        args[1] = maxOverlapSize;
        args[2] = strategy;
        return this.call(__strand, "init", args);
    }

    public Object init(Strand __strand, long maxChunkSize, long maxOverlapSize, Object strategy) {
        // The values are stored as given, and init always returns nil.
        this.setOnInitialization(MaxChunkSizeKey.s, maxChunkSize);
        this.setOnInitialization(MaxOverlapSizeKey.s, maxOverlapSize);
        this.setOnInitialization(StrategyKey.s, strategy);
        return null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "init":
                // For both init and $init$, the result is discarded and call returns nil; the size
                // arguments pass through anyToInt, so the boxed longs built by $init$ are
                // converted back.
                init(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]), args[2]);
                return null;
            case "chunk":
                // The document argument is cast to MapValueImpl; any other map type would fail the
                // cast here.
                return chunk(strand, (MapValueImpl) args[0]);
            case "$init$":
                $init$(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]), args[2]);
                return null;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        // The keys that chunk and init pass, MaxChunkSizeKey.s, MaxOverlapSizeKey.s and
        // StrategyKey.s, must resolve to these labels or the lookup throws.
        switch (fieldName) {
            case "maxChunkSize":
                return this.maxChunkSize;
            case "strategy":
                return this.strategy;
            case "maxOverlapSize":
                return this.maxOverlapSize;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "maxChunkSize":
                // Sizes are converted with anyToInt; the strategy is kept as whatever value was
                // given.
                this.maxChunkSize = TypeChecker.anyToInt(value);
                return;
            case "strategy":
                this.strategy = value;
                return;
            case "maxOverlapSize":
                this.maxOverlapSize = TypeChecker.anyToInt(value);
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
