package acar.app.driver.network.utils;

import com.google.gson.JsonElement;

/**
 * Static helpers that read a Gson JsonElement as a primitive, giving a zero-like default when the
 * element is null.
 */
public final class JsonObtainer {

    private JsonObtainer() {
    }

    public static float getFloat(final JsonElement element) {
        try {
            // The catch covers both a null element and a non-numeric value, so for example a
            // string "abc" gives 0f.
            return element.getAsFloat();
        } catch (Exception e) {
        }
        return 0f;
    }

    public static String getString(final JsonElement element) {
        // Only a Java null gets the default here; an element that can't be converted still throws.
        return element == null ? "" : element.getAsString();
    }

    public static int getInt(final JsonElement element) {
        return element == null ? 0 : element.getAsInt();
    }

    public static boolean getBoolean(final JsonElement element) {
        return element == null ? false : element.getAsBoolean();
    }

    public static long getLong(final JsonElement element) {
        return element == null ? 0L : element.getAsLong();
    }
}
