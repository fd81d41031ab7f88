package com.renvato.real.gol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

/*Espera real a que el hilo de una pantalla de carga la cierre, con un segundo más para que
* termine también el hilo de una pantalla gemela abierta justo después, y aplica en el hilo
* principal lo que sus hilos han publicado*/

final class Espera {

    private Espera() {
    }

    static void hastaQueSeCierre(Activity pantalla, long maximoMs) throws InterruptedException {
        long limite = System.currentTimeMillis() + maximoMs;
        while (!pantalla.isFinishing() && System.currentTimeMillis() < limite) {
            Thread.sleep(200);
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
