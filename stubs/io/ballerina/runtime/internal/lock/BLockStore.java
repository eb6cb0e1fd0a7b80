// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.lock;

import io.ballerina.runtime.internal.scheduling.Strand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/** Locks of lock statements: an object's own lock, or a module lock by name. Reentrant per thread. */
public class BLockStore {
    private final Map<String, ReentrantLock> named = new ConcurrentHashMap<>();

    /**
     * Ownership is per Java thread here, while the runtime's locks belong to strands.
     */
    public void lock(Strand strand, ReentrantLock lock) {
        lock.lock();
    }

    public void unlock(Strand strand, ReentrantLock lock) {
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    public void lock(Strand strand, String lockName) {
        lock(strand, named.computeIfAbsent(lockName, k -> new ReentrantLock()));
    }

    public void unlock(Strand strand, String lockName) {
        ReentrantLock l = named.get(lockName);
        if (l != null) {
            unlock(strand, l);
        }
    }
}
