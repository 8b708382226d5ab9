/*
 * Shows a short toast through the application context rather than the context that was passed in.
 */
package com.calberel.util;

import android.content.Context;
import android.widget.Toast;

public class BToast {
    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
