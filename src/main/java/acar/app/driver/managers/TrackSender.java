/*
 * Uploads route-track files from a local directory to the server, repeating every 20 seconds on an
 * Android Handler until no regular files remain. Each run lists the directory, stops if it holds
 * no regular files, reads an order id from each file name and starts an upload when the network is
 * connected. A file is deleted only when its upload succeeds, so failed or offline uploads are
 * retried on a later run.
 */
package acar.app.driver.managers;

import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.orders.UploadTrackRequest;
import acar.app.driver.utils.CSVFileWriter;
import acar.app.driver.utils.NetworkState;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Sends a file that contain route track from phone to server
 */
public class TrackSender implements Runnable{

    private static final long SENDING_PERIOD_IN_MILLIS = 20 * 1000;

    private Context context;
    private File trackDirectory;

    private static Handler handler;
    private static TrackSender ourInstance;

    /**
     * Returns singleton instance
     */
    public static TrackSender getInstance(Context context) {
        // Keeps the application context, which lives as long as the process, rather than the
        // passed-in one.
        if (ourInstance==null)
            ourInstance = new TrackSender(context.getApplicationContext());
        return ourInstance;
    }

    private TrackSender(Context context) {
        this.context = context;
        // new Handler() binds to the calling thread's Looper, so every run executes on the thread
        // that first called getInstance.
        handler = new Handler();
        trackDirectory = new File(CSVFileWriter.getDestinationDirectory(context));

        if (!trackDirectory.exists()) {
            trackDirectory.mkdirs();
        }
    }

    public void sendPeriodically() {
        handler.post(this);
    }

    public void stopSending() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void run() {
        // listFiles returns null when the directory is missing or cannot be read;
        // needToStopSending handles that case.
        File[] files = trackDirectory.listFiles();

        if (needToStopSending(files)) {
            stopSending();
            return;
        }

        for (File file : files) {

            if (!file.isDirectory()) {
                int orderId = getOrderIdFromFileName(file.getName());

                // A name that does not parse as a number yields 0, so that file is skipped and
                // left in place.
                if (orderId == 0) continue;

                try {
                    sendFileToServerIfInternetAvailable(orderId, file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // Rescheduling happens only after the stop check passes, so the loop ends once nothing is
        // left to send.
        handler.postDelayed(this, SENDING_PERIOD_IN_MILLIS);
    }

    /**
     * True - if no files or files are directories, false - otherwise
     */
    private boolean needToStopSending(File[] files) {
        boolean isNeedToStop = true;

        if (files == null)
            return true;

        for (File file : files) {

            if (!file.isDirectory()) {
                isNeedToStop = false;
            }
        }

        return isNeedToStop;
    }

    private int getOrderIdFromFileName(String fileName) {
        // E.g. "1234.csv" gives "1234" and 1234, "12.5.csv" gives "12", and "track" fails parsing
        // and gives 0.
        String orderId = fileName.contains(".") ? fileName.substring(0, fileName.indexOf(".")) : fileName;

        try {
            return Integer.parseInt(orderId);

        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private void sendFileToServerIfInternetAvailable(int orderId, final File file) throws FileNotFoundException {

        // When offline it returns silently and the file waits for the next run.
        if (!NetworkState.isConnected(context)) return;

        BaseHttpRequest request = new UploadTrackRequest(context, orderId, file, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer responseState) {
                file.delete();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) { }
        });

        // Runs in the background, so no progress dialog is shown.
        request.setUseProgressDialog(false);
        RestClient.getInstance().execute(request);
    }
}
