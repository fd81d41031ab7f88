package com.bribetra.sdk.mediation.m;

import com.bribetra.sdk.mediation.a_2;
import com.bribetra.sdk.mediation.h_2;
import com.bribetra.sdk.mediation.n.b;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.StaticNativeAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*Ejemplo del README: hace el papel de la mediación del SDK de anuncios con el adaptador de MoPub.
* Se ejecuta con: mvn -B test -Dtest=EjemploAdaptador*/

@RunWith(RobolectricTestRunner.class)
public class EjemploAdaptador {

    @Test
    public void ronda() throws Exception {
        final f adaptador = new f(new e(), RuntimeEnvironment.getApplication());
        adaptador.a(new JSONObject().put("adUnitId", "bloque-nativo-de-ejemplo"));
        adaptador.a(new a_2() {
            public void a() {
                System.out.println("Oyente: ronda terminada con " + adaptador.g().size() + " anuncios");
            }

            public void a(h_2 error) {
                System.out.println("Oyente: error " + error.tipo + " (" + error.mensaje + ")");
            }
        });
        adaptador.b(5);

        // Respuestas de la red: la tercera repite título y llamada de la primera y cierra la ronda
        MoPubNative.prepararRespuestas(
                new StaticNativeAd("Copa del barrio", "Apunta a tu equipo al torneo", "Jugar", 4.5,
                        "https://example.com/copa-icono.png", "https://example.com/copa.png"),
                new StaticNativeAd("Botas Gol", "Botas nuevas para la temporada", "Comprar", null,
                        null, "https://example.com/botas.png"),
                new StaticNativeAd("Copa del barrio", "Otro texto", "Jugar", 3.0, null, null),
                new StaticNativeAd("Balón oficial", "El balón de la liga", "Ver", 5.0, null, null));
        adaptador.c();

        for (b anuncio : adaptador.g()) {
            System.out.println(anuncio.getTitulo() + " | " + anuncio.getTexto() + " | " + anuncio.getLlamada()
                    + " | valoración " + anuncio.h
                    + " | icono " + (anuncio.i == null ? "-" : anuncio.i.a)
                    + " | portada " + (anuncio.j == null ? "-" : anuncio.j.a));
        }
    }
}
