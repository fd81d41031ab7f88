/*
 * Sustituto de la vista de banner del SDK de anuncios BribeTra: una vista de texto que se declara
 * en los layouts y que BribeTra.Banner.load rellena con el marcador de posición.
 */
package com.bribetra.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BannerView extends TextView {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
