/*
 * Sustituto del oyente de clics en anuncios nativos de la mediación del SDK de anuncios BribeTra.
 */
package com.bribetra.sdk.mediation.n;

import com.bribetra.sdk.NativeAd;

public interface d {

    void a(NativeAd anuncio);
}
