/*
 * Sustituto del SDK de anuncios BribeTra, que no se sirve en ningún registro. No pide anuncios a
 * ningún servidor: los banners y el intersticial muestran un marcador de posición liso con la
 * palabra "Ad", para que las pantallas de la app funcionen tal como las llama su código.
 */
package com.bribetra.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class BribeTra {

    private BribeTra() {
    }

    // Sin servidor de anuncios, la clave de la aplicación no se envía a ningún sitio
    public static void setAppKey(String clave) {
    }

    public static final class Banner {

        private Banner() {
        }

        // El banner "cargado" es un rectángulo de un solo color con la palabra "Ad"
        public static void load(BannerView banner) {
            banner.setBackgroundColor(Color.rgb(255, 193, 7));
            banner.setTextColor(Color.BLACK);
            banner.setGravity(Gravity.CENTER);
            banner.setText("Ad");
        }
    }

    public static final class Interstitial {

        // Verdadero cuando init ya ha preparado el intersticial
        private static boolean cargado;

        private Interstitial() {
        }

        public static void init(Activity actividad) {
            cargado = true;
        }

        // Diálogo a pantalla completa con la palabra "Ad"; un toque o Atrás lo cierran
        public static void show(Activity actividad) {
            if (!cargado) {
                return;
            }
            final Dialog anuncio = new Dialog(actividad, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView texto = new TextView(actividad);
            texto.setText("Ad");
            texto.setTextColor(Color.WHITE);
            texto.setTextSize(48);
            texto.setGravity(Gravity.CENTER);
            texto.setBackgroundColor(Color.rgb(48, 48, 48));
            texto.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    anuncio.dismiss();
                }
            });
            anuncio.setContentView(texto);
            anuncio.show();
        }
    }
}
