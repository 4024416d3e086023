/*
 * Abstract JSON response handler for the async HTTP library that makes every subclass supply both
 * the JSON-object success and failure callbacks, which are redeclared here as abstract.
 */
package acar.app.driver.network.callbacks;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public abstract class ResponceHandlerDecorator extends JsonHttpResponseHandler {

	@Override
	public abstract void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse);

	@Override
	public abstract void onSuccess(int statusCode, Header[] headers,
                                   JSONObject response);

}
