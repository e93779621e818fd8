/*
 * Keeps the Spring Environment in a static field when the context initializer runs, so static code
 * without injection can read properties from then on.
 */
package cn.nornerio.cloud.common.io;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;

/**
 * 持有当前 Spring 应用的 Environment。
 * 作为 ApplicationContextInitializer 登记在 META-INF/spring.factories 中，应用启动时自动填入。
 */
public class PropertiesUtils implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    /**
     * volatile makes the value written by initialize visible to threads that call getEnvironment
     * later.
     */
    private static volatile Environment environment;

    /**
     * @return 当前应用的 Environment，应用未启动时为 null
     */
    public static Environment getEnvironment() {
        return environment;
    }

    @Override
    public void initialize(ConfigurableApplicationContext applicationContext) {
        environment = applicationContext.getEnvironment();
    }
}
