/*
 * Fetches the plugin list through the one shared IHttp instance that api() returns. The request
 * runs on the calling thread and reads its server from the manifest's sdkServer meta-data. An
 * IOException or JSONException goes to onError as its toString() text; otherwise the parsed
 * PluginBean goes to onPlugin.
 */
package com.torlelia.framework;

import com.torlelia.framework.core.IHttp;
import com.torlelia.framework.http.PluginBean;
import com.torlelia.framework.impl.GameSystems;
import com.torlelia.framework.util.DeviceUtils;
import com.torlelia.framework.util.DownloadUtils;

import org.json.JSONException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class HttpManager {
    private static final IHttp API = new IHttp() {
        @Override
        public void plugin(CallPlugin onPlugin, CallError onError) throws Exception {
            PluginBean pluginBean;
            try {
                String server = DeviceUtils.getString(GameSystems.getApplication(), "sdkServer");
                pluginBean = new PluginBean(new String(DownloadUtils.get(server + "plugin.json"), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                onError.onNext(e.toString());
                return;
            }
            // This call sits outside the try, so an exception thrown by onPlugin propagates to the
            // caller instead of being sent to onError.
            onPlugin.onNext(pluginBean);
        }
    };

    public static IHttp api() {
        return API;
    }
}
