package cn.nornerio.cloud.base.listener;

/**
 * SpringContext初始化完毕通知服务
 */
public interface SpringContextListener {
    /**
     * 服务启动完毕回调
     */
    void onApplicationStarted();
}
