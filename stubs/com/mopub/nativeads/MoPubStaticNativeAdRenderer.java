/*
 * Sustituto del renderizador de anuncios nativos estáticos de MoPub: guarda el enlazador de
 * vistas con el que se crea.
 */
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {

    private final ViewBinder enlazador;

    public MoPubStaticNativeAdRenderer(ViewBinder enlazador) {
        this.enlazador = enlazador;
    }
}
