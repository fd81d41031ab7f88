/*
 * Sustituto del validador de manifiesto del SDK de anuncios BribeTra: comprueba que el manifiesto
 * de la app declare cada actividad que pide una red de anuncios, con los cambios de configuración
 * (android:configChanges) que esa red espera, y deja en el log lo que falte.
 */
package com.bribetra.sdk.j.d;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a {

    private final String red;
    private final Context contexto;
    private final Map<String, Map<String, String>> actividades = new LinkedHashMap<>();

    public a(String red, Context contexto) {
        this.red = red;
        this.contexto = contexto;
    }

    public void a(String actividad, Map<String, String> atributos) {
        actividades.put(actividad, atributos);
    }

    public void a() {
        for (Map.Entry<String, Map<String, String>> entrada : actividades.entrySet()) {
            ActivityInfo info;
            try {
                info = contexto.getPackageManager().getActivityInfo(new ComponentName(contexto, entrada.getKey()), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BribeTra", red + ": el manifiesto no declara " + entrada.getKey());
                continue;
            }
            String cambios = entrada.getValue().get("android:configChanges");
            if (cambios != null && (info.configChanges & banderas(cambios)) != banderas(cambios)) {
                Log.w("BribeTra", red + ": " + entrada.getKey() + " necesita android:configChanges=\"" + cambios + "\"");
            }
        }
    }

    private static int banderas(String cambios) {
        int banderas = 0;
        for (String cambio : cambios.split("\\|")) {
            switch (cambio) {
                case "keyboardHidden":
                    banderas |= ActivityInfo.CONFIG_KEYBOARD_HIDDEN;
                    break;
                case "orientation":
                    banderas |= ActivityInfo.CONFIG_ORIENTATION;
                    break;
                case "screenSize":
                    banderas |= ActivityInfo.CONFIG_SCREEN_SIZE;
                    break;
            }
        }
        return banderas;
    }
}
