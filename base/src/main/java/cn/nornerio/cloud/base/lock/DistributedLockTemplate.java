/*
 * Runs a Callback under the lock named by lockKey with the given timeout and returns an Object.
 */
package cn.nornerio.cloud.base.lock;

public interface DistributedLockTemplate {
    Object execute(String lockKey, Integer timeout, Callback callback);
}
