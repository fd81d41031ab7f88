/*
 * Sustituto del registro de errores del SDK de anuncios BribeTra: escribe en el log de Android.
 */
package com.bribetra.sdk.j;

import android.util.Log;

public final class i {

    private i() {
    }

    public static void a(String lugar, Throwable error) {
        Log.e("BribeTra", lugar, error);
    }
}
