package cn.nornerio.cloud.common.utils;

import cn.nornerio.cloud.base.context.User;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reactor.core.publisher.Mono;

/**
 * Utility to extract currently logged in userdetails
 */
public final class ReactiveSecurityUtils {
    private static final Logger logger = LoggerFactory.getLogger(ReactiveSecurityUtils.class);

    private ReactiveSecurityUtils() {
    }

    /**
     * Gets currently logged in user details
     *
     * @return mono of logged in userdetails
     */
    public static Mono<User> getCurrentUser() {
        // Emits empty when there is no request context or no user set. Each call logs at info.
        return ReactiveRequestContext.getContext()
                .flatMap(c -> {
                    Optional<User> currentUser = c.getCurrentUser();
                    logger.info("getCurrentUser: {} ", currentUser);
                    return Mono.justOrEmpty(currentUser);
                });

    }

    /**
     * Is authenticated boolean.
     *
     * @return the boolean
     */
    public static Mono<Boolean> isAuthenticated() {
        // Emits true when a user is present and false when the context or the user is missing.
        return getCurrentUser()
                .flatMap(a -> Mono.just(a != null))
                .defaultIfEmpty(false);
    }
}
