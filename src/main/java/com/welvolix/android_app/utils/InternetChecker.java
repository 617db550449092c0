/*
 * Uses a Context to check whether a network connection is active and to show one of two fixed
 * alert dialogs, one for no connection and one for a server error. Callers typically check
 * isNetworkAvailable first and pick a dialog from the result.
 */
package com.welvolix.android_app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.welvolix.android_app.R;

public class InternetChecker {

    private final Context context;

    public InternetChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when there is an active network that reports itself connected. A null
     * NetworkInfo, meaning there is no active network, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showNoInternetDialog() {
        // The null listener makes OK simply dismiss the dialog. The context must be able to host a
        // window, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_no_network)
                .show();
    }

    public void showErrorDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.server_error)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_error)
                .show();
    }
}
