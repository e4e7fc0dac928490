package com.torlelia.framework.core;

import com.torlelia.framework.http.PluginBean;

public interface IHttp {
    /** Asks the SDK server for the plugin list on the calling thread. */
    void plugin(CallPlugin onPlugin, CallError onError) throws Exception;

    /**
     * Both callbacks may throw; plugin() lets that exception out to its caller.
     */
    interface CallPlugin {
        void onNext(PluginBean pluginBean) throws Exception;
    }

    interface CallError {
        void onNext(String e) throws Exception;
    }
}
