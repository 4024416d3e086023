/*
 * Holds the running taximeter figures for one order: in-city and out-of-city distance, an appended
 * distance, waiting and trip time, price and a last-modified value. It also serves as an ORMLite
 * table row, a Parceler parcel and a Gson payload. Setting the in-city or out-of-city distance
 * keeps totalDistanceKm equal to their sum. The two nested serializers turn an instance into JSON
 * and send times as whole minutes.
 */
package acar.app.driver.network.models;

import acar.app.driver.network.utils.DateFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.reflect.Type;

import org.parceler.Parcel;

@Parcel
@DatabaseTable
public class TaximeterData {

	/**
	 * orderId is the table's primary key, so each order maps to one row.
	 */
	@DatabaseField(id = true)
	long               orderId;
	@DatabaseField
	float totalDistanceKm;
	@DatabaseField
	float inCityDistanceInKm;
	@DatabaseField
	float outCityDistanceInKm;
	@DatabaseField
	float appendedDistanceInKm;
	@DatabaseField
	int                waitingTimeSeconds;
	@DatabaseField
	int                orderTimeSeconds;
	@DatabaseField
	float              price;
	@DatabaseField
	long               lastModified;

	/**
	 * The parcel reader calls this constructor before filling the fields, and ORMLite needs a
	 * no-argument constructor to build rows read from the database.
	 */
	public TaximeterData() {

	}


	/**
	 * Gives an empty meter for the given order, with every figure at zero.
	 */
	public TaximeterData(long orderId) {
		this.orderId = orderId;
		this.totalDistanceKm = 0;
		this.inCityDistanceInKm = 0;
		this.outCityDistanceInKm = 0;
		this.appendedDistanceInKm = 0;
		this.waitingTimeSeconds = 0;
		this.orderTimeSeconds = 0;
		this.price = 0;
		this.lastModified = 0;
	}


	public long getOrderId() {
		return orderId;
	}


	/**
	 * Distances are stored in kilometres and converted here, so 2.5 km returns 2500 m.
	 */
	public float getInCityDistanceInMeters() {
		return inCityDistanceInKm * 1000.0F;
	}


	public float getOutCityDistanceInMeters() {
		return outCityDistanceInKm * 1000.0F;
	}


	public float getTotalDistanceKm() {
		return totalDistanceKm;
	}


	public int getWaitingTimeInSeconds() {
		return waitingTimeSeconds;
	}


	public int getOrderTimeInSeconds() {
		return orderTimeSeconds;
	}


	public float getPrice() {
		return price;
	}


	/**
	 * Unlike the other getters, this one does not return the raw field. It passes the stored
	 * lastModified through DateFactory.getFromUnixTime and returns the result's millis, while
	 * setLastModified and toString work with the raw value.
	 */
	public long getLastModified() {
		return DateFactory.getFromUnixTime(lastModified).getMillis();
	}


	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}


	/**
	 * Recomputes the total from both parts, so in-city 3.5 and out-of-city 1.2 give 4.7. The
	 * appended distance is never added to it.
	 */
	public void setInCityDistanceInKm(float distance) {
		this.inCityDistanceInKm = distance;
		this.totalDistanceKm = this.inCityDistanceInKm + this.outCityDistanceInKm;
	}


	public void setOutCityDistanceInKm(float distance) {
		this.outCityDistanceInKm = distance;
		this.totalDistanceKm = this.inCityDistanceInKm + this.outCityDistanceInKm;
	}


	/**
	 * Overwrites the total without touching its parts, so after this call the total need not equal
	 * in-city plus out-of-city until one of those setters runs again.
	 */
	public void setTotalDistanceKm(float distanceKm) {
		this.totalDistanceKm = distanceKm;
	}


	public void setWaitingTimeSeconds(int waitingTimeSeconds) {
		this.waitingTimeSeconds = waitingTimeSeconds;
	}


	public void setOrderTimeSeconds(int orderTimeSeconds) {
		this.orderTimeSeconds = orderTimeSeconds;
	}


	public void setPrice(float price) {
		this.price = price;
	}


	public void setLastModified(long timestamp) {
		this.lastModified = timestamp;
	}


	public float getAppendedDistanceInMeters() {
		return appendedDistanceInKm * 1000.0F;
	}


	public void setAppendedDistanceInKm(float appendedDistanceInKm) {
		this.appendedDistanceInKm = appendedDistanceInKm;
	}


	public float getInCityDistanceInKm() {
		return inCityDistanceInKm;
	}


	public float getOutCityDistanceInKm() {
		return outCityDistanceInKm;
	}


	public float getAppendedDistanceInKm() {
		return appendedDistanceInKm;
	}


	/**
	 * Returns the same field as getWaitingTimeInSeconds.
	 */
	public int getWaitingTimeSeconds() {
		return waitingTimeSeconds;
	}


	public int getOrderTimeSeconds() {
		return orderTimeSeconds;
	}


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("orderId: ");
		builder.append(orderId);

		builder.append(", totalDistanceKm: ");
		builder.append(totalDistanceKm);

		builder.append(", distanceInCityKm: ");
		builder.append(inCityDistanceInKm);

		builder.append(", distanceOutCityKm: ");
		builder.append(outCityDistanceInKm);

		builder.append(", appendedDistanceKm: ");
		builder.append(appendedDistanceInKm);

		builder.append(", waitingTimeSeconds: ");
		builder.append(waitingTimeSeconds);

		builder.append(", orderTimeSeconds: ");
		builder.append(orderTimeSeconds);

		builder.append(", price: ");
		builder.append(price);

		builder.append(", lastModified: ");
		builder.append(lastModified);

		return builder.toString();
	}

	/**
	 * Builds the JSON one field at a time. Times are sent as whole minutes by integer division, so
	 * 119 seconds becomes 1 and anything under 60 becomes 0. Price, appended distance and
	 * lastModified are left out.
	 */
	public static class SaveTaximeterValuesSerializer implements JsonSerializer<TaximeterData> {
		@Override
		public JsonElement serialize(TaximeterData src, Type typeOfSrc, JsonSerializationContext context) {
			JsonObject result = new JsonObject();
			result.addProperty("order_id", src.orderId);
			result.addProperty("km", src.totalDistanceKm);
			result.addProperty("time_wait", src.waitingTimeSeconds / 60);
			result.addProperty("runtime", src.orderTimeSeconds / 60);
			result.addProperty("km_in", src.inCityDistanceInKm);
			result.addProperty("km_out", src.outCityDistanceInKm);

			return result;
		}
	}

	/**
	 * Sends the same fields with the same minute rounding as SaveTaximeterValuesSerializer, and
	 * adds the price.
	 */
	public static class OrderStatusSyncTaximeterValuesSerializer implements JsonSerializer<TaximeterData> {
		@Override
		public JsonElement serialize(TaximeterData src, Type type, JsonSerializationContext context) {
			JsonObject result = new JsonObject();
			result.addProperty("order_id", src.orderId);
			result.addProperty("km", src.totalDistanceKm);
			result.addProperty("time_wait", src.waitingTimeSeconds / 60);
			result.addProperty("runtime", src.orderTimeSeconds / 60);
			result.addProperty("km_in", src.inCityDistanceInKm);
			result.addProperty("km_out", src.outCityDistanceInKm);
			result.addProperty("price", src.price);

			return result;
		}
	}

}
