/*
 * One shared listener receives updates from the enabled providers on the main looper and keeps the
 * latest fix. getLastLocation returns that fix first; without one, it picks the newest cached fix
 * of the enabled providers by timestamp. The fix field is read and written under the instance
 * lock.
 */
package lq.rekpay.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Device location from the GPS and network providers. instance() (re)starts the updates and must
 * only be called with the location permissions granted; stop() ends them. getLastLocation() gives
 * the newest fix, falling back to the providers' last known one, or null.
 */
public class DefaultLocation implements LocationListener {

    /**
     * Updates come no more often than every 5 s, and only after at least 5 m of movement.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 5;

    private static DefaultLocation instance;

    private final LocationManager locationManager;
    private Location lastLocation;

    private DefaultLocation(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized DefaultLocation instance(Context context) {
        if (instance == null) {
            // The constructor uses the application context, so the static instance holds no
            // activity.
            instance = new DefaultLocation(context);
        }
        // Runs on every instance() call, not only the first; asking again for updates with the
        // same listener replaces the earlier request instead of adding a second one.
        instance.start();
        return instance;
    }

    @SuppressLint("MissingPermission")
    private void start() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // A provider that is off at this moment is skipped and stays unused until instance()
            // runs again.
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            }
        }
    }

    public void stop() {
        // Removes the updates of every provider; lastLocation is kept, so getLastLocation still
        // returns the last fix.
        locationManager.removeUpdates(this);
    }

    @SuppressLint("MissingPermission")
    public synchronized Location getLastLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Example: a GPS fix at time 1000 and a network fix at 1500 give the network fix; null
            // fixes are skipped, and if no provider has one, the result is null.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
