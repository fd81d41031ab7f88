/*
 * Sustituto de la red MoPub tal como la conoce la mediación del SDK de anuncios BribeTra.
 */
package com.bribetra.sdk.mediation.m;

import com.bribetra.sdk.mediation.g_2;

public final class e implements g_2 {
}
