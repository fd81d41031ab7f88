/*
 * Starts whichever activity the manifest marks as launcher, using native graphics, and waits a few
 * real seconds. It then draws that activity's window into a PNG and destroys it. The class is
 * resolved by name from the launch intent, so the test follows the manifest rather than a fixed
 * screen.
 */
package com.renvato.real.gol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/*Arranque de la app con Robolectric como anfitrión: abre la actividad lanzadora del manifiesto,
* deja avanzar su barra unos segundos y guarda la pantalla en target/pantalla.png.
* Se ejecuta con: mvn -B test -Dtest=Arranque*/

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> lanzadora = Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controlador = Robolectric.buildActivity(lanzadora, inicio).setup();

        // The real sleep lets the bar advance off the main thread; idling the main looper then
        // applies what was posted, so the capture shows the updated screen.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();

        View raiz = controlador.get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality value
        // of 100 has no effect.
        Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        // The path is relative to the working directory, and writing fails if target does not
        // exist.
        File png = new File("target/pantalla.png");
        try (FileOutputStream salida = new FileOutputStream(png)) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Pantalla de " + lanzadora.getSimpleName() + " guardada en " + png.getAbsolutePath());
        controlador.destroy();
    }
}
