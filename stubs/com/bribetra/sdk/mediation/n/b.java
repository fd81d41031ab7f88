/*
 * Sustituto del anuncio nativo de la mediación del SDK de anuncios BribeTra: guarda el anuncio de
 * la red (a), sus textos, su valoración (h), su icono (i) y su portada (j). Registrar su panel
 * hace que un toque en él llegue al adaptador como clic.
 */
package com.bribetra.sdk.mediation.n;

import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.NativeAd;

public class b extends NativeAd {

    public final Object a;
    public float h;
    public b_2 i;
    public b_2 j;

    private final c adaptador;
    private String titulo;
    private String texto;
    private String llamada;
    private ViewGroup panel;

    public b(c adaptador, Object anuncio) {
        this.adaptador = adaptador;
        this.a = anuncio;
    }

    public void a(String titulo) {
        this.titulo = titulo;
    }

    public void b(String texto) {
        this.texto = texto;
    }

    public void c(String llamada) {
        this.llamada = llamada;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTexto() {
        return texto;
    }

    public String getLlamada() {
        return llamada;
    }

    public void a(ViewGroup panel, boolean clicable) {
        this.panel = panel;
        if (clicable) {
            panel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    adaptador.a(v.getContext(), b.this);
                }
            });
        }
    }

    public void b() {
        if (panel != null) {
            panel.setOnClickListener(null);
            panel = null;
        }
    }

    // Imagen del anuncio: su clase (icono o portada) y su URL (a)
    public static class b_2 extends NativeAd.Image {

        public final NativeAd.Image.Type tipo;
        public String a;

        public b_2(NativeAd.Image.Type tipo) {
            this.tipo = tipo;
        }
    }
}
