/*
 * Forwards a place-name lookup to the given Geocoder, asking for at most one match, which is
 * delivered to the listener.
 */
package app.geocoding;

import android.location.Geocoder;
import android.location.Geocoder.GeocodeListener;

public final class GeocoderHelper {

    public static void geocodeLocationName(Geocoder geocoder, String requestedLocationName, GeocodeListener geocodeListener) {
        geocoder.getFromLocationName(requestedLocationName, 1, geocodeListener);
    }
}
