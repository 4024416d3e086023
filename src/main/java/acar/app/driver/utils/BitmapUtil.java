package acar.app.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Bitmaps for map markers and round avatars.
 */
public final class BitmapUtil {

	private static final int WAYPOINT_TEXT_SIZE_SP = 14;

	private BitmapUtil() {
	}

	/**
	 * Draws the drawable at its intrinsic size with the text centred on it, in bold white.
	 */
	public static BitmapDescriptor createWaypointWithText(Context context, @DrawableRes int drawableResId, String text) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
		float density = context.getResources().getDisplayMetrics().density;
		int fallbackSize = (int) (40 * density);
		int width = fallbackSize;
		int height = fallbackSize;
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			width = drawable.getIntrinsicWidth();
			height = drawable.getIntrinsicHeight();
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (drawable != null) {
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		}

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, WAYPOINT_TEXT_SIZE_SP,
				context.getResources().getDisplayMetrics()));
		// The baseline is moved down by half the glyph height so the text sits in the middle.
		float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
		canvas.drawText(text, width / 2f, baseline, paint);

		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	/**
	 * Crops the centre square of the bitmap to a circle; the corners are transparent.
	 */
	public static Bitmap createCircleBitmap(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		float left = (size - source.getWidth()) / 2f;
		float top = (size - source.getHeight()) / 2f;
		canvas.drawBitmap(source, left, top, paint);
		return output;
	}
}
