// Stand-in for the host framework's SDKParams: the key/value parameters the host reads from its
// config and hands to each plug-in.
package com.u8.sdk;

import org.json.JSONObject;

import java.util.Map;

public class SDKParams {
    private final Map<String, String> configs;

    public SDKParams(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getString(String key) {
        return configs.get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(configs.get(key));
    }

    public JSONObject toJSONOBject() {
        return new JSONObject(configs);
    }
}
