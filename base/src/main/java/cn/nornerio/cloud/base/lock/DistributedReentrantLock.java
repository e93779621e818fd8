package cn.nornerio.cloud.base.lock;

import java.util.concurrent.TimeUnit;

/**
 * Offers only the timed tryLock, with no blocking lock(), so every acquisition has a time limit.
 */
public interface DistributedReentrantLock {

    /**
     * try to get lock
     *
     * @return Whether the lock can be obtained
     */
    boolean tryLock(long time, TimeUnit unit) throws InterruptedException;

    /**
     * unlock
     */
    void unlock();
}
