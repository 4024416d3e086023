package acar.app.driver.models;

import acar.app.driver.network.models.CityZone;

import java.util.List;

/**
 * ответ от сервера на запрос зон
 */

public class CityZonesResult {
    public List<CityZone> zones;

    public List<CityZonesClassAuto> classAuto;


}
