/*
 * Builds a driver profile from a server JSON object and exposes it through getters. createFromJson
 * reads each key with the org.json opt methods, so a missing key yields a default instead of an
 * exception. It hands the nested city, car list and taximeter-rate list to Gson, with custom
 * deserializers for the two lists. Apart from id and photoUrl, the fields are set only by
 * createFromJson.
 */
package acar.app.driver.network.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDriver {

	private int    id;
	private String firstName;
	private String lastName;
	private String login;
	private String email;
	private String photoUrl;
	private float  fundBalance;
	private float  rating;
	private String companyName;
	/**
	 * ИНН
	 */
	private String individualTaxNumber;
	/**
	 * Номер свидетельства об осуществлении перевозок пассажиров и багажа легковым такси.
	 */
	private String transportPermitNumber;
	private City   city;
	private int feedbackCount;
	private float taxiNadoPercent;

	private ArrayList<Auto> autos;
	private ArrayList<Taximeter> rates;

	private int currentAutoId;
	private int currentRateId;

	private String token;
	private int    countryId;
	private boolean isDriverApproved;
	private String promoCode;
	private boolean isEmailApproved;


	public UserDriver() {

	}


	/**
	 * A missing key gives 0 for optInt, false for optBoolean and an empty string for optString.
	 */
	public static UserDriver createFromJson(JSONObject jsonObject) {
		final UserDriver userDriver = new UserDriver();

		userDriver.id = jsonObject.optInt("id");
		userDriver.firstName = jsonObject.optString("name");
		userDriver.lastName = jsonObject.optString("last_name");
		userDriver.login = jsonObject.optString("login");
		userDriver.email = jsonObject.optString("email");
		userDriver.photoUrl = jsonObject.optString("personal_photo");

		// optDouble gives NaN when the key is missing or not numeric. Only funds is replaced with
		// 0 here, so a missing rating or dr_percent stays NaN after the float cast.
		double fundBalance = jsonObject.optDouble("funds");
		if(Double.isNaN(fundBalance)) {
			fundBalance = 0.0f;
		}
		userDriver.fundBalance = (float)fundBalance;

		double rating = jsonObject.optDouble("rating");
		userDriver.rating = (float)rating;

		userDriver.companyName = jsonObject.optString("company_name");
		userDriver.individualTaxNumber = jsonObject.optString("company_inn");
		userDriver.transportPermitNumber = jsonObject.optString("company_certificate");

		JSONObject city = jsonObject.optJSONObject("city");
		if(city != null) {
			Gson gson = new Gson();
			// The city is mapped with a plain Gson instance. It stays null when "city" is absent
			// or is not an object.
			userDriver.city = gson.fromJson(city.toString(), City.class);
		}

		userDriver.feedbackCount = jsonObject.optInt("feedback_count");

		userDriver.taxiNadoPercent = (float)jsonObject.optDouble("dr_percent");

		JSONArray autos = jsonObject.optJSONArray("auto");
		if(autos != null) {
			// The Auto deserializer is registered here, and the TypeToken keeps the List<Auto>
			// element type at runtime, which erasure would otherwise lose. Gson builds an
			// ArrayList for it, and autos stays null when "auto" is absent or is not an array.
			Gson gson = new GsonBuilder().registerTypeAdapter(Auto.class, new Auto.AutoDeserializer()).create();
			Type type = new TypeToken<List<Auto>>() {
			}.getType();
			userDriver.autos = gson.fromJson(autos.toString(), type);
		}

		JSONArray rates = jsonObject.optJSONArray("taximeter");
		if(rates != null) {
			// Same pattern for the rates, using the Taximeter deserializer. rates stays null when
			// "taximeter" is missing.
			Gson g = new GsonBuilder().registerTypeAdapter(Taximeter.class, new Taximeter.TaximeterDeserializer()).create();
			Type type = new TypeToken<List<Taximeter>>() {
			}.getType();
			userDriver.rates = g.fromJson(rates.toString(), type);
		}

		// These are stored as the current car and rate ids, and each is 0 when its key is absent.
		userDriver.currentAutoId = jsonObject.optInt("last_auto");
		userDriver.currentRateId = jsonObject.optInt("last_taximeter");

		userDriver.token = jsonObject.optString("token");

		userDriver.countryId = jsonObject.optInt("country_id");

		userDriver.isDriverApproved = jsonObject.optBoolean("dr_active");

		userDriver.promoCode = jsonObject.optString("promo_code");
		userDriver.isEmailApproved = jsonObject.optBoolean("active_email");

		return userDriver;
	}


	public int getId() {
		return id;
	}


	public String getFirstName() {
		return firstName;
	}


	public String getLastName() {
		return lastName;
	}


	public String getLogin() {
		return login;
	}


	public String getEmail() {
		return email;
	}


	public String getPhotoUrl() {
		return photoUrl;
	}


	public float getFundBalance() {
		return fundBalance;
	}


	public float getRating() {
		return rating;
	}


	public String getCompanyName() {
		return companyName;
	}


	public String getIndividualTaxNumber() {
		return individualTaxNumber;
	}


	public String getTransportPermitNumber() {
		return transportPermitNumber;
	}


	public City getCity() {
		return city;
	}


	public int getFeedbackCount() {
		return feedbackCount;
	}


	public float getTaxiNadoPercent() {
		return taxiNadoPercent;
	}


	public ArrayList<Auto> getAutos() {
		return autos;
	}


	public ArrayList<Taximeter> getTaximeterRates() {
		return rates;
	}


	public int getCurrentAutoId() {
		return currentAutoId;
	}


	public int getCurrentRateId() {
		return currentRateId;
	}


	public String getToken() {
		return token;
	}


	public int getCountryId() {
		return countryId;
	}


	public boolean isDriverApproved() {
		return isDriverApproved;
	}


	public String getPromoCode() {
		return promoCode;
	}


	public boolean isEmailApproved() {
		return isEmailApproved;
	}


	/**
	 * Joins the first and last name, adding a single space only when both are non-empty. "A" and
	 * "B" give "A B", an empty first name with "B" gives "B", and two empty names give an empty
	 * string. Both names must be non-null, as createFromJson leaves them.
	 */
	public String getFullName() {
		StringBuilder result = new StringBuilder();

		if(!this.firstName.isEmpty()) {
			result.append(this.firstName);
		}
		if(!this.lastName.isEmpty()) {
			if(!this.firstName.isEmpty()) {
				result.append(" ");
				result.append(this.lastName);
			} else {
				result.append(this.lastName);
			}
		}

		return result.toString();
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
}
