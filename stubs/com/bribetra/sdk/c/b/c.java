/*
 * Sustituto de la excepción del SDK de anuncios BribeTra para una configuración de adaptador no
 * válida.
 */
package com.bribetra.sdk.c.b;

public class c extends Exception {

    public c(String mensaje) {
        super(mensaje);
    }
}
