/*
 * Static helpers over the thread-local RequestContext for reading and setting the logged-in user,
 * where reads give empty results when the current thread has no user.
 */
package cn.nornerio.cloud.common.utils;

import cn.nornerio.cloud.base.context.User;

import co.elastic.apm.api.ElasticApm;

import java.util.Optional;

public final class SecurityUtils {

    private SecurityUtils() {
    }

    public static Optional<String> getLoginUsername() {
        return getLoginUser().map(User::getUsername);
    }

    public static Optional<String> getLoginDomainAccount() {
        return getLoginUser().map(User::getDomainAccount);
    }
    public static Optional<User> getLoginUser() {
        return RequestContext.getContext().getCurrentUser();
    }

    public static void setLoginUser(User user) {
        if(user!=null){
            // A non-null user is also reported to the current Elastic APM transaction by id, email
            // and username before being stored on the thread's context.
            ElasticApm.currentTransaction().setUser(user.getId(), user.getEmail(), user.getUsername());
        }
        RequestContext.getContext().setCurrentUser(user);
    }

    /**
     * 获取当前登录用户名，如果未登录，则返回空字符串。
     *
     * @return 系统当前登录用户名
     */
    public static String getUsername() {
        Optional<String> loginUsername = getLoginUsername();
        // Returns "" when no user is set on the current thread.
        return loginUsername.orElse("");
    }
}
