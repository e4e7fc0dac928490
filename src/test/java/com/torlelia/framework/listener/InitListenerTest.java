/*
 * Drives InitListener.doInit against a local MockWebServer whose root URL is set as sdkServer. The
 * server answers with each test's plugin list, and with the bytes of stubs/server/plugin.apk for
 * any path ending in .apk. The tests cover the download, skipping a plugin already at the listed
 * version, a server error, a name leaving the plugin folder, and an APK whose signer differs from
 * the app's.
 */
package com.torlelia.framework.listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torlelia.core.instant.virtualapk.internal.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class InitListenerTest extends SdkTestBase {
    private final MockWebServer server = new MockWebServer();
    private final AtomicReference<Object> result = new AtomicReference<>();
    private byte[] apk;
    private MockResponse list;

    @Before
    public void setUpServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The dispatcher reads apk and list only when a request arrives, so both may be
                // assigned after start, as long as that happens before doInit.
                return request.getPath().endsWith(".apk") ? new MockResponse().setBody(new Buffer().write(apk)) : list;
            }
        });
        server.start();
        // The root URL ends with a slash, so joining plugin.json onto it, as HttpManager does,
        // requests /plugin.json.
        metaData().putString("sdkServer", server.url("/").toString());
        apk = Files.readAllBytes(Paths.get("stubs/server/plugin.apk"));
        new ApplicationListener().attachBaseContext(app);
        signApp(app, Files.readAllBytes(Paths.get("stubs/server/plugin.cer")));
        // Set after attachBaseContext, which recomputes DEBUG from the debuggable flag and would
        // otherwise overwrite this value.
        Constants.DEBUG = true;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void doInit(String name, int version) throws Exception {
        // Builds a one-entry list, for example demo.apk at version 1, with its download pointing
        // back at this server's /plugin.apk.
        doInit(new MockResponse().setBody("{\"data\":[{\"name\":\"" + name + "\",\"version\":" + version
                + ",\"download\":\"" + server.url("/plugin.apk") + "\"}]}"));
    }

    private void doInit(MockResponse pluginList) throws Exception {
        list = pluginList;
        // Cleared first so idleUntil waits for this call's callback rather than a value left by an
        // earlier doInit.
        result.set(null);
        new InitListener().doInit(activity, result::set, result::set);
        idleUntil(() -> result.get() != null);
    }

    @Test
    public void initDownloadsAndLoadsThePluginThenInitsTheChannel() throws Exception {
        doInit("demo.apk", 1);
        assertEquals(0, result.get());
        File file = new File(app.getDir("support_apk", Context.MODE_PRIVATE), "demo.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertTrue(ShadowLog.getLogsForTag("PluginManager").get(0).msg.contains("com.torlelia.plugin.demo"));
    }

    @Test
    public void aPluginIsDownloadedAgainOnlyForANewerVersion() throws Exception {
        doInit("demo.apk", 1);
        doInit("demo.apk", 1);
        // The first init fetches the list and the APK (2 requests); the second fetches only the
        // list, since version 1 is already present, for 3 in all.
        assertEquals(3, server.getRequestCount());
        doInit("demo.apk", 2);
        // Version 2 is newer, so both the list and the APK are fetched again: 3 + 2 = 5.
        assertEquals(5, server.getRequestCount());
        assertEquals(0, result.get());
    }

    @Test
    public void aServerErrorOrANameLeavingThePluginFolderReachesOnError() throws Exception {
        doInit(new MockResponse().setResponseCode(500));
        assertTrue(result.get().toString().contains("500"));

        // "../x" would resolve outside support_apk, so it must be refused before anything is
        // written.
        doInit("../x", 1);
        assertTrue(result.get().toString().contains("Invalid plugin name"));
    }

    @Test
    public void aPluginNotSignedAsTheAppIsDeletedNotLoaded() throws Exception {
        // Gives the app a certificate the plugin was not signed with, so the downloaded file fails
        // the signature comparison.
        signApp(app, new byte[] {1});
        doInit("demo.apk", 1);
        assertTrue(result.get().toString().contains("not signed"));
        assertFalse(new File(app.getDir("support_apk", Context.MODE_PRIVATE), "demo.apk").exists());
    }
}
