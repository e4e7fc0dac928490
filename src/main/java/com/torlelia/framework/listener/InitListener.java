/*
 * Prepares plugin APKs and then hands initialisation to the registered listeners. On an io thread
 * it asks the server for the plugin list, validates each name, releases assets and downloads any
 * missing or outdated APK, rejecting one not signed like the app. The result then moves to the
 * main thread, where each plugin not yet installed is loaded through PluginManager. After that,
 * doInit is forwarded to every listener not marked onlyActivityEvent. A server error string
 * becomes a Throwable that reaches onError.
 */
package com.torlelia.framework.listener;

import android.app.Activity;
import android.content.Context;

import com.torlelia.core.instant.virtualapk.PluginManager;
import com.torlelia.framework.HttpManager;
import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IGameActivity;
import com.torlelia.framework.core.IHttp;
import com.torlelia.framework.core.IInit;
import com.torlelia.framework.http.PluginBean;
import com.torlelia.framework.multidex.Multidex;
import com.torlelia.framework.util.ApkSignerTools;
import com.torlelia.framework.util.ApkUtils;
import com.torlelia.framework.util.AssetsUtils;
import com.torlelia.framework.util.DownloadUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class InitListener implements IInit {

    /**
     * Per-instance flag, so the signature check runs on the first doInit only and repeated calls
     * skip it.
     */
    boolean isCheckSign = false;

    @Override
    public void doInit(final Activity activity, final Callback<Integer> onSuccess, final Callback<Throwable> onError) {

        if (!isCheckSign) {
            isCheckSign = true;
            ApkSignerTools.checkApkGame91Sign(activity);
        }

        // The HTTP request is issued from inside subscribe, so it starts only when the chain below
        // subscribes.
        Observable.create(new ObservableOnSubscribe<PluginBean>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<PluginBean> emitter) throws Exception {
                HttpManager.api().plugin(new IHttp.CallPlugin() {
                    @Override
                    public void onNext(PluginBean pluginBean) throws Exception {
                        List<PluginBean.Plugin> list = pluginBean.getData();
                        for (PluginBean.Plugin plugin : list) {
                            // Called for validation alone; its file is discarded. An invalid name
                            // throws IOException before any asset is released or anything
                            // downloaded.
                            getPluginFile(activity, plugin.getName());
                            AssetsUtils.releaseFile(activity,"plugins/",plugin.getName());
                            loadPlugin(activity, plugin);
                        }
                        // Emitted once, after every plugin in the list has been processed.
                        emitter.onNext(pluginBean);
                    }
                }, new IHttp.CallError() {
                    @Override
                    public void onNext(String e) throws Exception {
                        emitter.onError(new Throwable(e));
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<PluginBean>() {
                    @Override
                    public void accept(final PluginBean pluginBean) throws Exception {
                        List<PluginBean.Plugin> list = pluginBean.getData();
                        for (PluginBean.Plugin plugin : list) {
                            File apkFile = getPluginFile(activity, plugin.getName());
                            // Plugins already installed are skipped, so only new APKs are passed
                            // to PluginManager.
                            if(!Multidex.isInstalled(activity, apkFile)) {
                                PluginManager.getInstance().loadPlugin(apkFile);
                            }
                        }

                        // Listeners are initialised only after plugin loading finishes, so they
                        // can rely on the loaded plugins.
                        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
                        while(iterator.hasNext()) {
                            IGameActivity gameActivity = iterator.next();
                            if(gameActivity.onlyActivityEvent()) continue;
                            gameActivity.doInit(activity, onSuccess, onError);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The error is printed and then passed to the caller's onError. In this
                        // path, no listener's doInit runs.
                        onError.call(throwable);
                    }
                });
    }

    /**
     * Resolves a plugin name inside the private support_apk directory and rejects names that
     * escape it. For example, "a.apk" becomes dir/a.apk and passes. "../x.apk" canonicalises to
     * the directory's parent and throws. Appending the separator to base stops a sibling such as
     * support_apk2 from matching the prefix.
     */
    private static File getPluginFile(Context context, String name) throws IOException {
        File dir = context.getDir("support_apk", Context.MODE_PRIVATE);
        File file = new File(dir.getAbsolutePath(), name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid plugin name: " + name);
        }
        return file;
    }

    private void loadPlugin(Activity activity, PluginBean.Plugin plugin) throws Exception {
        File apkFile = getPluginFile(activity, plugin.getName());
        // A download is needed when the file is missing, is not a regular file, or has a lower
        // version code than the server's. For example, local 3 against server 5 downloads, while
        // equal versions keep the file.
        boolean update = !apkFile.exists() || !apkFile.isFile()
                || ApkUtils.getApkVersionCode(apkFile.getAbsolutePath(), activity) < plugin.getVersion();
        if (update) {
            DownloadUtils.download(plugin.getDownload(), apkFile);
            // A freshly downloaded file whose signature differs from the app's is deleted before
            // the exception, so no mismatched APK stays on disk.
            if (!ApkUtils.isSignedAsApp(apkFile, activity)) {
                apkFile.delete();
                throw new IOException("Plugin not signed as the app: " + plugin.getName());
            }
        }
    }
}
