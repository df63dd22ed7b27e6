/*
 * Loads config.properties from the app's assets on the first call and serves every later read from
 * the cached Properties, falling back to the caller's default for absent keys.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the config shipped in the app's assets.
 */
public class PropertyHelper {
    private static final String CONFIG_FILE = "config.properties";
    private static Properties properties;

    public static synchronized Properties getProperty(Context context) {
        // Synchronized so concurrent first calls load once; if the file is missing or unreadable,
        // the empty Properties is still cached, so every read returns its default and the file is
        // never retried.
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                properties.load(in);
            } catch (IOException e) {
                LogHelper.printE("cannot read " + CONFIG_FILE + ": " + e);
            }
        }
        return properties;
    }

    public static String readConfig(Context context, String key, String defaultValue) {
        return getProperty(context).getProperty(key, defaultValue);
    }

    /**
     * The value configured for an ad position, or the default.
     */
    public static String readScenarioConfig(Context context, String key, String defaultValue) {
        // Plain pass-through to readConfig: ad positions share the same flat key space.
        return readConfig(context, key, defaultValue);
    }
}
