/*
 * Vehicle description with body type, class, seat count and comfort options, built from JSON by
 * AutoDeserializer and edited through setters. Body type and class are stored as 1-based positions
 * in the carcass_types and auto_classes string-array resources, and the Context overloads convert
 * between those positions and the localized labels. The deserializer reads every key defensively,
 * so a missing or mistyped value becomes 0, an empty string or false instead of failing the parse.
 * The long id is never filled by the deserializer and is set only through setId.
 */
package acar.app.driver.network.models;

import acar.app.driver.R;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Auto {

	/**
	 * Server identifier read from the JSON "id" key, separate from the long id field below.
	 */
	@SerializedName("id")
	private int autoId;

	/**
	 * Held apart from autoId and assigned only through setId.
	 */
	private long id;
	private String name;
	private String number;

	@SerializedName("body_type_id")
	private int bodyTypeId;
	private String color;

	// options

	// Класс авто
	@SerializedName("class_auto")
	private int autoClass;
	// Кол-во мест
	@SerializedName("seats")
	private int seatCount;
	@SerializedName("smoke")
	private boolean isSmokeAllowed;
	@SerializedName("condition")
	private boolean isConditionAvailable;
	@SerializedName("pets_allowed")
	private boolean isPetsAllowed;
	@SerializedName("child_seat")
	private boolean isChildSeatAvailable;
	@SerializedName("baggage")
	private boolean isBaggageAvailable;

	@SerializedName("certificate")
	private String certificateNumber;
	private int year;

	public long getId() {
		return id;
	}

	public int getAutoId() {
		return autoId;
	}

	public String getCertificateNumber() {
		return certificateNumber;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public int getYear() {
		return year;
	}

	public int getBodyTypeId() {
		return bodyTypeId;
	}

	public String getColor() {
		return color;
	}

	public int getAutoClass() {
		return autoClass;
	}

	public int getSeatCount() {
		return seatCount;
	}

	public boolean isSmokeAllowed() {
		return isSmokeAllowed;
	}

	public boolean isConditionAvailable() {
		return isConditionAvailable;
	}

	public boolean isPetsAllowed() {
		return isPetsAllowed;
	}

	public boolean isChildSeatAvailable() {
		return isChildSeatAvailable;
	}

	public boolean isBaggageAvailable() {
		return isBaggageAvailable;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setAutoId(int id) {
		this.autoId = id;
	}

	public void setCertificateNumber(String certificateNumber) {
		this.certificateNumber = certificateNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setBodyTypeId(int bodyTypeId) {
		this.bodyTypeId = bodyTypeId;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setAutoClass(int autoClass) {
		this.autoClass = autoClass;
	}
	
	public void setSeatCount(int seatCount) {
		this.seatCount = seatCount;
	}

	public void setSmokeAllowed(boolean isSmokeAllowed) {
		this.isSmokeAllowed = isSmokeAllowed;
	}
	
	public void setConditionAvailable(boolean isConditionAvailable) {
		this.isConditionAvailable = isConditionAvailable;
	}

	public void setPetsAllowed(boolean isPetsAllowed) {
		this.isPetsAllowed = isPetsAllowed;
	}

	public void setChildSeatAvailable(boolean isChildSeatAvailable) {
		this.isChildSeatAvailable = isChildSeatAvailable;
	}

	public void setBaggageAvailable(boolean isBaggageAvailable) {
		this.isBaggageAvailable = isBaggageAvailable;
	}

	/**
	 * Linear search for the given label; the matching index plus one becomes bodyTypeId, so the
	 * second entry gives 2. With no match the field keeps its old value, and with duplicate labels
	 * the last match wins.
	 */
	public void setBodyTypeId(Context context, String type) {
		String[] values = context.getResources()
				.getStringArray(R.array.carcass_types);
		for (int i = 0; i != values.length; i++) {
			if (values[i].equals(type)) {
				bodyTypeId = i + 1;
			}
		}
	}

	/**
	 * Maps the 1-based id back to its label; an id of 0 or one past the array end throws an index
	 * exception, which is caught so that the first label is returned instead.
	 */
	public String getBodyTypeId(Context context) {
		String[] values = context.getResources().getStringArray(
				R.array.carcass_types);
		try {
			return values[bodyTypeId - 1];
		} catch (Exception e) {
			return values[0];
		}
	}

	/**
	 * Same 1-based lookup as setBodyTypeId, over the auto_classes array; an unmatched name leaves
	 * autoClass unchanged.
	 */
	public void setAutoClass(Context context, String autoClassName) {
		String[] values = context.getResources().getStringArray(
				R.array.auto_classes);
		for (int i = 0; i != values.length; i++) {
			if (values[i].equals(autoClassName)) {
				autoClass = i + 1;
			}
		}
	}

	/**
	 * Returns the class label, falling back to the first entry when autoClass is 0 or out of
	 * range.
	 */
	public String getAutoClass(Context context) {
		String[] values = context.getResources().getStringArray(
				R.array.auto_classes);
		try {
			return values[autoClass - 1];
		} catch (Exception e) {
			return values[0];
		}
	}

	/**
	 * Copies each known key through the tolerant helpers below; keys not listed here, and the long
	 * id, stay at their defaults.
	 */
	public static class AutoDeserializer implements JsonDeserializer<Auto> {

		@Override
		public Auto deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
			// Throws IllegalStateException if the element is not a JSON object; this is the only
			// step that can fail the parse.
			JsonObject object = json.getAsJsonObject();

			Auto auto = new Auto();

			auto.autoId = getIntFromJson(object, "id");
			auto.name = getStringFromJson(object, "name");
			auto.number = getStringFromJson(object, "number");

			auto.bodyTypeId = getIntFromJson(object, "body_type_id");
			auto.color = getStringFromJson(object, "color");

			auto.autoClass = getIntFromJson(object, "class_auto");
			auto.seatCount = getIntFromJson(object, "seats");
			auto.year = getIntFromJson(object, "year");
			auto.certificateNumber = getStringFromJson(object, "certificate");

			auto.isSmokeAllowed = getBooleanFromJson(object, "smoke");
			auto.isConditionAvailable = getBooleanFromJson(object, "condition");
			auto.isPetsAllowed = getBooleanFromJson(object, "pets_allowed");
			auto.isChildSeatAvailable = getBooleanFromJson(object, "child_seat");
			auto.isBaggageAvailable = getBooleanFromJson(object, "baggage");

			return auto;
		}

		/**
		 * A missing key makes get return null and the call throw; a JSON null or non-numeric text
		 * also throws. Each such case is caught and yields 0.
		 */
		protected int getIntFromJson(JsonObject object, String fieldName) {
			try {
				return object.get(fieldName).getAsInt();
			} catch (Exception e) {
				return 0;
			}
		}

		/**
		 * Same pattern for text, defaulting to an empty string.
		 */
		protected String getStringFromJson(JsonObject object, String fieldName) {
			try {
				return object.get(fieldName).getAsString();
			} catch (Exception e) {
				return "";
			}
		}

		/**
		 * Same pattern for flags, defaulting to false.
		 */
		protected boolean getBooleanFromJson(JsonObject object, String fieldName) {
			try {
				return object.get(fieldName).getAsBoolean();
			} catch (Exception e) {
				return false;
			}
		}
	}
}
