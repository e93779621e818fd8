/*
 * Pair of actions for a lock: one runs once the lock is obtained, the other runs on a timeout, and
 * each returns a result.
 */
package cn.nornerio.cloud.base.lock;

public interface Callback {
    Object onGetLock() throws InterruptedException;

    Object onTimeout() throws InterruptedException;
}
