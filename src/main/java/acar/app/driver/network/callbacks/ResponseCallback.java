/*
 * Generic callback that delivers either a typed result or an error code with a message.
 */
package acar.app.driver.network.callbacks;

public interface ResponseCallback<T> {

	public void onSuccess(T result);

	public void onFailure(int errorCode, String errorMessage);

}
