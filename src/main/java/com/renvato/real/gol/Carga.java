/*
 * Shows a loading screen in the saved language and moves on to Juego after a timed progress bar.
 * onCreate sets up the window and two banners and picks the loading text from the code saved under
 * idiomaSiglas. It then starts a thread that fills the bar one step per 350 ms and posts each
 * value to the main thread through progresoHandler. The volatile control flag ties that thread to
 * the activity's life: onDestroy clears it, which ends the loop and keeps Juego from opening.
 */
package com.renvato.real.gol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;

public class Carga extends Activity {
    private Intent ventana;
    private ProgressBar progreso;
    /**
     * Made on the main thread along with the activity, so runnables posted from the loading thread
     * run there.
     */
    private Handler progresoHandler = new Handler();
    /**
     * Each posted runnable reads this field when it runs, not when it was posted, so the bar shows
     * the latest step.
     */
    private int progresoEstado;

    /**
     * volatile so the loading thread sees the false written on the main thread in onDestroy.
     */
    private volatile boolean control;

    @Override
    protected void onCreate(Bundle icicle){
        // Title removal comes before setContentView, as requestWindowFeature requires; the window
        // is also made fullscreen and kept awake.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(icicle);
        setContentView(R.layout.carga);

        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");
        BannerView banner = findViewById(R.id.banner);
        BannerView banner2 = findViewById(R.id.banner2);
        BribeTra.Banner.load(banner);
        BribeTra.Banner.load(banner2);

        final SharedPreferences idiomaGuardado = getSharedPreferences("idioma", Context.MODE_PRIVATE);

        progresoEstado = 0;
        control = true;
        // en when nothing is saved yet. en and any code not listed below keep the text set in the
        // layout.
        String idiomaDetectado = idiomaGuardado.getString("idiomaSiglas", "en");

        progreso = findViewById(R.id.progreso);
        TextView textoCarga = findViewById(R.id.carga_text);
        // Built once here and started by the loading thread when the bar is full.
        ventana = new Intent(this, Juego.class);

        // texto de carga en el idioma guardado
        switch (idiomaDetectado) {
            case "en":
                break;
            case "es":
                textoCarga.setText(R.string.main_text_espanol);
                break;
            case "de":
                textoCarga.setText(R.string.main_text_aleman);
                break;
            case "be":
                textoCarga.setText(R.string.main_text_bielorruso);
                break;
            case "cs":
                textoCarga.setText(R.string.main_text_checo);
                break;
            case "ko":
                textoCarga.setText(R.string.main_text_coreano);
                break;
            case "fr":
                textoCarga.setText(R.string.main_text_frances);
                break;
            case "el":
                textoCarga.setText(R.string.main_text_griego);
                break;
            case "hi":
                textoCarga.setText(R.string.main_text_hindi);
                break;
            case "hu":
                textoCarga.setText(R.string.main_text_hungaro);
                break;
            case "id":
                textoCarga.setText(R.string.main_text_indonesio);
                break;
            case "it":
                textoCarga.setText(R.string.main_text_italiano);
                break;
            case "ja":
                textoCarga.setText(R.string.main_text_japones);
                break;
            case "pl":
                textoCarga.setText(R.string.main_text_polaco);
                break;
            case "pt":
                textoCarga.setText(R.string.main_text_portugues);
                break;
            case "ro":
                textoCarga.setText(R.string.main_text_rumano);
                break;
            case "ru":
                textoCarga.setText(R.string.main_text_ruso);
                break;
            case "th":
                textoCarga.setText(R.string.main_text_tailandes);
                break;
            case "uk":
                textoCarga.setText(R.string.main_text_ucraniano);
                break;
            case "vi":
                textoCarga.setText(R.string.main_text_vietnamita);
                break;
        }

        Thread hilo = new Thread(new Runnable() {
            public void run() {
                // 100 steps of 350 ms give about 35 seconds before Juego opens, unless control
                // turns false first.
                while (progresoEstado < 100 && control)
                {
                    // Raised before the pause, so after the first 350 ms the bar shows 1, and the
                    // last step shows 100.
                    progresoEstado++;

                    try {
                        Thread.sleep(350);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Views are changed only on the main thread, so the update goes through the
                    // handler.
                    progresoHandler.post(new Runnable() {
                        public void run() {
                            progreso.setProgress(progresoEstado);
                        }
                    });
                }

                // The loop also stops when control is cleared. Only when it reached 100 with
                // control still set does Juego open, and finish() then drops this screen so Back
                // from Juego does not return here.
                if (control) {
                    startActivity(ventana);
                    finish();
                }
            }
        });

        hilo.start();
    }

    @Override
    public void onDestroy() {
        // Read by the loading thread at each step and after its last one. Clearing it here stops
        // the thread and the delayed start of Juego.
        control = false;
        super.onDestroy();
    }

}
