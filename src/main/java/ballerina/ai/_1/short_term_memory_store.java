package ballerina.ai._1;

import ballerina.ai.constants.strings.StoreString;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Module functions of short_term_memory_store.bal: the defaults of InMemoryShortTermMemoryStore and of
 * the ShortTermMemoryStore interface, and the per-message closure its put runs over a batch.
 */
public class short_term_memory_store {

    /** The number of interactive messages an InMemoryShortTermMemoryStore holds when no size is given. */
    public static final long DEFAULT_STORE_SIZE = 10L;

    private short_term_memory_store() {
    }

    public static long $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size(Strand __strand) {
        // Both constructor defaults return the same size, so the two agree.
        return DEFAULT_STORE_SIZE;
    }

    public static long $InMemoryShortTermMemoryStore_$init$_size(Strand __strand) {
        return DEFAULT_STORE_SIZE;
    }

    /**
     * The default count of removeChatInteractiveMessages: nil, which removes every interactive
     * message of the key.
     */
    public static Object $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count(
            Strand __strand, BString key) {
        // A nil count removes all interactive messages of the key.
        return null;
    }

    public static Object $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count(
            Strand __strand, BString key) {
        return null;
    }

    /**
     * The closure put runs for each message of a batch: it stores the message under the captured key
     * in the captured store, and keeps the first failure under "error" (later messages are then
     * skipped).
     */
    public static void $lambda$_10(Strand __strand, MapValueImpl captured, Object message) {
        // Once a failure is recorded, later messages of the batch are skipped. Messages stored
        // before the failure stay in the store.
        if (captured.get(utils.$key$error) != null) {
            return;
        }
        BObject store = (BObject) captured.get(StoreString.value);
        // Every message of the batch is stored under the same captured key.
        Object result = store.call(__strand, "putMessage", new Object[]{captured.get(utils.$key$key), message});
        if (result instanceof BError) {
            captured.put(utils.$key$error, result);
        }
    }
}
