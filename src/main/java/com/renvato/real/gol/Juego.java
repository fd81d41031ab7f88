/*
 * Shows a full-screen waiting screen with two ad banners, randomly generated room and player
 * counts, and a progress bar that loops until the activity is destroyed. onCreate sets up the
 * window, loads the ads, fills the counters, picks label strings for the saved language code, and
 * starts a background thread. That thread and the main-thread Handler share progresoEstado: the
 * thread advances it and posts each value to the ProgressBar. The volatile control flag is the
 * only thing that ends the loop, and onDestroy clears it. The pulsar click handler counts taps in
 * contador to decide when to show an interstitial ad.
 */
package com.renvato.real.gol;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;

public class Juego extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Modo pantalla completa
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added; the fullscreen flag is set in the same early
        // block.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Mantener pantalla encendida
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        // Cargar la vista con la Interfaz gráfica
        setContentView(R.layout.juego);

        // The app key is set before any banner or interstitial call below, so every later BribeTra
        // call runs after it.
        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");
        BannerView banner = findViewById(R.id.banner);
        BannerView banner2 = findViewById(R.id.banner2);
        BribeTra.Banner.load(banner);
        BribeTra.Banner.load(banner2);

        // The interstitial is initialised here, once per activity creation, so that pulsar can
        // later show it without setting it up again.
        BribeTra.Interstitial.init(this);

        // The language code is read from the "idioma" preferences under the "idiomaSiglas" key,
        // falling back to "en" when nothing is stored.
        SharedPreferences prefs = getSharedPreferences("idioma", MODE_PRIVATE);
        String idiomaDetectado;

        // The shared loop state is reset on every creation: progress starts at 0 and control is
        // set to true so the new thread's loop is allowed to run.
        progresoEstado = 0;
        control = true;

        //Detectar idioma del usuario
        idiomaDetectado = prefs.getString("idiomaSiglas", "en");
        // The tap counter starts at zero, so the first pulsar call after creation always reaches
        // the branch that shows an ad.
        contador = 0;

        //Barra de progreso
        progreso = this.findViewById(R.id.progreso);

        // Each view used below is looked up once; the locals are final so the code can reference
        // them safely.
        final TextView numero_salas_text = findViewById(R.id.numero_salas_text);
        final TextView numero_salas = findViewById(R.id.numero_salas);
        final TextView numero_jugadores_text = findViewById(R.id.numero_jugadores_text);
        final TextView numero_jugadores = findViewById(R.id.numero_jugadores);
        final TextView numero_salas_vacias_text = findViewById(R.id.numero_salas_vacias_text);
        final TextView numero_jugadores_esperando_text = findViewById(R.id.numero_jugadores_esperando_text);
        final TextView numero_jugadores_esperando = findViewById(R.id.numero_jugadores_esperando);
        final TextView mensaje_salas = findViewById(R.id.mensaje_salas);

        // Math.random() is in [0,1), so the cast gives 0 to 999 and the room count falls between
        // 50 and 1049; for example, 0.25 gives 250 + 50 = 300.
        int NumSalas = ((int) (Math.random() * 1000.0)) + 50;
        // The player count is always exactly four times the room count, so 300 rooms display as
        // 1200 players.
        int NumJugadores = NumSalas * 4;
        // The waiting-player count is 1 to 4, because Math.random() * 4.0 truncates to 0 to 3
        // before 1 is added.
        int NumJugEspera = ((int) (Math.random() * 4.0)) + 1;

        numero_salas.setText(String.valueOf(NumSalas));
        numero_jugadores.setText(String.valueOf(NumJugadores));
        numero_jugadores_esperando.setText(String.valueOf(NumJugEspera));

        // Only the label views are localised; the numbers are already set. "en" and any code not
        // listed go to default, which leaves the texts from the layout unchanged.
        switch (idiomaDetectado) {
            case "es":
                numero_salas_text.setText(R.string.numero_salas_espanol);
                numero_jugadores_text.setText(R.string.numero_jugadores_espanol);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_espanol);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_espanol);
                mensaje_salas.setText(R.string.mensaje_sala_espanol);
                break;
            case "fr":
                numero_salas_text.setText(R.string.numero_salas_frances);
                numero_jugadores_text.setText(R.string.numero_jugadores_frances);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_frances);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_frances);
                mensaje_salas.setText(R.string.mensaje_sala_frances);
                break;
            case "it":
                numero_salas_text.setText(R.string.numero_salas_italiano);
                numero_jugadores_text.setText(R.string.numero_jugadores_italiano);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_italiano);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_italiano);
                mensaje_salas.setText(R.string.mensaje_sala_italiano);
                break;
            case "ru":
                numero_salas_text.setText(R.string.numero_salas_ruso);
                numero_jugadores_text.setText(R.string.numero_jugadores_ruso);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_ruso);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_ruso);
                mensaje_salas.setText(R.string.mensaje_sala_ruso);
                break;
            case "pt":
                numero_salas_text.setText(R.string.numero_salas_portugues);
                numero_jugadores_text.setText(R.string.numero_jugadores_portugues);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_portugues);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_portugues);
                mensaje_salas.setText(R.string.mensaje_sala_portugues);
                break;
            case "ja":
                numero_salas_text.setText(R.string.numero_salas_japones);
                numero_jugadores_text.setText(R.string.numero_jugadores_japones);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_japones);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_japones);
                mensaje_salas.setText(R.string.mensaje_sala_japones);
                break;
            case "ko":
                numero_salas_text.setText(R.string.numero_salas_coreano);
                numero_jugadores_text.setText(R.string.numero_jugadores_coreano);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_coreano);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_coreano);
                mensaje_salas.setText(R.string.mensaje_sala_coreano);
                break;
            case "ro":
                numero_salas_text.setText(R.string.numero_salas_rumano);
                numero_jugadores_text.setText(R.string.numero_jugadores_rumano);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_rumano);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_rumano);
                mensaje_salas.setText(R.string.mensaje_sala_rumano);
                break;
            case "de":
                numero_salas_text.setText(R.string.numero_salas_aleman);
                numero_jugadores_text.setText(R.string.numero_jugadores_aleman);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_aleman);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_aleman);
                mensaje_salas.setText(R.string.mensaje_sala_aleman);
                break;
            case "hu":
                numero_salas_text.setText(R.string.numero_salas_hungaro);
                numero_jugadores_text.setText(R.string.numero_jugadores_hungaro);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_hungaro);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_hungaro);
                mensaje_salas.setText(R.string.mensaje_sala_hungaro);
                break;
            case "el":
                numero_salas_text.setText(R.string.numero_salas_griego);
                numero_jugadores_text.setText(R.string.numero_jugadores_griego);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_griego);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_griego);
                mensaje_salas.setText(R.string.mensaje_sala_griego);
                break;
            case "cs":
                numero_salas_text.setText(R.string.numero_salas_checo);
                numero_jugadores_text.setText(R.string.numero_jugadores_checo);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_checo);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_checo);
                mensaje_salas.setText(R.string.mensaje_sala_checo);
                break;
            case "th":
                numero_salas_text.setText(R.string.numero_salas_tailandes);
                numero_jugadores_text.setText(R.string.numero_jugadores_tailandes);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_tailandes);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_tailandes);
                mensaje_salas.setText(R.string.mensaje_sala_tailandes);
                break;
            case "hi":
                numero_salas_text.setText(R.string.numero_salas_hindi);
                numero_jugadores_text.setText(R.string.numero_jugadores_hindi);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_hindi);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_hindi);
                mensaje_salas.setText(R.string.mensaje_sala_hindi);
                break;
            case "be":
                numero_salas_text.setText(R.string.numero_salas_bielorruso);
                numero_jugadores_text.setText(R.string.numero_jugadores_bielorruso);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_bielorruso);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_bielorruso);
                mensaje_salas.setText(R.string.mensaje_sala_bielorruso);
                break;
            case "uk":
                numero_salas_text.setText(R.string.numero_salas_ucraniano);
                numero_jugadores_text.setText(R.string.numero_jugadores_ucraniano);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_ucraniano);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_ucraniano);
                mensaje_salas.setText(R.string.mensaje_sala_ucraniano);
                break;
            case "vi":
                numero_salas_text.setText(R.string.numero_salas_vietnamita);
                numero_jugadores_text.setText(R.string.numero_jugadores_vietnamita);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_vietnamita);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_vietnamita);
                mensaje_salas.setText(R.string.mensaje_sala_vietnamita);
                break;
            case "id":
                numero_salas_text.setText(R.string.numero_salas_indonesio);
                numero_jugadores_text.setText(R.string.numero_jugadores_indonesio);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_indonesio);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_indonesio);
                mensaje_salas.setText(R.string.mensaje_sala_indonesio);
                break;
            case "pl":
                numero_salas_text.setText(R.string.numero_salas_polaco);
                numero_jugadores_text.setText(R.string.numero_jugadores_polaco);
                numero_salas_vacias_text.setText(R.string.numero_salas_vacias_polaco);
                numero_jugadores_esperando_text.setText(R.string.numero_jugadores_esperando_polaco);
                mensaje_salas.setText(R.string.mensaje_sala_polaco);
                break;
            // The empty default keeps whatever strings the juego layout already assigns to these
            // labels.
            default:
                break;
        }

        // Start lengthy operation in a background thread
        new Thread(new Runnable() {
            // This run executes off the main thread; it touches the ProgressBar only through
            // progresoHandler.post.
            public void run() {
                // The value resets before it can reach 100, so in practice only control turning
                // false in onDestroy ends this loop.
                while (progresoEstado < 100 && control) {
                    // Update the progress bar
                    progresoEstado += 1;
                    // Each step waits 200 ms, so a cycle from 1 to 90 takes about 18 seconds
                    // before the bar starts over.
                    try {
                        // Sleep for 200 milliseconds.
                        //Just to display the progress slowly
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop carries on and checks control
                        // again on its next pass.
                        e.printStackTrace();
                    }
                    // The posted runnable reads progresoEstado when it runs on the main thread,
                    // not when it was posted. The value it shows can therefore already be the
                    // reset 0 instead of 90.
                    progresoHandler.post(new Runnable() {
                        public void run() {
                            progreso.setProgress(progresoEstado);
                        }
                    });
                    // The reset happens after the post. With the check at 90, the loop condition
                    // of below 100 never fails because of progress alone.
                    if (progresoEstado >= 90) {
                        progresoEstado = 0;
                    }
                }
            }
        }).start();
    }

    /**
     * Clearing control lets the background loop exit on its next check, which is at most one 200
     * ms sleep later; one last progress update may still be posted.
     */
    @Override
    public void onDestroy() {
        control = false;
        super.onDestroy();
    }

    /**
     * The tap counter used by pulsar cycles through 0 to 4 and is reset to 0 whenever the activity
     * is created.
     */
    private int contador;
    /**
     * The Handler is built during field initialisation on the main thread, so it binds to the main
     * looper, and posted runnables can touch views.
     */
    private Handler progresoHandler = new Handler();
    /**
     * The progress value is shared between the background loop, which writes it, and the
     * main-thread runnables, which read it.
     */
    private int progresoEstado;
    private ProgressBar progreso;
    /**
     * The flag is volatile so that the false value written by onDestroy on the main thread becomes
     * visible to the background loop.
     */
    private volatile boolean control;

    /**
     * The interstitial appears on taps 1, 5, 9 and so on. Tap 1 shows it, taps 2 and 3 do nothing,
     * tap 4 resets the counter to 0, and tap 5 makes it 1 again.
     */
    public void pulsar(View v) {
        contador += 1;
        if (contador == 1) {
            BribeTra.Interstitial.show(Juego.this);
        } else {
            // The reset happens at 4 rather than on tap 1, so there are three taps with no ad
            // between each showing.
            if (contador >= 4) {
                contador = 0;
            }
        }
    }
}
