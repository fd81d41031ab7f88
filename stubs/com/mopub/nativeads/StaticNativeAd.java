/*
 * Sustituto del anuncio nativo estático de MoPub: sus textos, su valoración y las URL de sus
 * imágenes. Clic, impresión y destrucción solo quedan en el log, pues no hay servidor al que
 * avisar.
 */
package com.mopub.nativeads;

import android.util.Log;
import android.view.View;

public class StaticNativeAd {

    private final String titulo;
    private final String texto;
    private final String llamada;
    private final Double valoracion;
    private final String urlIcono;
    private final String urlPrincipal;

    public StaticNativeAd(String titulo, String texto, String llamada, Double valoracion, String urlIcono, String urlPrincipal) {
        this.titulo = titulo;
        this.texto = texto;
        this.llamada = llamada;
        this.valoracion = valoracion;
        this.urlIcono = urlIcono;
        this.urlPrincipal = urlPrincipal;
    }

    public String getTitle() {
        return titulo;
    }

    public String getText() {
        return texto;
    }

    public String getCallToAction() {
        return llamada;
    }

    public Double getStarRating() {
        return valoracion;
    }

    public String getIconImageUrl() {
        return urlIcono;
    }

    public String getMainImageUrl() {
        return urlPrincipal;
    }

    public void handleClick(View vista) {
        Log.i("MoPub", "clic: " + titulo);
    }

    public void recordImpression(View vista) {
        Log.i("MoPub", "impresión: " + titulo);
    }

    public void destroy() {
        Log.i("MoPub", "destruido: " + titulo);
    }
}
