/*
 * Sustituto del anuncio nativo de MoPub: envuelve el anuncio que entregó la red.
 */
package com.mopub.nativeads;

public class NativeAd {

    private final Object anuncioBase;

    NativeAd(Object anuncioBase) {
        this.anuncioBase = anuncioBase;
    }

    public Object getBaseNativeAd() {
        return anuncioBase;
    }
}
