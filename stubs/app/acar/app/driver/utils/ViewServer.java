package acar.app.driver.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the debug view server (the hierarchy-viewer window registry) with the same calls.
 * It keeps the registered windows and the focused one; it opens no socket.
 */
public class ViewServer {

	private static ViewServer instance;

	private final Map<Activity, String> windows = Collections.synchronizedMap(new WeakHashMap<Activity, String>());
	private Activity focusedWindow;

	private ViewServer() {
	}

	public static synchronized ViewServer get(Context context) {
		if (instance == null)
			instance = new ViewServer();
		return instance;
	}

	/**
	 * Registers the activity's window under the activity's title, or its class name when it has
	 * none. The window's views are not touched, so features may still be requested afterwards.
	 */
	public void addWindow(Activity activity) {
		CharSequence title = activity.getTitle();
		String name = title != null && title.length() > 0 ? title.toString() : activity.getClass().getName();
		windows.put(activity, name + "/" + Integer.toHexString(System.identityHashCode(activity)));
	}

	public void removeWindow(Activity activity) {
		windows.remove(activity);
		synchronized (this) {
			if (focusedWindow == activity)
				focusedWindow = null;
		}
	}

	public void setFocusedWindow(Activity activity) {
		synchronized (this) {
			focusedWindow = activity;
		}
	}
}
