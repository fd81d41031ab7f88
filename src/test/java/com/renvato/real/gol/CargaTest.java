/*
 * Follows the menu's online button into Carga and waits in real time for its progress bar to fill
 * and open Juego. Portuguese is stored first so that the label can be compared with the Portuguese
 * string. A second Carga built from the same intent is torn down at once, and the test expects
 * only the surviving screen to hand off.
 */
package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CargaTest {

    @Test
    public void alLlenarseLaBarraAbreJuego() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("idioma", Context.MODE_PRIVATE).edit().putString("idiomaSiglas", "pt").commit();
        // Carga se abre con el Intent que inicia el botón online del menú
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        menu.findViewById(R.id.online).performClick();
        // The intent the menu started is reused, so Carga receives exactly what the button sends.
        Intent abrir = shadowOf(menu).getNextStartedActivity();
        Carga carga = Robolectric.buildActivity(Carga.class, abrir).setup().get();
        assertEquals(app.getString(R.string.main_text_portugues), ((TextView) carga.findViewById(R.id.carga_text)).getText().toString());
        // This instance is destroyed before its bar can finish; the later null check on it expects
        // that teardown stops the hand-off.
        ActivityController<Carga> cerrada = Robolectric.buildActivity(Carga.class, abrir).setup();
        cerrada.pause().stop().destroy();

        // 100 pasos de 350 ms: unos 35 s reales
        Espera.hastaQueSeCierre(carga, 55000);

        assertTrue(carga.isFinishing());
        // The bar must reach exactly 100, its final step, before the screen closes.
        assertEquals(100, ((ProgressBar) carga.findViewById(R.id.progreso)).getProgress());
        Intent siguiente = shadowOf(carga).getNextStartedActivity();
        assertEquals(Juego.class.getName(), siguiente.getComponent().getClassName());
        assertNull(shadowOf(cerrada.get()).getNextStartedActivity());
        ActivityController<Juego> juego = Robolectric.buildActivity(Juego.class, siguiente).setup();
        // Juego's banner is expected to show the placeholder text, which confirms the hand-off
        // intent builds a working screen.
        assertEquals("Ad", ((TextView) juego.get().findViewById(R.id.banner)).getText().toString());
        juego.pause().stop().destroy();
    }
}
