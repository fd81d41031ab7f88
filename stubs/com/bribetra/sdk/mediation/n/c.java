/*
 * Sustituto de la interfaz de un adaptador de anuncios nativos de la mediación del SDK de anuncios
 * BribeTra: lo que la mediación llama en cada adaptador.
 */
package com.bribetra.sdk.mediation.n;

import android.content.Context;
import android.view.ViewGroup;

import com.bribetra.sdk.NativeAd;
import com.bribetra.sdk.mediation.a_2;
import com.bribetra.sdk.mediation.e_2;
import com.bribetra.sdk.mediation.f_2;
import com.bribetra.sdk.mediation.g_2;

import java.util.List;

import org.json.JSONObject;

public interface c {

    void a();

    void a(Context context, NativeAd anuncio);

    void a(NativeAd anuncio);

    void a(NativeAd anuncio, ViewGroup panel);

    void a(a_2 oyente);

    void a(f_2 enlazador);

    void a(d oyente);

    void a(JSONObject configuracion) throws com.bribetra.sdk.c.b.c;

    boolean a(int porcentaje);

    e_2 b();

    void b(int limite);

    void b(NativeAd anuncio);

    void c();

    boolean d();

    void e();

    g_2 f();

    List<b> g();

    boolean h();
}
