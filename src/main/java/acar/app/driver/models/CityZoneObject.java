package acar.app.driver.models;

import com.google.android.gms.maps.model.Polygon;

/**
 * Вспомагательный объект, связанный с местоположением зоны на карте
 */
public class CityZoneObject {
    /***
     * Ид зоны
     */
    public int id;

    /***
     * Если установлена, то объект принудительно отображается
     */
    public boolean reset = false;

    /***
     * Если установлена, то этот объект входит в список отображаемых под курсором
     */
    public boolean visible = false;

    /***
     * Полигон зоны
     */
    public Polygon hexagon;

    /***
     * Класс авто зоны
     */
    public int classAuto;

    public void setVisible(int classAutoVisible) {
        if (visible && (classAuto == classAutoVisible))
            hexagon.setVisible(true);
        else
            hexagon.setVisible(false);
    }
}
