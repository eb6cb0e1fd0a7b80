package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the full http client configuration record (auth never set, sessionId optional). Its
 * fields live in the inherited map storage: nothing reads them through Java fields.
 */
public final class HttpClientConfigRecordValue<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The record type is supplied by the caller. The constructor adds no fields or defaults of its
     * own.
     */
    public HttpClientConfigRecordValue(Type type) {
        super(type);
    }
}
