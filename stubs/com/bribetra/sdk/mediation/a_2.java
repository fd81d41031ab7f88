/*
 * Sustituto del oyente de ronda de la mediación del SDK de anuncios BribeTra: a() cuando la ronda
 * termina con los anuncios cargados, a(h_2) cuando falla sin ninguno.
 */
package com.bribetra.sdk.mediation;

public interface a_2 {

    void a();

    void a(h_2 error);
}
