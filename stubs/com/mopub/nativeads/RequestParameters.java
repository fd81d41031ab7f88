/*
 * Sustituto de los parámetros de una petición de anuncio nativo de MoPub: los recursos que se
 * piden.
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

    private final EnumSet<NativeAdAsset> recursos;

    private RequestParameters(EnumSet<NativeAdAsset> recursos) {
        this.recursos = recursos;
    }

    public static final class Builder {

        private EnumSet<NativeAdAsset> recursos;

        public Builder desiredAssets(EnumSet<NativeAdAsset> recursos) {
            this.recursos = recursos;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(recursos);
        }
    }
}
