/*
 * Sustituto del anuncio nativo del SDK de anuncios BribeTra: el tipo común de los anuncios que
 * entregan los adaptadores de mediación, con la clase de sus imágenes (icono o portada).
 */
package com.bribetra.sdk;

public abstract class NativeAd {

    public static class Image {

        public enum Type {
            ICON,
            COVER
        }
    }
}
