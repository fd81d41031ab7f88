/*
 * Opens Juego with Italian stored. It checks the random room and player figures, the Italian
 * labels, which presses of pulsar show an interstitial, and that the progress bar moves while the
 * screen is open.
 */
package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

    private static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    @Test
    public void salasJugadoresEIntersticial() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("idioma", Context.MODE_PRIVATE).edit().putString("idiomaSiglas", "it").commit();
        ActivityController<Juego> controlador = Robolectric.buildActivity(Juego.class).setup();
        Juego juego = controlador.get();

        int salas = Integer.parseInt(texto(juego, R.id.numero_salas));
        // Rooms fall between 50 and 1049 inclusive, and players are exactly four per room; for
        // example, 300 rooms means 1200 players.
        assertTrue(salas >= 50 && salas <= 1049);
        assertEquals(salas * 4, Integer.parseInt(texto(juego, R.id.numero_jugadores)));
        int esperando = Integer.parseInt(texto(juego, R.id.numero_jugadores_esperando));
        // Waiting players must be between 1 and 4.
        assertTrue(esperando >= 1 && esperando <= 4);

        assertEquals(app.getString(R.string.numero_salas_italiano), texto(juego, R.id.numero_salas_text));
        assertEquals(app.getString(R.string.numero_jugadores_italiano), texto(juego, R.id.numero_jugadores_text));
        assertEquals(app.getString(R.string.numero_salas_vacias_italiano), texto(juego, R.id.numero_salas_vacias_text));
        assertEquals(app.getString(R.string.numero_jugadores_esperando_italiano), texto(juego, R.id.numero_jugadores_esperando_text));
        assertEquals(app.getString(R.string.mensaje_sala_italiano), texto(juego, R.id.mensaje_salas));

        // El intersticial sale en las pulsaciones 1 y 5, no en la 2, la 3 ni la 4
        int[] esperados = {1, 1, 1, 1, 2};
        for (int esperado : esperados) {
            juego.findViewById(R.id.pulsar).performClick();
            assertEquals(esperado, ShadowDialog.getShownDialogs().size());
        }

        // La barra avanza mientras la pantalla sigue abierta
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ProgressBar) juego.findViewById(R.id.progreso)).getProgress() > 0);
        controlador.pause().stop().destroy();
    }
}
