package acar.app.driver.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets, each loaded once and then shared.
 */
public final class MyFont {

	private static final Map<String, Typeface> cache = new HashMap<>();

	private MyFont() {
	}

	/**
	 * @param assetPath path inside assets, for example "fonts/roboto_medium.ttf".
	 * @return the cached typeface, or Typeface.DEFAULT when the asset cannot be read or
	 *         no context is given.
	 */
	public static synchronized Typeface get(Context context, String assetPath) {
		Typeface typeface = cache.get(assetPath);
		if (typeface == null) {
			if (context == null)
				return Typeface.DEFAULT;
			try {
				typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
			} catch (RuntimeException e) {
				return Typeface.DEFAULT;
			}
			cache.put(assetPath, typeface);
		}
		return typeface;
	}
}
