package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void conRedLaBarraSeLlenaYAbreOpening() throws Exception {
        MainActivity carga = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ad", ((TextView) carga.findViewById(R.id.banner)).getText().toString());
        assertEquals("Ad", ((TextView) carga.findViewById(R.id.banner2)).getText().toString());

        // 100 pasos de 400 ms: unos 40 s reales en el hilo de la propia pantalla
        long limite = System.currentTimeMillis() + 60000;
        while (!carga.isFinishing() && System.currentTimeMillis() < limite) {
            Thread.sleep(200);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(carga.isFinishing());
        assertEquals(100, ((ProgressBar) carga.findViewById(R.id.progreso)).getProgress());
        Intent siguiente = shadowOf(carga).getNextStartedActivity();
        assertEquals(Opening.class.getName(), siguiente.getComponent().getClassName());
    }
}
