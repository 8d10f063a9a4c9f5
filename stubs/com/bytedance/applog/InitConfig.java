/*
 * Stand-in for ByteDance's AppLog SDK, which no registry here serves: the settings AppLog.init reads,
 * with only the members that Android2Unity calls.
 */
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    int uriConfig;
    boolean enablePlay, abEnable, autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }

    public void setEnablePlay(boolean enablePlay) { this.enablePlay = enablePlay; }

    public void setAbEnable(boolean abEnable) { this.abEnable = abEnable; }

    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }
}
