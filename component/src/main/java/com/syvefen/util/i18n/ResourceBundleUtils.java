package com.syvefen.util.i18n;

import java.util.ResourceBundle;

/**
 * Reads strings from resource bundles; the one-argument form reads the library's own bundle.
 */
public class ResourceBundleUtils {

    private static final String LIBRARY_BUNDLE = "com.syvefen.util.i18n.library";

    public static String getString(String bundle, String key) {
        // Uses the default locale; a missing bundle or key throws MissingResourceException.
        return ResourceBundle.getBundle(bundle).getString(key);
    }

    public static String getString(String key) {
        return getString(LIBRARY_BUNDLE, key);
    }
}
