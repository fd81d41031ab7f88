/*
 * Sustituto del error de mediación del SDK de anuncios BribeTra: el tipo del fallo y su causa.
 */
package com.bribetra.sdk.mediation;

import com.bribetra.sdk.mediation.n.c;

public class h_2 {

    public enum a {
        NETWORK,
        NO_MORE_INVENTORY,
        UNKNOWN
    }

    public final a tipo;
    public final String mensaje;

    public h_2(c adaptador, a tipo, String mensaje) {
        this.tipo = tipo;
        this.mensaje = mensaje;
    }

    public h_2(c adaptador, a tipo, Throwable causa) {
        this(adaptador, tipo, String.valueOf(causa));
    }
}
