/*
 * Parses the plugin list into Plugin entries, kept in array order. The constructor throws
 * JSONException when "data" is missing or any entry lacks a name, version or download. It also
 * throws when a version cannot be read as an int, so no partly filled object is returned. An empty
 * array gives an empty list.
 */
package com.torlelia.framework.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The SDK server's plugin list: {"data":[{"name":…,"version":…,"download":…}]}. */
public class PluginBean {
    private final List<Plugin> data = new ArrayList<>();

    public PluginBean(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("data");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            data.add(new Plugin(item.getString("name"), item.getInt("version"), item.getString("download")));
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes are seen by every other
     * holder of this bean.
     */
    public List<Plugin> getData() {
        return data;
    }

    public static class Plugin {
        private final String name;
        private final int version;
        private final String download;

        /**
         * Package-private, so only the parsing loop above creates entries.
         */
        Plugin(String name, int version, String download) {
            this.name = name;
            this.version = version;
            this.download = download;
        }

        public String getName() {
            return name;
        }

        public int getVersion() {
            return version;
        }

        public String getDownload() {
            return download;
        }
    }
}
