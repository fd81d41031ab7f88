/*
 * Sustituto del cargador de anuncios nativos de MoPub. El servidor de anuncios de MoPub ya no
 * existe: cada petición responde al oyente con la siguiente respuesta preparada con
 * prepararRespuestas (un StaticNativeAd o un NativeErrorCode), o con NETWORK_NO_FILL si no queda
 * ninguna. Solo las pruebas y el ejemplo del README preparan respuestas.
 */
package com.mopub.nativeads;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {

        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private static final Deque<Object> respuestas = new ArrayDeque<>();

    private final MoPubNativeNetworkListener oyente;

    // Sin servidor, el contexto y el id del bloque de anuncios no se usan
    public MoPubNative(Context contexto, String idBloque, MoPubNativeNetworkListener oyente) {
        this.oyente = oyente;
    }

    // Sustituye las respuestas pendientes por estas, en orden
    public static void prepararRespuestas(Object... nuevas) {
        respuestas.clear();
        respuestas.addAll(Arrays.asList(nuevas));
    }

    public static int pendientes() {
        return respuestas.size();
    }

    // Las respuestas ya son anuncios estáticos: no hace falta renderizador
    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderizador) {
    }

    public void makeRequest(RequestParameters parametros) {
        Object respuesta = respuestas.poll();
        if (respuesta == null) {
            oyente.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        } else if (respuesta instanceof NativeErrorCode) {
            oyente.onNativeFail((NativeErrorCode) respuesta);
        } else {
            oyente.onNativeLoad(new NativeAd(respuesta));
        }
    }
}
