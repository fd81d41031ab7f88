/*
 * Runs an f through rounds of responses queued on MoPubNative and checks each round's outcome
 * through a listener that appends its callbacks to oido. Every test builds its subject with the
 * adaptador helper, then queues responses, then calls c. The assertions cover how StaticNativeAd
 * fields appear on the b results returned by g(). They also cover when a round stops (at its
 * limit, on a repeat, on an error), the listener line each error produces, and the click, teardown
 * and manifest-warning paths.
 */
package com.bribetra.sdk.mediation.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.FrameLayout;

import com.bribetra.sdk.NativeAd;
import com.bribetra.sdk.c.b.c;
import com.bribetra.sdk.mediation.a_2;
import com.bribetra.sdk.mediation.h_2;
import com.bribetra.sdk.mediation.n.b;
import com.bribetra.sdk.mediation.n.d;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.StaticNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdaptadorMoPubTest {

    // Lo que el oyente de la ronda ha recibido: "fin" o "TIPO:mensaje"
    private final List<String> oido = new ArrayList<>();

    /**
     * Every test gets its subject here, so all of them share the unit id "bloque", which the
     * configuration test later looks for. The no-argument callback records "fin" and the error
     * callback records "tipo:mensaje", so each assertion on oido compares plain strings.
     */
    private f adaptador(int limite) throws Exception {
        f adaptador = new f(new e(), RuntimeEnvironment.getApplication());
        adaptador.a(new JSONObject().put("adUnitId", "bloque"));
        adaptador.a(new a_2() {
            public void a() {
                oido.add("fin");
            }

            public void a(h_2 error) {
                oido.add(error.tipo + ":" + error.mensaje);
            }
        });
        adaptador.b(limite);
        return adaptador;
    }

    /**
     * The rating is null, the icon URL is null and the cover URL is an empty string, so one ad
     * covers both missing-image cases that the first test asserts.
     */
    private static StaticNativeAd anuncio(String titulo, String llamada) {
        return new StaticNativeAd(titulo, "texto", llamada, null, null, "");
    }

    @Test
    public void unaRondaSeDetieneEnSuLimite() throws Exception {
        f adaptador = adaptador(2);
        MoPubNative.prepararRespuestas(
                new StaticNativeAd("Copa", "Torneo", "Jugar", 4.5, "https://example.com/i.png", "https://example.com/p.png"),
                anuncio("Botas", "Comprar"), anuncio("Balón", "Ver"));
        adaptador.c();

        assertEquals(List.of("fin"), oido);
        // There are three responses and the limit is 2, so one response is still pending; that
        // shows no third request went out.
        assertEquals(1, MoPubNative.pendientes());
        b primero = adaptador.g().get(0);
        assertEquals("Copa", primero.getTitulo());
        assertEquals("Torneo", primero.getTexto());
        assertEquals("Jugar", primero.getLlamada());
        // The double rating 4.5 is expected on field h as a float.
        assertEquals(4.5f, primero.h, 0f);
        assertEquals(NativeAd.Image.Type.ICON, primero.i.tipo);
        assertEquals("https://example.com/i.png", primero.i.a);
        assertEquals(NativeAd.Image.Type.COVER, primero.j.tipo);
        assertEquals("https://example.com/p.png", primero.j.a);
        // Sin URL de imagen (nula o vacía) el anuncio no tiene imagen
        b segundo = adaptador.g().get(1);
        assertEquals("Botas", segundo.getTitulo());
        assertNull(segundo.i);
        assertNull(segundo.j);
    }

    @Test
    public void unRepetidoTerminaLaRondaSinOtraPeticion() throws Exception {
        // The limit is 10, so the limit cannot be what stops this round.
        f adaptador = adaptador(10);
        // El mismo título con otra llamada no es un repetido
        MoPubNative.prepararRespuestas(anuncio("Copa", "Jugar"), anuncio("Copa", "Ver"),
                new StaticNativeAd("Copa", "otro texto", "Jugar", 1.0, null, null), anuncio("Botas", "Comprar"));
        adaptador.c();

        assertEquals(List.of("fin"), oido);
        // The third response repeats the first one's title and call-to-action and differs only in
        // body text. The round is expected to end there with the two distinct ads, and "Botas"
        // staying pending shows no fourth request was made.
        assertEquals(2, adaptador.g().size());
        assertEquals("Ver", adaptador.g().get(1).getLlamada());
        assertEquals(1, MoPubNative.pendientes());
    }

    @Test
    public void unFalloSoloLlegaAlOyenteSiNoHayNadaCargado() throws Exception {
        // Each row pairs an error code with the exact line expected when it arrives before any ad
        // has loaded. The code name becomes the message, and the type is NETWORK,
        // NO_MORE_INVENTORY or UNKNOWN as listed.
        Object[][] casos = {
                {NativeErrorCode.CONNECTION_ERROR, "NETWORK:CONNECTION_ERROR"},
                {NativeErrorCode.IMAGE_DOWNLOAD_FAILURE, "NETWORK:IMAGE_DOWNLOAD_FAILURE"},
                {NativeErrorCode.EMPTY_AD_RESPONSE, "NO_MORE_INVENTORY:EMPTY_AD_RESPONSE"},
                {NativeErrorCode.NETWORK_TIMEOUT, "UNKNOWN:NETWORK_TIMEOUT"},
        };
        for (Object[] caso : casos) {
            // The loop reuses one test instance and its list, so oido must be emptied before each
            // case; each case builds a fresh subject with limit 3.
            oido.clear();
            MoPubNative.prepararRespuestas(caso[0]);
            adaptador(3).c();
            assertEquals(List.of((String) caso[1]), oido);
        }
        // Sin respuesta preparada la red no tiene anuncios
        oido.clear();
        MoPubNative.prepararRespuestas();
        adaptador(3).c();
        assertEquals(List.of("NO_MORE_INVENTORY:NETWORK_NO_FILL"), oido);
        // Un anuncio que no es estático falla al leerse
        oido.clear();
        MoPubNative.prepararRespuestas("no estático");
        adaptador(3).c();
        // Only the prefix is checked, because the message starts with the exception's class name
        // and continues with its details.
        assertTrue(oido.get(0).startsWith("UNKNOWN:java.lang.ClassCastException"));

        // Tras cargar alguno, el fallo cierra la ronda con lo cargado
        oido.clear();
        // One ad loads before the error, so the round is expected to report "fin" with that single
        // ad rather than forwarding the error.
        MoPubNative.prepararRespuestas(anuncio("Copa", "Jugar"), NativeErrorCode.CONNECTION_ERROR);
        f adaptador = adaptador(3);
        adaptador.c();
        assertEquals(List.of("fin"), oido);
        assertEquals(1, adaptador.g().size());
    }

    @Test
    public void unaConfiguracionSinIdSeRechazaYQuedaLaAnterior() throws Exception {
        f adaptador = adaptador(1);
        h anterior = (h) adaptador.b();
        try {
            adaptador.a(new JSONObject().put("otro", "x"));
            fail("Se esperaba com.bribetra.sdk.c.b.c");
        } catch (c esperada) {
            // The rejected call must leave b() returning the very same object, still holding the
            // earlier unit id.
            assertSame(anterior, adaptador.b());
            assertEquals("bloque", anterior.b);
        }
    }

    @Test
    public void clicsPanelYDestruccion() throws Exception {
        Context contexto = RuntimeEnvironment.getApplication();
        f adaptador = adaptador(1);
        MoPubNative.prepararRespuestas(anuncio("Copa", "Jugar"));
        adaptador.c();
        b cargado = adaptador.g().get(0);
        final List<NativeAd> clics = new ArrayList<>();
        adaptador.a(new d() {
            public void a(NativeAd anuncio) {
                clics.add(anuncio);
            }
        });

        // A direct call with the loaded ad is expected to reach the d listener once, with that
        // same instance.
        adaptador.a(contexto, cargado);
        assertEquals(List.of(cargado), clics);
        // Un toque en el panel registrado es un clic; tras anular el registro ya no
        FrameLayout panel = new FrameLayout(contexto);
        adaptador.a(cargado, panel);
        panel.performClick();
        assertEquals(2, clics.size());
        // After this call the same panel tap must no longer add a click, so the count stays at 2.
        adaptador.b(cargado);
        panel.performClick();
        assertEquals(2, clics.size());

        assertTrue(adaptador.d());
        adaptador.e();
        assertTrue(adaptador.g().isEmpty());
        // Before e() the check d() is true; after it, g() is empty and d() is false.
        assertFalse(adaptador.d());

        // El manifiesto de la app no declara el navegador de MoPub, y se avisa de ello
        adaptador.a();
        // The Robolectric test manifest lacks the browser activity, so a() is expected to log a
        // warning naming it as the first entry under the log tag.
        assertTrue(ShadowLog.getLogsForTag("BribeTra").get(0).msg.contains("com.mopub.common.MoPubBrowser"));
    }
}
