/*
 * Collects key/value pairs into one JSONObject through chained put calls, then turns it into a
 * UTF-8 string entity for an HTTP request body.
 */
package acar.app.driver.network.utils;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityBuilder {

    /**
     * Shared by every put; build serialises its current contents, so later puts also show up in
     * later builds.
     */
    private JSONObject json;

    public EntityBuilder() {
        json = new JSONObject();
    }

    public EntityBuilder put(String key, String value) {
        try {
            // Rejected pairs, such as a null key, are dropped silently and the chain goes on.
            json.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public EntityBuilder put(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public EntityBuilder put(String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public EntityBuilder put(String key, double value) {
        try {
            // JSONObject rejects NaN and infinite doubles; such a value leaves the key out of the
            // body without any error.
            json.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public EntityBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public HttpEntity build() {
        return new StringEntity(
                json.toString(),
                "UTF-8"
        );
    }


    public static HttpEntity createFromJSON(JSONObject json) {
        // Serialises an existing JSONObject directly, without the builder's state.
        return new StringEntity(
                json.toString(),
                "UTF-8"
        );
    }
}
