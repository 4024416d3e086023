/*
 * Static helpers that read a named member of a Gson JsonObject as a primitive, returning ""/0 when
 * the value can't be read.
 */
package acar.app.driver.network.utils;

import com.google.gson.JsonObject;

public class JsonUtil {


    private JsonUtil() {
    }

    public static String getString(final JsonObject json, final String name) {
        try {
            // A missing member makes get return null, and the resulting exception is caught. So
            // {"a":1} gives "" for "b".
            return json.get(name).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getInt(final JsonObject json, final String name) {
        try {
            // Numeric strings convert, so {"n":"7"} gives 7, while {"n":"x"} throws inside and
            // gives 0.
            return json.get(name).getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLong(final JsonObject json, final String name) {
        try {
            return json.get(name).getAsLong();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float getFloat(final JsonObject json, final String name) {
        try {
            return json.get(name).getAsFloat();
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double getDouble(final JsonObject json, final String name) {
        try {
            return json.get(name).getAsDouble();
        } catch (Exception e) {
            return 0D;
        }
    }

}
