/*
 * Sustituto de los parámetros de una petición de anuncio nativo de MoPub.
 */
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {

    public enum NativeAdAsset {
        TITLE,
        TEXT,
        ICON_IMAGE,
        MAIN_IMAGE,
        CALL_TO_ACTION_TEXT,
        STAR_RATING
    }

    private RequestParameters() {
    }

    // Las respuestas preparadas llevan ya sus recursos, así que los pedidos no se guardan
    public static final class Builder {

        public Builder desiredAssets(EnumSet<NativeAdAsset> recursos) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
