package com.renvato.real.gol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;

import java.util.Locale;

/*Pantalla de carga: comprueba si se dispone de conexión a Internet. Con conexión,
* avanza la barra de progreso y pasa a la siguiente actividad; sin ella, muestra
* un mensaje que cierra la aplicación*/

public class MainActivity extends Activity {
    //Durante su ejecución, esta aplicación hará uso de:

    private Handler progresoHandler;//Handler mediante el cual mostraremos el progreso
    /**
     * Intent for Opening. It is started only from the worker thread, after the bar reaches 100 and
     * only if the screen has not been destroyed by then.
     */
    private Intent ventana;//Intent al que se pasa cuando la barra de progreso finaliza
    /**
     * The worker thread writes this counter and the posted runnables read it on the main thread.
     * It runs from 0 up to 100, one step per pass of the loop.
     */
    private int progresoEstado;//Estado del progreso, utilizado por Handler
    private ProgressBar progreso;//Barra de progreso de 100 pasos, cada uno son 400 mls
    /**
     * Set to true in onCreate and to false in onDestroy. The worker reads it at each step, to stop
     * counting, and after the loop, to decide whether to open the next screen.
     */
    private volatile boolean control;
    private AlertDialog aviso;//Mensaje sin conexión, que se cierra en onDestroy

    /**
     * The order matters here. Window setup comes first, then the layout, the ad key and the
     * banners. Next come the connectivity check and the one-time language default, then the texts
     * chosen for the stored language. Last, either the progress thread starts or the no-connection
     * dialog is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*Es importante resaltar que esta actividad muestra banners publicitarios*/

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Eliminamos la barra superior
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//Empezamos en pantalla completa
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//La pantalla no se apaga

        // super.onCreate and setContentView come after requestWindowFeature, because the platform
        // rejects a window feature request once content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The key is set before either banner is loaded. Banners load whether or not there is a
        // connection.
        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");

        final BannerView banner = findViewById(R.id.banner);//Cargamos un banner
        final BannerView banner2 = findViewById(R.id.banner2);//Cargamos un banner

        BribeTra.Banner.load(banner);//Configuramos al banner correspondiente
        BribeTra.Banner.load(banner2);//Configuramos al banner correspondiente

        //Declaramos los diferentes elementos sobre los que pivotará esta actividad:

        progresoHandler = new Handler();//Declaramos el Handler del progreso

        //Sentencias que nos permitirán comprobar la disponibilidad de conexión a Internet:

        boolean conexion;
        // With no active network, getActiveNetworkInfo returns null. That case counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, so the bar can start before the
        // link is fully up.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {//Si tenemos conexión a Internet, la variable será verdadera
            conexion = true;
        } else {//Si no tenemos conexión, la variable será falsa
            conexion = false;
        }

        // This "idioma" file is shared with Menu, which reads "idiomaSiglas" under the same name.
        SharedPreferences preferencias = getSharedPreferences("idioma", Context.MODE_PRIVATE);

        //Habilitación del sistema multi-idioma:
        boolean control1 = preferencias.getBoolean("control",false);
        // This runs only while the "control" flag is missing or false, in practice on the first
        // launch. After that the stored language stays as it is, even if the system language
        // changes later.
        if (!control1)
            {   // se pasa como idioma por defecto el del sistema
                // getLanguage gives a short code such as "es" or "fr". A code with no case in the
                // switch below falls to the English branch.
                String idioma = Locale.getDefault().getLanguage();
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putString("idiomaSiglas",idioma);
                //Comprobaremos que este proceso se ha llevado a cabo una vez
                // con un booleano, definido como indicamos a continuación:
                editor.putBoolean("control",true);
                // apply writes to disk in the background but updates the in-memory values at once.
                // That is why the getString call below already sees the new code.
                editor.apply();
            }

        /*Definimos un estado para la barra de progreso, un booleano, el idioma y un mensaje para
        * avisar al usuario de que necesita conexión a Internet, incluimos las reacciones a pulsar
        * el botón y enlazamos nuestros elementos con aquellos manejados por nuestra interfaz*/

        progresoEstado = 0;//Partiremos de 0, es el estado inicial de la barra de progreso
        // Reset on every onCreate, so a new instance always starts out allowed to move on.
        control=true;
        // The "en" fallback only applies if the key was never written. It lands in the default
        // branch either way.
        String lenguaje =preferencias.getString("idiomaSiglas","en");

        // A single builder serves every language. Each case sets its title, message and button,
        // and the dialog is only shown when there is no connection.
        AlertDialog.Builder mensaje = new AlertDialog.Builder(this);

        progreso = findViewById(R.id.progreso);
        ventana = new Intent(this,Opening.class);

        //Vinculamos los elementos con los acordes a los datos de interfaz para trabajar
        //en colaboración con ellos, desde este momento los identificaremos por las variables:

        TextView texto = findViewById(R.id.main_text);

        /*Establecemos los identificadores en el lenguaje, según el idioma guardado,
        * realizando la mayor dedicación en el apartado de texto que se corresponde con el
        * mensaje que indicamos al jugador que necesita conexión a Internet*/

        switch(lenguaje) {

            // Each case sets the screen text and the dialog in one language. In every case the
            // dialog's only button calls finish(), closing this screen.
            case "es":
                /*Traducción al Español*/

                texto.setText(R.string.main_text_espanol);

                mensaje.setTitle(R.string.conexion_titulo_espanol);
                mensaje.setMessage(R.string.conexion_text_espanol);
                mensaje.setPositiveButton(R.string.ok_boton_espanol, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "fr":
                /*Traducción al Francés*/

                texto.setText(R.string.main_text_frances);

                mensaje.setTitle(R.string.conexion_titulo_frances);
                mensaje.setMessage(R.string.conexion_text_frances);
                mensaje.setPositiveButton(R.string.ok_boton_frances, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "de":
                /*Traducción al Alemán*/

                texto.setText(R.string.main_text_aleman);

                mensaje.setTitle(R.string.conexion_titulo_aleman);
                mensaje.setMessage(R.string.conexion_text_aleman);
                mensaje.setPositiveButton(R.string.ok_boton_aleman, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "ko":
                /*Traducción al Coreano*/

                texto.setText(R.string.main_text_coreano);

                mensaje.setTitle(R.string.conexion_titulo_coreano);
                mensaje.setMessage(R.string.conexion_text_coreano);
                mensaje.setPositiveButton(R.string.ok_boton_coreano, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "cs":
                /*Traducción al Checo*/

                texto.setText(R.string.main_text_checo);

                mensaje.setTitle(R.string.conexion_titulo_checo);
                mensaje.setMessage(R.string.conexion_text_checo);
                mensaje.setPositiveButton(R.string.ok_boton_checo, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "be":
                /*Traducción al Bielorruso*/

                texto.setText(R.string.main_text_bielorruso);

                mensaje.setTitle(R.string.conexion_titulo_bielorruso);
                mensaje.setMessage(R.string.conexion_text_bielorruso);
                mensaje.setPositiveButton(R.string.ok_boton_bielorruso, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "el":
                /*Traducción al Griego*/

                texto.setText(R.string.main_text_griego);

                mensaje.setTitle(R.string.conexion_titulo_griego);
                mensaje.setMessage(R.string.conexion_text_griego);
                mensaje.setPositiveButton(R.string.ok_boton_griego, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "hi":
                /*Traducción al Hindi*/

                texto.setText(R.string.main_text_hindi);

                mensaje.setTitle(R.string.conexion_titulo_hindi);
                mensaje.setMessage(R.string.conexion_text_hindi);
                mensaje.setPositiveButton(R.string.ok_boton_hindi, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "hu":
                /*Traducción al Húngaro*/

                texto.setText(R.string.main_text_hungaro);

                mensaje.setTitle(R.string.conexion_titulo_hungaro);
                mensaje.setMessage(R.string.conexion_text_hungaro);
                mensaje.setPositiveButton(R.string.ok_boton_hungaro, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "id":
                /*Traducción al Indonesio*/

                texto.setText(R.string.main_text_indonesio);

                mensaje.setTitle(R.string.conexion_titulo_indonesio);
                mensaje.setMessage(R.string.conexion_text_indonesio);
                mensaje.setPositiveButton(R.string.ok_boton_indonesio, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "it":
                /*Traducción al Italiano*/

                texto.setText(R.string.main_text_italiano);

                mensaje.setTitle(R.string.conexion_titulo_italiano);
                mensaje.setMessage(R.string.conexion_text_italiano);
                mensaje.setPositiveButton(R.string.ok_boton_italiano, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "ja":
                /*Traducción al Japonés*/

                texto.setText(R.string.main_text_japones);

                mensaje.setTitle(R.string.conexion_titulo_japones);
                mensaje.setMessage(R.string.conexion_text_japones);
                mensaje.setPositiveButton(R.string.ok_boton_japones, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "pl":
                /*Traducción al Polaco*/

                texto.setText(R.string.main_text_polaco);

                mensaje.setTitle(R.string.conexion_titulo_polaco);
                mensaje.setMessage(R.string.conexion_text_polaco);
                mensaje.setPositiveButton(R.string.ok_boton_polaco, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "pt":
                /*Traducción al Portugués*/

                texto.setText(R.string.main_text_portugues);

                mensaje.setTitle(R.string.conexion_titulo_portugues);
                mensaje.setMessage(R.string.conexion_text_portugues);
                mensaje.setPositiveButton(R.string.ok_boton_portugues, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "ro":
                /*Traducción al Rumano*/

                texto.setText(R.string.main_text_rumano);

                mensaje.setTitle(R.string.conexion_titulo_rumano);
                mensaje.setMessage(R.string.conexion_text_rumano);
                mensaje.setPositiveButton(R.string.ok_boton_rumano, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "ru":
                /*Traducción al Ruso*/

                texto.setText(R.string.main_text_ruso);

                mensaje.setTitle(R.string.conexion_titulo_ruso);
                mensaje.setMessage(R.string.conexion_text_ruso);
                mensaje.setPositiveButton(R.string.ok_boton_ruso, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "th":
                /*Traducción al Tailandés*/

                texto.setText(R.string.main_text_tailandes);

                mensaje.setTitle(R.string.conexion_titulo_tailandes);
                mensaje.setMessage(R.string.conexion_text_tailandes);
                mensaje.setPositiveButton(R.string.ok_boton_tailandes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "uk":
                /*Traducción al Ucraniano*/

                texto.setText(R.string.main_text_ucraniano);

                mensaje.setTitle(R.string.conexion_titulo_ucraniano);
                mensaje.setMessage(R.string.conexion_text_ucraniano);
                mensaje.setPositiveButton(R.string.ok_boton_ucraniano, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            case "vi":
                /*Traducción al Vietnamita*/

                texto.setText(R.string.main_text_vietnamita);

                mensaje.setTitle(R.string.conexion_titulo_vietnamita);
                mensaje.setMessage(R.string.conexion_text_vietnamita);
                mensaje.setPositiveButton(R.string.ok_boton_vietnamita, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;

            // Covers "en" and every unlisted code. Unlike the other cases it does not change
            // texto, so that view keeps the text from the layout.
            default:
                /*Traducción al Inglés*/

                mensaje.setTitle(R.string.conexion_titulo_ingles);
                mensaje.setMessage(R.string.conexion_text_ingles);
                mensaje.setPositiveButton(R.string.ok_boton_ingles, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });break;
        }


        //En caso de que tengamos conexión a Internet, avanza la barra de progreso:
        if (conexion) {

            //Procedemos a abrir un hilo, dentro del cual introduciremos la lógica de la barra
            new Thread(new Runnable() {
                // This runs 100 passes of 400 ms each, 100 × 400 = 40 000 ms, so the next screen
                // opens about 40 s after start.
                public void run() {

                //Mientras que el estado sea menor a 100:
                    while (progresoEstado < 100 && control) {

                    //Incrementamos el estado en 1
                        progresoEstado++;

                    //Bloque try-catch por el uso de sleep

                    try { //Procedemos con el sleep, con duración de 400 mls

                        // The counter goes up before the pause, and the bar is updated after it.
                        // So the bar shows 1 at about 400 ms and 100 at about 40 s.
                        Thread.sleep(400);

                    } catch (InterruptedException e) {
                        // An interrupt only cuts the current pause short. The loop keeps counting.
                        e.printStackTrace();
                    }

                    //Habilitamos el uso de un Handler

                    progresoHandler.post(new Runnable() {
                        // This runs on the main thread and reads the counter when it executes. By
                        // then the value can already be higher than when it was posted.
                        public void run() {
                            //El valor de progreso es igual al estado, (100 * 400mls = 40 s)
                            progreso.setProgress(progresoEstado);
                        }
                    });
                }

                // Checked again after the loop. If the screen was destroyed during the 40 s, the
                // loop has stopped and nothing is started.
                if (control)
                    {
                        //Si la actividad sigue activa, iniciamos la siguiente:
                        startActivity(ventana);
                        // finish() takes the loading screen off the back stack, so Back from
                        // Opening does not return to it.
                        finish();
                    }

                }
            }).start();

        } else {//Si no tenemos conexión a Internet...

            //Procedemos a mostrar el mensaje e indicarle al usuario que necesita conexión
            mensaje.create();
            // Without a connection the worker never starts and the bar stays at 0. The dialog's
            // button closes the screen.
            aviso = mensaje.show();
        }

    }

    /**
     * Clearing the flag here stops a worker that is still counting, so it does not open Opening after
     * this screen is gone. The no-connection dialog, if shown, is closed with the screen.
     */
    public void onDestroy()
        {
            control=false;
            if (aviso != null)
                aviso.dismiss();
            super.onDestroy();
        }

}
