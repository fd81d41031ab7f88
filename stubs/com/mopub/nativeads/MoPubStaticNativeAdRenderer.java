/*
 * Sustituto del renderizador de anuncios nativos estáticos de MoPub. El adaptador lee los campos
 * del anuncio directamente, así que no construye vistas.
 */
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder enlazador) {
    }
}
