package com.raldator.zh.bafenyilib.config;

import com.raldator.zh.bafenyilib.BFYMethod;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the vendor SDK's remote config: the values come from the settings file
 * assets/bfy_config.properties that ships with the app; an absent key gives the caller's default.
 */
public class BFYConfig {

    public static Properties params;

    public static Properties params() {
        if (params == null) {
            Properties loaded = new Properties();
            try (Reader reader = new InputStreamReader(BFYMethod.context().getAssets().open("bfy_config.properties"), StandardCharsets.UTF_8)) {
                loaded.load(reader);
            } catch (IOException e) {
                // no settings file: every key gives its default
            }
            params = loaded;
        }
        return params;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return params().getProperty(key, defValue);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", "0");
    }

    public static boolean getTenseCity() {
        return "true".equals(getOtherParamsForKey("tenseCity", "false"));
    }
}
