/*
 * Car model entry with an id, a brand id and a name, created only through createFromJson because
 * the constructor is private.
 */
package acar.app.driver.network.models;

import org.json.JSONObject;

public class AutoModel {

	private int id;

	private int brandId;

	private String name;

	public static AutoModel createFromJson(JSONObject json) {
		AutoModel autoModel = new AutoModel();

		// optInt and optString return 0 and an empty string for absent keys, so no exception
		// escapes.
		autoModel.id = json.optInt("id");
		autoModel.brandId = json.optInt("brand_id");
		autoModel.name = json.optString("name");

		return autoModel;
	}

	private AutoModel() {

	}

	public int getId() {
		return id;
	}

	public int getBrandId() {
		return brandId;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
