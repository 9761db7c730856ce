// Stand-in for Google Play services location (needs Google's services app): last and current location through LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Calls without the location permission throw SecurityException, as LocationManager does.
 */
@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    /** A current-location request with no fix by then completes with null. */
    private static final long CURRENT_LOCATION_TIMEOUT_MS = 30000L;

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest cached fix of the enabled providers, or null when none has one. */
    public Task<Location> getLastLocation() {
        LocationManager manager = manager();
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        return Tasks.forResult(best);
    }

    /** One fresh fix: GPS for high accuracy when it is on, else the network provider. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        LocationManager manager = manager();
        String provider = null;
        if (manager != null) {
            boolean gpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkOn = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsOn && (priority == Priority.PRIORITY_HIGH_ACCURACY || !networkOn)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (networkOn) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
        }
        if (provider == null) return Tasks.forResult(null);

        // A cancelled token cancels the task, as with the real client.
        TaskCompletionSource<Location> source = cancellationToken != null
                ? new TaskCompletionSource<>(cancellationToken) : new TaskCompletionSource<>();
        Handler handler = new Handler(Looper.getMainLooper());
        CancellationSignal signal = new CancellationSignal();
        if (cancellationToken != null) cancellationToken.onCanceledRequested(signal::cancel);
        manager.getCurrentLocation(provider, signal, context.getMainExecutor(), source::trySetResult);
        handler.postDelayed(() -> {
            if (source.trySetResult(null)) signal.cancel();
        }, CURRENT_LOCATION_TIMEOUT_MS);
        return source.getTask();
    }
}
