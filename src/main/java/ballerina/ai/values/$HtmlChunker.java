/*
 * Wraps HTML chunking settings in a runtime object: three fields hold the maximum chunk size, the
 * maximum overlap size and the strategy, and chunk passes them with the incoming document to
 * chunkers.chunkHtmlDocument. Field reads and writes go through string-keyed switches, and the
 * runtime reaches the methods through call, which dispatches by name. Setup takes two steps: the
 * constructor only records the type, then $init$ goes through call to init, which stores the three
 * settings via setOnInitialization without the update check that set applies.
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

public class $HtmlChunker extends AbstractObjectValue implements BObject {

    long maxChunkSize;
    long maxOverlapSize;
    Object strategy;
    public ReentrantLock $lock = new ReentrantLock();

    /**
     * Reads each setting back through get using the key constants and converts both sizes with
     * anyToInt before handing them on; the result of chunkHtmlDocument is returned as is.
     */
    public Object chunk(Strand strand, MapValue document) {
        return chunkers.chunkHtmlDocument(strand, document, TypeChecker.anyToInt(this.get(MaxChunkSizeKey.s)), TypeChecker.anyToInt(this.get(MaxOverlapSizeKey.s)), this.get(StrategyKey.s));
    }

    public Object $init$(Strand strand, long maxChunkSize, long maxOverlapSize, Object strategy) {
        // Initialisation goes through the dispatcher, as the generated object does
        Object[] args = new Object[3];
        args[0] = maxChunkSize;
        args[1] = maxOverlapSize;
        args[2] = strategy;
        // The dispatcher returns null for "init", so this always yields null after the fields are
        // set.
        return this.call(strand, "init", args);
    }

    public Object init(Strand strand, long maxChunkSize, long maxOverlapSize, Object strategy) {
        this.setOnInitialization(MaxChunkSizeKey.s, maxChunkSize);
        this.setOnInitialization(MaxOverlapSizeKey.s, maxOverlapSize);
        this.setOnInitialization(StrategyKey.s, strategy);
        return null;
    }

    public $HtmlChunker(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$init$":
                $init$(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]), args[2]);
                return null;
            case "init":
                init(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]), args[2]);
                return null;
            case "chunk":
                // The first argument is cast to MapValueImpl, so a document of any other type
                // throws ClassCastException here.
                return chunk(strand, (MapValueImpl) args[0]);
        }
        // Any name other than the three cases raises a Ballerina error carrying the method name.
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    @Override
    public Object get(BString fieldName) {
        return this.get(fieldName.getValue()); // Delegate to String-based get
    }

    /**
     * Unlike the map classes, an unknown field name raises an error rather than returning null.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "maxChunkSize":
                return maxChunkSize;
            case "maxOverlapSize":
                return maxOverlapSize;
            case "strategy":
                return strategy;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String name = fieldName.getValue();
        // The update check runs before the switch, so a rejected write leaves the field unchanged.
        this.checkFieldUpdate(name, value);
        this.set(name, fieldName, value); // Delegate to String + original key
    }

    protected void set(String fieldName, BString bstringFieldName, Object value) {
        switch (fieldName) {
            case "maxChunkSize":
                maxChunkSize = TypeChecker.anyToInt(value);
                return;
            case "maxOverlapSize":
                maxOverlapSize = TypeChecker.anyToInt(value);
                return;
            case "strategy":
                strategy = value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        this.set(fieldName.getValue(), fieldName, value); // Delegate to String-based set, skipping the update check
    }
}
