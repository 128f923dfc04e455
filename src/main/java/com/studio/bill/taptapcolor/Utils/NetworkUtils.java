/*
 * Reports whether the device has a connected active network, using the context stored in
 * ApplicationResource, so set_context must have run first.
 */
package com.studio.bill.taptapcolor.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;

public class NetworkUtils {
    /**
     * Whether the active network of ApplicationResource's context is connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationResource.instance.get_context()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network, the result is null and counts as disconnected;
        // GameOverTest uses this to get the no-internet toast.
        return info != null && info.isConnected();
    }
}
