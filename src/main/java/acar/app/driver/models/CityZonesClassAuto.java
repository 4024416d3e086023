package acar.app.driver.models;

/***
 * Названия классов авто для отображения в заголовке
 */
public class CityZonesClassAuto {
    public int id;

    public String name;
}
