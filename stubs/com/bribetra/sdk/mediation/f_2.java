/*
 * Sustituto del enlazador de vistas de la mediación del SDK de anuncios BribeTra.
 */
package com.bribetra.sdk.mediation;

public interface f_2 {
}
