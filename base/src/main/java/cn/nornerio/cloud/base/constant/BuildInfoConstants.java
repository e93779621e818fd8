package cn.nornerio.cloud.base.constant;

/**
 * 框架/应用构建信息设置属性的常量
 */
public interface BuildInfoConstants {

  /**
   * 用于构建信息属性中的：框架版本号
   */
  String FRAMEWORK_VERSION = "framework.version";

  /**
   * 用于构建信息属性中 spring-boot的版本号
   */
  String SPRING_BOOT_VERSION = "spring.boot.version";

  /**
   * 用于构建信息属性中 SpringCloud的版本号
   */
  String SPRING_CLOUD_VERSION = "spring-cloud.version";

  /**
   * 用于构建信息属性中 SpringCloudAlibaba的版本号
   */
  String SPRING_CLOUD_ALIBABA_VERSION = "spring-cloud-alibaba.version";

}
