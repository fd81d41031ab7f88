/*
 * Sustituto de la configuración de un adaptador de mediación del SDK de anuncios BribeTra.
 */
package com.bribetra.sdk.mediation;

public interface e_2 {
}
