/*
 * Holds string codes for how an extension point implementation is reached.
 */
package cn.nornerio.cloud.base.annotation.specification;

/**
 * 连接方式
 */
public interface ExtensionPointAccessWay {

  String LOCAL_DEFAULT_IMPL = "local_default";

  String REMOTE_HTTP = "remote_http";
}
