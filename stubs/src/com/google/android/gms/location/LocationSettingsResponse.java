// Stand-in for Google Play services location (needs Google's services app): the result of a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
