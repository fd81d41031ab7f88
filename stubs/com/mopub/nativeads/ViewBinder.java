/*
 * Sustituto del enlazador de vistas de MoPub, que indica qué vista muestra cada recurso del
 * anuncio.
 */
package com.mopub.nativeads;

public class ViewBinder {
}
