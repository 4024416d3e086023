package acar.app.driver.network;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.message.HeaderGroup;

/**
 * Класс с HTTP-заголовками.
 */
public final class TaxiNadoHeaders {

    public static final String HEADER_ACCEPT = "Accept";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String HEADER_CURRENT_TIME = "Current-Time";

    /**
     * Группа заголовков.
     */
    private HeaderGroup headerGroup;

    /**
     * Singleton класса.
     */
    private static TaxiNadoHeaders instance;

    /**
     * Получение экземпляра класса.
     * @return экземпляр класса.
     */
    public static TaxiNadoHeaders getInstance() {
        if (instance == null) {
            instance = new TaxiNadoHeaders();
        }
        return instance;
    }

    /**
     * Конструктор класса.
     */
    private TaxiNadoHeaders() {
        headerGroup = new HeaderGroup();
    }

    /**
     * Добавить заголовок.
     * @param key заголовок - ключ
     * @param value заголовок - значение
     */
    public void addHeader(String key, String value) {
        if (!headerGroup.containsHeader(key)) {
            headerGroup.addHeader(new BasicHeader(key, value));
        } else {
            headerGroup.updateHeader(new BasicHeader(key, value));
        }
    }

    /**
     * Удалить заголовок по ключу.
     * @param key ключ заголовка для удаления
     */
    public void removeHeader(String key) {
        Header header = headerGroup.getLastHeader(key);
        if (header != null) {
            headerGroup.removeHeader(header);
        }
    }

    /**
     * Получить все заголовки.
     * @return все заголовки
     */
    public Header[] getHeaders() {
        return headerGroup.getAllHeaders();
    }
}
