/*
 * Sustituto de la red de anuncios de un adaptador de mediación del SDK de anuncios BribeTra.
 */
package com.bribetra.sdk.mediation;

public interface g_2 {
}
