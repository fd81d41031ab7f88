/*
 * Sustituto de la configuración del adaptador MoPub del SDK de anuncios BribeTra: lee el id del
 * bloque de anuncios ("adUnitId") del JSON de configuración y lo rechaza si falta.
 */
package com.bribetra.sdk.mediation.m;

import com.bribetra.sdk.c.b.c;
import com.bribetra.sdk.mediation.e_2;

import org.json.JSONObject;

final class h implements e_2 {

    final String b;

    h(JSONObject configuracion) throws c {
        b = configuracion.optString("adUnitId");
        if (b.isEmpty()) {
            throw new c("La configuración de MoPub no tiene adUnitId");
        }
    }
}
