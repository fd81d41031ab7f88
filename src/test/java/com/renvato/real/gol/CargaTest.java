package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
        Carga carga = Robolectric.buildActivity(Carga.class).setup().get();
        assertEquals(app.getString(R.string.main_text_portugues), ((TextView) carga.findViewById(R.id.carga_text)).getText().toString());
        ActivityController<Carga> cerrada = Robolectric.buildActivity(Carga.class).setup();
        cerrada.pause().stop().destroy();

        // 100 pasos de 350 ms: unos 35 s reales
        Espera.hastaQueSeCierre(carga, 55000);

        assertTrue(carga.isFinishing());
        assertEquals(100, ((ProgressBar) carga.findViewById(R.id.progreso)).getProgress());
        assertEquals(Juego.class.getName(), shadowOf(carga).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(cerrada.get()).getNextStartedActivity());
    }
}
