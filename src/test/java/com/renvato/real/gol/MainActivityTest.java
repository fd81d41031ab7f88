/*
 * Covers the launcher screen in two situations. With a network it shows placeholders in both
 * banners, fills its bar in real time and opens Opening with the video started; an early-destroyed
 * sibling starts nothing. Without a network on first launch it stores the system language and a
 * control flag. It then shows the connection dialog in that language and finishes on OK. A later
 * launch under another system language keeps the stored one.
 */
package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void conRedLaBarraSeLlenaYAbreOpening() throws Exception {
        // Se arranca como lo hace Android: con la actividad lanzadora del manifiesto
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is resolved from the manifest and checked to be MainActivity before it is
        // built with that same intent.
        Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), inicio.getComponent().getClassName());
        MainActivity carga = Robolectric.buildActivity(MainActivity.class, inicio).setup().get();
        assertEquals("Ad", ((TextView) carga.findViewById(R.id.banner)).getText().toString());
        assertEquals("Ad", ((TextView) carga.findViewById(R.id.banner2)).getText().toString());
        // Una segunda pantalla que se destruye antes de que acabe su barra no abre nada
        ActivityController<MainActivity> cerrada = Robolectric.buildActivity(MainActivity.class).setup();
        // Destroyed right after setup, so the null check further down expects its bar never to
        // start Opening.
        cerrada.pause().stop().destroy();

        // 100 pasos de 400 ms: unos 40 s reales en el hilo de la propia pantalla
        Espera.hastaQueSeCierre(carga, 60000);

        assertTrue(carga.isFinishing());
        // The bar must be at its last step, 100, when the screen finishes.
        assertEquals(100, ((ProgressBar) carga.findViewById(R.id.progreso)).getProgress());
        Intent siguiente = shadowOf(carga).getNextStartedActivity();
        assertEquals(Opening.class.getName(), siguiente.getComponent().getClassName());
        assertNull(shadowOf(cerrada.get()).getNextStartedActivity());
        Opening opening = Robolectric.buildActivity(Opening.class, siguiente).setup().get();
        // START means Opening called start on its video during setup.
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) opening.findViewById(R.id.videoOpening)).getCurrentVideoState());
    }

    @Test
    public void sinRedAvisaEnElIdiomaGuardadoDelPrimerArranque() {
        Context app = RuntimeEnvironment.getApplication();
        // No active network is reported, which sends the screen down its offline path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The default locale is set before the screen is built, so that the first launch stores
        // "es".
        Locale.setDefault(new Locale("es"));

        MainActivity carga = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences idioma = app.getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // The first launch stores both the language code and the control flag as true.
        assertEquals("es", idioma.getString("idiomaSiglas", null));
        assertTrue(idioma.getBoolean("control", false));
        assertEquals(app.getString(R.string.main_text_espanol), ((TextView) carga.findViewById(R.id.main_text)).getText().toString());

        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(aviso.isShowing());
        assertEquals(app.getString(R.string.conexion_titulo_espanol), shadowOf(aviso).getTitle().toString());
        assertEquals(app.getString(R.string.conexion_text_espanol), shadowOf(aviso).getMessage().toString());
        assertEquals(app.getString(R.string.ok_boton_espanol), aviso.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(carga.isFinishing());
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's click handling is delivered through the main looper, so it must idle before
        // isFinishing can turn true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(carga.isFinishing());

        // En los arranques siguientes se conserva el idioma guardado aunque cambie el del sistema
        Locale.setDefault(new Locale("fr"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("es", idioma.getString("idiomaSiglas", null));
        // With "fr" as the system locale, the stored "es" is kept, and the newest dialog's title
        // is still the Spanish one.
        assertEquals(app.getString(R.string.conexion_titulo_espanol), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
