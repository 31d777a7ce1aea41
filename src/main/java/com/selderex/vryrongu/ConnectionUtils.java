/*
 * Static device-connectivity checks. One reports whether an active network is connected or still
 * connecting. The other reports whether the SIM is in the ready state. Both return false when the
 * system service is unavailable.
 */
package com.selderex.vryrongu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/*
 * Connection utils class
 */
public class ConnectionUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }
        return false;
    }

    public static boolean isSimReady(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager falls back to SIM_STATE_UNKNOWN, which fails the READY
        // comparison below.
        int simState = (telephonyManager != null) ? telephonyManager.getSimState() : TelephonyManager.SIM_STATE_UNKNOWN;
        return (simState == TelephonyManager.SIM_STATE_READY);
    }
}
