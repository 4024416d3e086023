package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A car class the driver may work in, as listed in the driver settings.
 */
public class AutoClass {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
