package acar.app.driver.utils;

import android.content.Context;

import java.io.File;

/**
 * Location of the per-order track files. Each file is named "<orderId>.csv"; TrackSender uploads
 * and deletes them.
 */
public final class CSVFileWriter {

	private static final String TRACKS_DIRECTORY = "tracks";

	private CSVFileWriter() {
	}

	/**
	 * The tracks folder in the app's private files; it may not exist yet.
	 */
	public static String getDestinationDirectory(Context context) {
		return new File(context.getFilesDir(), TRACKS_DIRECTORY).getAbsolutePath();
	}
}
