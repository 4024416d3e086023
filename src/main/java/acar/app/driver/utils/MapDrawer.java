/*
 * Wraps the single GoogleMap passed to the constructor and issues camera moves, markers and a
 * route polyline on it. Camera calls build a CameraUpdate either from a target and zoom, or from a
 * CameraPosition with a fixed tilt and a caller-given bearing. The animate variants glide to the
 * new view and the move variants jump to it. Marker calls all go through two drawMarker overloads,
 * which differ in whether the icon comes from a drawable resource id or a ready BitmapDescriptor.
 * Static helpers turn a set of points into a bounds CameraUpdate with density-scaled padding.
 */
package acar.app.driver.utils;

import acar.app.driver.R;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class MapDrawer {

	public static final float DEFAULT_ZOOM = 17;
	public static final float ZOOM_FOR_HIGH_SPEED = 16.5f;
	/**
	 * Tilt in degrees, applied to every 3D camera position built below.
	 */
	private static final int TILT_ANGLE = 50;
	private static final int CLIENT_MARKER_RESOURCE_ID = R.drawable.marker_client;
	private static final int TAXI_MARKER_RESOURCE_ID = R.drawable.marker_taxi;
	private static final int NAVIGATION_ARROW_RESOURCE_ID = R.drawable.navigation_arrow;
	private static final int MAX_SPEED_KMH_FOR_MAP_ZOOM = 40;
	
	/**
	 * Target of every drawing and camera call; assigned once and never replaced.
	 */
	private GoogleMap map;

	public MapDrawer(GoogleMap map) {
		this.map = map;
	}

	public void animateCamera(LatLng loc, float zoom) {
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(loc, zoom);
		map.animateCamera(cameraUpdate);
	}

	public void moveCamera(LatLng loc, float zoom) {
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(loc, zoom);
		map.moveCamera(cameraUpdate);
	}

	public void animateCamera3D(LatLng target, float bearing) {
		// Keeps the map's current zoom, so only target, tilt and bearing change during the
		// animation.
		CameraPosition cp = getCamera3DPosition(target, bearing, map.getCameraPosition().zoom);
		map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
	}

	private CameraPosition getCamera3DPosition(LatLng target, float bearing, float zoom) {
		return new CameraPosition.Builder().target(target).zoom(zoom).tilt(TILT_ANGLE).bearing(bearing).build();
	}

	/**
	 * Sets no zoom on the builder, so unlike the three-argument overload the result does not carry
	 * the map's current zoom.
	 */
	private CameraPosition getCamera3DPosition(LatLng target, float bearing) {
		return new CameraPosition.Builder().target(target).tilt(TILT_ANGLE).bearing(bearing).build();
	}

	public void moveCamera3D(LatLng target, float bearing, float zoom) {
		CameraPosition cp = getCamera3DPosition(target, bearing, zoom);
		map.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
	}

	public void moveCamera3D(LatLng target, float bearing) {
		CameraPosition cp = getCamera3DPosition(target, bearing);
		map.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
	}

	public Marker drawTaxiMarker(LatLng position, String title, String snippet) {
		return drawMarker(position, title, snippet, TAXI_MARKER_RESOURCE_ID);
	}

	public Marker drawWaypointMarker(LatLng position, String title, String snippet, BitmapDescriptor bmd) {
		return drawMarker(position, title, snippet, bmd);
	}

	/**
	 * Takes a prebuilt descriptor, which lets drawWaypointMarker use icons that are not fixed
	 * drawables.
	 */
	private Marker drawMarker(LatLng position, String title, String snippet, BitmapDescriptor drawableResId) {
		Marker m = map.addMarker(new MarkerOptions().title(title).snippet(snippet).position(position)
				.icon(drawableResId));
		return m;
	}

	public Marker drawClientMarker(LatLng position, String title, String snippet) {
		return drawMarker(position, title, snippet, CLIENT_MARKER_RESOURCE_ID);
	}

	public Marker drawNavigationArrow(LatLng position, String title, String snippet) {
		return drawMarker(position, title, snippet, NAVIGATION_ARROW_RESOURCE_ID);
	}

	/**
	 * Decodes the resource through BitmapDescriptorFactory.fromResource on each call. The taxi,
	 * client and arrow methods pass their fixed ids here, and the returned Marker lets the caller
	 * change it later.
	 */
	public Marker drawMarker(LatLng position, String title, String snippet, int drawableResId) {
		Marker m = map.addMarker(new MarkerOptions().title(title).snippet(snippet).position(position)
				.icon(BitmapDescriptorFactory.fromResource(drawableResId)));
		return m;
	}

	public void drawRoute(Context context, GoogleDirectionsUtil.Route r) {
		drawRounteWithBounds(context, r);
	}

	private void drawRounteWithBounds(Context context, GoogleDirectionsUtil.Route r) {
		// A null route draws nothing.
		if (r == null)
			return;
		// Geodesic segments follow the earth's curve rather than straight screen lines.
		PolylineOptions po = new PolylineOptions().color(Color.RED).geodesic(true);
		// Points are added in the order getSteps yields them, so the line traces that sequence.
		for (LatLng latLng : r.getSteps()) {
			po.add(latLng);
		}
		map.addPolyline(po);
	}

	public static CameraUpdate createBoundsCameraUpdate(Context context, LatLng... locations) {
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		for (LatLng loc : locations) {
			// Null entries are skipped; if every entry is null or there are none,
			// LatLngBounds.Builder.build throws IllegalStateException.
			if (loc != null)
				boundsBuilder.include(loc);
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// 30 dp converted to pixels: a density of 2.0 gives 60 px, 1.5 gives 45 px.
		int padding = (int) (30 * metrics.density);

		// This form of newLatLngBounds needs the map view to be laid out already; the overload
		// below takes the size explicitly instead.
		CameraUpdate boundsCameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
		return boundsCameraUpdate;
	}

	/**
	 * Same bounds logic for a List, with the viewport width and height in pixels supplied by the
	 * caller.
	 */
	public static CameraUpdate createBoundsCameraUpdate(Context context, List<LatLng> locations, int width, int height) {
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		for (LatLng loc : locations) {
			if (loc != null)
				boundsBuilder.include(loc);
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int padding = (int) (30 * metrics.density);

		CameraUpdate boundsCameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height,
				padding);
		return boundsCameraUpdate;
	}
}
