/*
 * Region record built only through createFromJson, since the constructor is private.
 */
package acar.app.driver.network.models;

import org.json.JSONObject;

/**
 * Class for region
 */
public class Region {

    private int id;

    private int countryId;

    private String name;

    public static Region createFromJson(JSONObject jsonObject) {
        Region region = new Region();
        // optInt and optString never throw for a missing key; they give 0 and an empty string.
        region.id = jsonObject.optInt("id");
        region.countryId = jsonObject.optInt("country_id");
        region.name = jsonObject.optString("name");
        return region;
    }

    private Region() {

    }

    public int getId() {
        return id;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns just the name, so displaying a Region shows its name.
     */
    @Override
    public String toString() {
        return name;
    }

}
