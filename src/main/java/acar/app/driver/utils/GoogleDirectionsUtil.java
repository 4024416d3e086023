package acar.app.driver.utils;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a Directions API answer into the points of its first route.
 */
public final class GoogleDirectionsUtil {

	private GoogleDirectionsUtil() {
	}

	/**
	 * The points of one route, in driving order.
	 */
	public static class Route {

		private final List<LatLng> steps;

		Route(List<LatLng> steps) {
			this.steps = steps;
		}

		public List<LatLng> getSteps() {
			return steps;
		}
	}

	/**
	 * Joins the decoded polylines of every step of every leg of the first route. A route without
	 * step polylines falls back to its overview polyline.
	 *
	 * @return null unless the status is "OK" and at least one route is present.
	 */
	public static Route parseRoute(JSONObject response) {
		if (response == null || !"OK".equals(response.optString("status")))
			return null;
		JSONArray routes = response.optJSONArray("routes");
		if (routes == null || routes.length() == 0)
			return null;
		JSONObject route = routes.optJSONObject(0);
		if (route == null)
			return null;

		List<LatLng> points = new ArrayList<>();
		JSONArray legs = route.optJSONArray("legs");
		for (int i = 0; legs != null && i < legs.length(); i++) {
			JSONObject leg = legs.optJSONObject(i);
			JSONArray steps = leg != null ? leg.optJSONArray("steps") : null;
			for (int j = 0; steps != null && j < steps.length(); j++) {
				JSONObject step = steps.optJSONObject(j);
				JSONObject polyline = step != null ? step.optJSONObject("polyline") : null;
				if (polyline != null)
					points.addAll(decodePolyline(polyline.optString("points")));
			}
		}
		if (points.isEmpty()) {
			JSONObject overview = route.optJSONObject("overview_polyline");
			if (overview != null)
				points.addAll(decodePolyline(overview.optString("points")));
		}
		return new Route(points);
	}

	/**
	 * Decodes the encoded polyline format: each coordinate is a zigzag-encoded delta in 1e-5
	 * degrees, written as 5-bit chunks offset by 63.
	 */
	private static List<LatLng> decodePolyline(String encoded) {
		List<LatLng> points = new ArrayList<>();
		int index = 0;
		int length = encoded.length();
		int lat = 0;
		int lng = 0;
		while (index < length) {
			int[] delta = new int[2];
			for (int k = 0; k < 2; k++) {
				int result = 0;
				int shift = 0;
				int b;
				do {
					if (index >= length)
						return points;
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
			}
			lat += delta[0];
			lng += delta[1];
			points.add(new LatLng(lat / 1e5, lng / 1e5));
		}
		return points;
	}
}
