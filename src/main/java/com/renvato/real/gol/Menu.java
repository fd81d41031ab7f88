package com.renvato.real.gol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;

/**
 * Menu screen with two banners and an interstitial. Its public methods that take a View have the
 * signature that layout click handlers need. Its language comes from the same "idioma" preferences
 * that MainActivity fills in.
 */
public class Menu extends Activity
    {

//Esta clase definirá las operaciones posibles que el usuario puede realizar:

//Creaciones s/ el propio objeto mensaje y las ventanas con las operaciones oportunas:

    AlertDialog.Builder mensajeBoton;
    /**
     * Target of online(): Carga. Menu stays underneath it.
     */
    private Intent ventana;
    /**
     * Target of idioma(): Idioma. Menu closes itself after starting it.
     */
    private Intent ventana2;

    /**
     * Window setup repeats the MainActivity order: title, fullscreen and keep-screen-on before
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
            /*El menú es un Activity que al cargarse mostrará los banners publicitarios*/

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Eliminamos la barra superior
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must follow requestWindowFeature, since a window feature can't be requested after
        // content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        // The key is set before the banner loads and the interstitial init below.
        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");

        final BannerView banner = findViewById(R.id.banner);//Cargamos el banner
        final BannerView banner2 = findViewById(R.id.banner2);//Cargamos el banner

        BribeTra.Banner.load(banner);//Configuramos al banner correspondiente
        BribeTra.Banner.load(banner2);//Configuramos al banner correspondiente

        //Define las condiciones sobre las que se mueve este Activity instanciando también
        //un intersticial:

        BribeTra.Interstitial.init(this);//Definimos el intersticial

//Debemos referenciar nuestras operaciones a los botones y textos para originar la colaboración:

        SharedPreferences preferencias = getSharedPreferences("idioma", Context.MODE_PRIVATE);

        // Reads the code that MainActivity stored on first launch. "en" only applies if nothing
        // was ever written, and it leads to the default branch.
        String idioma = preferencias.getString("idiomaSiglas","en");

        //Definimos los elementos oportunos
        mensajeBoton = new AlertDialog.Builder(this);//Definimos el mensaje
        ventana = new Intent(this,Carga.class);//Definimos el intent, el Activity de siguiente
        ventana2 = new Intent(this,Idioma.class);//Definimos el intent, el Activity de siguiente

        // Only this label is translated in code. Every other text on the screen comes straight
        // from the layout.
        TextView textoBoton3 = findViewById(R.id.boton3_text);

        /*Teniendo cada uno de los elementos anteriormente definidos, podemos asignar el identificador
         * sobre el lenguaje guardado en nuestro SharedPreferences*/

        switch (idioma) {

            // Each case uses the same string for the label and the dialog title. The OK button has
            // a null listener, so it only dismisses the dialog.
            case "es":
                /*Traducción al Español*/

                textoBoton3.setText(R.string.boton3_espanol);

                mensajeBoton.setTitle(R.string.boton3_espanol);
                mensajeBoton.setMessage(R.string.mensaje_boton_espanol);
                mensajeBoton.setPositiveButton(R.string.ok_boton_espanol, null);
                break;

            case "fr":
                /*Traducción al Francés*/

                textoBoton3.setText(R.string.boton3_frances);

                mensajeBoton.setTitle(R.string.boton3_frances);
                mensajeBoton.setMessage(R.string.mensaje_boton_frances);
                mensajeBoton.setPositiveButton(R.string.ok_boton_frances, null);
                break;

            case "de":
                /*Traducción al Alemán*/

                textoBoton3.setText(R.string.boton3_aleman);

                mensajeBoton.setTitle(R.string.boton3_aleman);
                mensajeBoton.setMessage(R.string.mensaje_boton_aleman);
                mensajeBoton.setPositiveButton(R.string.ok_boton_aleman, null);
                break;

            case "ko":
                /*Traducción al Coreano*/

                textoBoton3.setText(R.string.boton3_coreano);

                mensajeBoton.setTitle(R.string.boton3_coreano);
                mensajeBoton.setMessage(R.string.mensaje_boton_coreano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_coreano, null);
                break;

            case "cs":
                /*Traducción al Checo*/

                textoBoton3.setText(R.string.boton3_checo);

                mensajeBoton.setTitle(R.string.boton3_checo);
                mensajeBoton.setMessage(R.string.mensaje_boton_checo);
                mensajeBoton.setPositiveButton(R.string.ok_boton_checo, null);
                break;

            case "be":
                /*Traducción al Bielorruso*/

                textoBoton3.setText(R.string.boton3_bielorruso);

                mensajeBoton.setTitle(R.string.boton3_bielorruso);
                mensajeBoton.setMessage(R.string.mensaje_boton_bielorruso);
                mensajeBoton.setPositiveButton(R.string.ok_boton_bielorruso, null);
                break;

            case "el":
                /*Traducción al Griego*/

                textoBoton3.setText(R.string.boton3_griego);

                mensajeBoton.setTitle(R.string.boton3_griego);
                mensajeBoton.setMessage(R.string.mensaje_boton_griego);
                mensajeBoton.setPositiveButton(R.string.ok_boton_griego, null);
                break;

            case "hi":
                /*Traducción al Hindi*/

                textoBoton3.setText(R.string.boton3_hindi);

                mensajeBoton.setTitle(R.string.boton3_hindi);
                mensajeBoton.setMessage(R.string.mensaje_boton_hindi);
                mensajeBoton.setPositiveButton(R.string.ok_boton_hindi, null);
                break;

            case "hu":
                /*Traducción al Húngaro*/

                textoBoton3.setText(R.string.boton3_hungaro);

                mensajeBoton.setTitle(R.string.boton3_hungaro);
                mensajeBoton.setMessage(R.string.mensaje_boton_hungaro);
                mensajeBoton.setPositiveButton(R.string.ok_boton_hungaro, null);
                break;

            case "id":
                /*Traducción al Indonesio*/

                textoBoton3.setText(R.string.boton3_indonesio);

                mensajeBoton.setTitle(R.string.boton3_indonesio);
                mensajeBoton.setMessage(R.string.mensaje_boton_indonesio);
                mensajeBoton.setPositiveButton(R.string.ok_boton_indonesio, null);
                break;

            case "it":
                /*Traducción al Italiano*/

                textoBoton3.setText(R.string.boton3_italiano);

                mensajeBoton.setTitle(R.string.boton3_italiano);
                mensajeBoton.setMessage(R.string.mensaje_boton_italiano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_italiano, null);
                break;

            case "ja":
                /*Traducción al Japonés*/

                textoBoton3.setText(R.string.boton3_japones);

                mensajeBoton.setTitle(R.string.boton3_japones);
                mensajeBoton.setMessage(R.string.mensaje_boton_japones);
                mensajeBoton.setPositiveButton(R.string.ok_boton_japones, null);
                break;

            case "pl":
                /*Traducción al Polaco*/

                textoBoton3.setText(R.string.boton3_polaco);

                mensajeBoton.setTitle(R.string.boton3_polaco);
                mensajeBoton.setMessage(R.string.mensaje_boton_polaco);
                mensajeBoton.setPositiveButton(R.string.ok_boton_polaco, null);
                break;

            case "pt":
                /*Traducción al Portugués*/

                textoBoton3.setText(R.string.boton3_portugues);

                mensajeBoton.setTitle(R.string.boton3_portugues);
                mensajeBoton.setMessage(R.string.mensaje_boton_portugues);
                mensajeBoton.setPositiveButton(R.string.ok_boton_portugues, null);
                break;

            case "ro":
                /*Traducción al Rumano*/

                textoBoton3.setText(R.string.boton3_rumano);

                mensajeBoton.setTitle(R.string.boton3_rumano);
                mensajeBoton.setMessage(R.string.mensaje_boton_rumano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_rumano, null);
                break;

            case "ru":
                /*Traducción al Ruso*/

                textoBoton3.setText(R.string.boton3_ruso);

                mensajeBoton.setTitle(R.string.boton3_ruso);
                mensajeBoton.setMessage(R.string.mensaje_boton_ruso);
                mensajeBoton.setPositiveButton(R.string.ok_boton_ruso, null);
                break;

            case "th":
                /*Traducción al Tailandés*/

                textoBoton3.setText(R.string.boton3_tailandes);

                mensajeBoton.setTitle(R.string.boton3_tailandes);
                mensajeBoton.setMessage(R.string.mensaje_boton_tailandes);
                mensajeBoton.setPositiveButton(R.string.ok_boton_tailandes, null);
                break;

            case "uk":
                /*Traducción al Ucraniano*/

                textoBoton3.setText(R.string.boton3_ucraniano);

                mensajeBoton.setTitle(R.string.boton3_ucraniano);
                mensajeBoton.setMessage(R.string.mensaje_boton_ucraniano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_ucraniano, null);
                break;

            case "vi":
                /*Traducción al Vietnamita*/

                textoBoton3.setText(R.string.boton3_vietnamita);

                mensajeBoton.setTitle(R.string.boton3_vietnamita);
                mensajeBoton.setMessage(R.string.mensaje_boton_vietnamita);
                mensajeBoton.setPositiveButton(R.string.ok_boton_vietnamita, null);
                break;

            // Covers "en" and any code without its own case.
            default:
                /*Traducción al Inglés*/

                textoBoton3.setText(R.string.boton3_ingles);

                mensajeBoton.setTitle(R.string.boton3_ingles);
                mensajeBoton.setMessage(R.string.mensaje_boton_ingles);
                mensajeBoton.setPositiveButton(R.string.ok_boton_ingles, null);
                break;
        }
    }

//Con el objetivo de hacer posible el uso de las operaciones, escribimos lo siguiente:

    public void online (View view)//Este método nos ayudará a pasar al siguiente Activity
    {
        // No finish() here, so Back from Carga returns to this menu.
        startActivity(ventana);
    }

    public void mensaje (View view)
    {
        mensajeBoton.create();//Inicializamos el mensaje
        // show() builds a new dialog from the builder on every tap, so the same texts appear each
        // time.
        mensajeBoton.show();//Mostramos el mensaje
        // The interstitial was initialised in onCreate. It is requested right after the dialog
        // appears.
        BribeTra.Interstitial.show(this);
    }

    /**
     * Menu texts are only set in onCreate. Closing this screen means a new Menu later reads
     * whatever language is stored by then.
     */
    public void idioma (View view)
    {
        startActivity(ventana2);
        finish();
    }

}
