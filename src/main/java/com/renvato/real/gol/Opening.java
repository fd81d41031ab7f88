/*
 * Plays a bundled intro video full screen under a banner ad, and captions it in the language code
 * saved in the "idioma" preferences. The "estado" flag in the "opening" preferences decides
 * whether the caption is visible and whether omitir may skip ahead. When the video finishes, the
 * flag is set to true and control passes to Menu. As a result, on any later launch the caption
 * shows and a tap on omitir can leave before the video ends.
 */
package com.renvato.real.gol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;

public class Opening extends Activity {


    /**
     * Copy of the "estado" flag taken once in onCreate; the completion listener writes the
     * preference but does not update this field.
     */
    private boolean openingEstado;
    /**
     * Kept as a field so the anonymous completion listener can open an editor on the same
     * preferences file.
     */
    private SharedPreferences openingVisto;

    /**
     * Shared by the completion listener and omitir, so both paths open the same Menu screen.
     */
    private Intent ventana;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //quita el titulo
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //para poner pantalla completa
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //para que no se apague la pantalla
        super.onCreate(savedInstanceState);

        setContentView(R.layout.opening);


        //inicializazion de anuncio
        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");
        BannerView banner = findViewById(R.id.banner);
        BribeTra.Banner.load(banner);

        //fin inicializazion de anuncio

        VideoView video = findViewById(R.id.videoOpening);

        ventana = new Intent(Opening.this, Menu.class);

        TextView texto = findViewById(R.id.opening_text);

        SharedPreferences idiomaDefecto = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been stored yet, which lands in the default
        // branch below.
        String idiomaDetectado = idiomaDefecto.getString("idiomaSiglas", "en");

        openingVisto = getSharedPreferences("opening", Context.MODE_PRIVATE);
        // Defaults to false, so on a first run the caption stays hidden and omitir does nothing.
        openingEstado = openingVisto.getBoolean("estado", false);

        // Any code not listed, including "en", uses the English caption; for example "zh" would
        // show texto_video_ingles.
        switch (idiomaDetectado){
            default: //ingles (english)
                texto.setText(R.string.texto_video_ingles);
                break;
            case "es": //español
                texto.setText(R.string.texto_video_espanol);
                break;
            case "pt": //portugues
                texto.setText(R.string.texto_video_portugues);
                break;
            case "fr": //frances
                texto.setText(R.string.texto_video_frances);
                break;
            case "de": //aleman
                texto.setText(R.string.texto_video_aleman);
                break;
            case "it": //italiano
                texto.setText(R.string.texto_video_italiano);
                break;
            case "ru": //ruso
                texto.setText(R.string.texto_video_ruso);
                break;
            case "th": //tailandes
                texto.setText(R.string.texto_video_tailandes);
                break;
            case "ko": //coreano
                texto.setText(R.string.texto_video_coreano);
                break;
            case "ja": //japones
                texto.setText(R.string.texto_video_japones);
                break;
            case "hu": //hungaro
                texto.setText(R.string.texto_video_hungaro);
                break;
            case "el": //griego
                texto.setText(R.string.texto_video_griego);
                break;
            case "hi": //hindi
                texto.setText(R.string.texto_video_hindi);
                break;
            case "id": //indonesio
                texto.setText(R.string.texto_video_indonesio);
                break;
            case "ro": //rumano
                texto.setText(R.string.texto_video_rumano);
                break;
            case "cs": //checo
                texto.setText(R.string.texto_video_checo);
                break;
            case "uk": //ucraniano
                texto.setText(R.string.texto_video_ucraniano);
                break;
            case "be": //bielorruso
                texto.setText(R.string.texto_video_bielorruso);
                break;
            case "pl": //polaco
                texto.setText(R.string.texto_video_polaco);
                break;
            case "vi": //vietnamita
                texto.setText(R.string.texto_video_vietnamita);
                break;
        }

        // Invisible rather than gone, so the view still keeps its place in the layout.
        if(openingEstado){
            texto.setVisibility(View.VISIBLE);

        }else{
            texto.setVisibility(View.INVISIBLE);
        }

        DisplayMetrics metrics = new DisplayMetrics ();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int tamanoY = metrics.heightPixels;
        int tamanoX = metrics.widthPixels;

        // Sets only minimum sizes from the display's pixel size; the final size still depends on
        // the layout and the video's own aspect.
        video.setMinimumWidth(tamanoX);
        video.setMinimumHeight(tamanoY);

        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the APK itself.
        String ruta = "android.resource://" + getPackageName() + "/" + R.raw.video;

        video.setVideoURI(Uri.parse(ruta));
        video.start();



        //para cuando se acaba el video menu principal
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // apply writes asynchronously, so the change to "estado" is not delayed even
                // though the activity finishes right after.
                SharedPreferences.Editor editor = openingVisto.edit();
                editor.putBoolean("estado", true);
                editor.apply();

                startActivity(ventana);
                // Finishing removes the intro from the back stack, so Back from Menu does not
                // replay it.
                finish();
            }
        });



    }

    /**
     * Presumably the click handler for a view in the layout; it only works once the intro has been
     * watched to the end in an earlier run.
     */
    public void omitir (View view) {
        if(openingEstado){
            startActivity(ventana);
            finish();
        }


    }





}
