/*
 * Wraps one shared AsyncHttpClient with 30-second timeouts behind a singleton. initialize must run
 * before getInstance returns non-null. Every execute stamps the current Unix time into the shared
 * header set, then lets the request run itself with the stored context and client.
 */
package acar.app.driver.network;

import acar.app.driver.network.requests.Request;
import acar.app.driver.network.utils.DateFactory;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;

import org.joda.time.DateTime;

/**
 * RestClient - класс-оболочка для AsyncHttpClient.
 */
public final class RestClient {

    private static RestClient instance;
    private static AsyncHttpClient httpClient;

    private Context context;

    /**
     * Метод инициализации RestClient класса.
     *
     * @param context Контекст
     */
    public static void initialize(Context context) {
        // Later calls are ignored, so the first context passed is kept.
        if (instance == null) {
            instance = new RestClient(context);
        }
    }

    /**
     * Конструктор RestClient класса.
     * Клиент создаёт собственный AsyncHttpClient с таймаутами 30 секунд.
     * @param context контекст
     */
    private RestClient(Context context) {
        Log.d("DriverApp", RestClient.class.getSimpleName() + ": initialized");
        this.context = context;
        httpClient = new AsyncHttpClient();

        httpClient.setTimeout(10000 * 3);
        httpClient.setConnectTimeout(10000 * 3);
        httpClient.setResponseTimeout(10000 * 3);
    }

    /**
     * Returns null until initialize has run, because the client is created in the constructor.
     */
    public static AsyncHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Получение singleton RestClient.
     * @return RestClient
     */
    public static RestClient getInstance() {
        if (instance == null) {
            Log.e("DriverApp", "RestClient not initialized!!!");
        }
        return instance;
    }

    public void execute(Request request) {
        long currentTimeUnix = DateFactory.toUnixTime(DateTime.now());
        // The time header is refreshed on every call, replacing the previous value rather than
        // adding a second header.
        TaxiNadoHeaders.getInstance().addHeader(TaxiNadoHeaders.HEADER_CURRENT_TIME, String.valueOf(currentTimeUnix));
        request.execute(context, httpClient);
    }
}
