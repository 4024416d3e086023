/*
 * Registers a driver by phone number. The phone becomes the id segment of the user endpoint URL
 * with action register. The confirmation code and registration id, optionally with a position, go
 * into the POST body. The two constructors differ only in whether latitude and longitude may be
 * added. A reply with a "result" object becomes a UserDriver through UserDriver.createFromJson;
 * anything else goes to onFailure.
 */
package acar.app.driver.network.requests.user;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.UserDriver;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.EntityBuilder;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONObject;

public class RegisterRequest extends BaseHttpRequest {
    private String requestUrl;
    private ResponseCallback<UserDriver> responseCallback;
    private HttpEntity entityParams;

    public RegisterRequest(Context context, String phone, int code, String registrationId, ResponseCallback<UserDriver> responseCallback) {
        super(context);
        // The phone is passed to URLBuilder.id, so it is part of the URL rather than the body.
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/user")
                .id(phone)
                .put("action", "register")
                .build();
        // Body for the variant without a position: only code and registration_id.
        entityParams = new EntityBuilder()
                .put("code", code)
                .put("registration_id", registrationId)
                .build();
        this.responseCallback = responseCallback;
    }

    public RegisterRequest(Context context, String phone, int code, LatLng latLng, String registrationId, ResponseCallback<UserDriver> responseCallback) {
        super(context);
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/user")
                .id(phone)
                .put("action", "register")
                .build();
        EntityBuilder entityBuilder = new EntityBuilder()
                .put("code", code);
        // A null position leaves latitude and longitude out, while code and registration_id are
        // added in both cases.
        if(latLng != null) {
            entityBuilder.put("latitude", latLng.latitude)
                    .put("longitude", latLng.longitude);
        }
        entityBuilder.put("registration_id", registrationId);
        entityParams = entityBuilder.build();
        this.responseCallback = responseCallback;
    }


    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // Posted with an explicit text/html;charset=utf-8 content type, like the promo-code
        // request.
        asyncHttpClient.post(context, requestUrl, headers, entityParams, "text/html;charset=utf-8", responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        JSONObject result = response != null ? response.optJSONObject("result") : null;
        // A null body or a missing "result" is a failure with status 200 and the generic message.
        if (result != null)
            responseCallback.onSuccess(UserDriver.createFromJson(result));
        else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        // Errors are dropped when there is no callback. Otherwise the server's message is used
        // when present.
        if (responseCallback == null) return;

        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
