/*
 * Loads MoPub static native ads for the mediation layer and keeps them as n.b entries. c() starts
 * a request through i(). The one shared networkListener turns each loaded ad into an entry with
 * its text, rating and image fields, then either asks for another ad or ends the round through
 * roundListener. a(JSONObject) must run before c(), since i() reads configuration.b, and b(int)
 * sets adLimit, the count at which a round stops. Clicks, impressions and e() reach the
 * StaticNativeAd kept in each entry's a field by casting it back.
 */
package com.bribetra.sdk.mediation.m;

import android.content.Context;
import android.view.ViewGroup;

import com.bribetra.sdk.mediation.a_2;
import com.bribetra.sdk.mediation.e_2;
import com.bribetra.sdk.mediation.f_2;
import com.bribetra.sdk.mediation.g_2;
import com.bribetra.sdk.mediation.h_2;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter that loads MoPub static native ads one request at a time and keeps each result as an n.b
 * entry in ads, until the limit set through b(int) is reached or a request fails.
 */
public final class f implements com.bribetra.sdk.mediation.n.c {

    /**
     * Shared by every MoPubNative that i() creates, so all requests of a round feed the same ads
     * list and the same limit check.
     */
    MoPubNative.MoPubNativeNetworkListener networkListener;
    /**
     * Entries accepted in this round, in load order; g() returns this very list, and e() destroys
     * and empties it.
     */
    List<com.bribetra.sdk.mediation.n.b> ads;
    a_2 roundListener;
    /**
     * Zero until b(int) is called. With 0 or 1 the first accepted ad already ends the round, since
     * ads.size() is then 1 and not below the limit.
     */
    int adLimit;
    private e network;
    private Context context;
    private h configuration;
    private JSONObject configurationJson;
    private com.bribetra.sdk.mediation.n.d clickListener;

    public f(e network, Context context) {
        this.ads = new ArrayList<>();
        this.networkListener = new MoPubNative.MoPubNativeNetworkListener() {

            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd mopubNativeAd) {
                try {
                    // The cast assumes MoPub returned a static ad; any other kind throws here and
                    // lands in the catch below.
                    StaticNativeAd sNativeAd = (StaticNativeAd) mopubNativeAd.getBaseNativeAd();

                    // The StaticNativeAd is kept as the entry's a field, which the duplicate
                    // check, click, impression and destroy code cast back.
                    com.bribetra.sdk.mediation.n.b ad = new com.bribetra.sdk.mediation.n.b(f.this, sNativeAd);

                    ad.a(sNativeAd.getTitle());
                    ad.b(sNativeAd.getText());
                    ad.c(sNativeAd.getCallToAction());

                    // Star rating is optional, so h is set only when MoPub supplies one.
                    if (sNativeAd.getStarRating() != null) {
                        ad.h = sNativeAd.getStarRating().floatValue();
                    }

                    // a(Type, String) gives null for a missing or zero-length URL, so i or j may
                    // stay null.
                    ad.i = f.a(com.bribetra.sdk.NativeAd.Image.Type.ICON, sNativeAd.getIconImageUrl());
                    ad.j = f.a(com.bribetra.sdk.NativeAd.Image.Type.COVER, sNativeAd.getMainImageUrl());

                    // Two ads count as the same only when both title and call-to-action text
                    // match; a repeated title with a different button text is kept as a new entry.
                    boolean duplicate = false;
                    for (com.bribetra.sdk.mediation.n.b ad2 : f.this.ads) {
                        if (((StaticNativeAd) ad2.a).getTitle().equals(sNativeAd.getTitle())
                                && ((StaticNativeAd) ad2.a).getCallToAction().equals(sNativeAd.getCallToAction())) {
                            duplicate = true;
                            break;
                        }
                    }

                    // A repeated ad is destroyed and ends the round with whatever is already in
                    // ads. No further request is made.
                    if (duplicate) {
                        sNativeAd.destroy();
                        if (f.this.roundListener != null) {
                            f.this.roundListener.a();
                        }
                    } else {
                        f.this.ads.add(ad);

                        // With a limit of 3, the first and second accepted ads each start another
                        // request, and the third calls roundListener.a() to end the round.
                        if (f.this.ads.size() < f.this.adLimit) {
                            f.this.i();
                        } else if (f.this.roundListener != null) {
                            f.this.roundListener.a();
                        }
                    }
                } catch (Throwable throwable) {
                    com.bribetra.sdk.j.i.a("MoPubNativeAdMediationAdapter#MoPubNativeNetworkListener.onNativeLoad", throwable);
                    // The error is reported only when nothing has loaded yet. Otherwise the ads
                    // already in ads are kept and the round ends normally.
                    if (f.this.ads.isEmpty()) {
                        f.this.roundListener.a(new h_2(f.this, h_2.a.UNKNOWN, throwable));
                    } else {
                        f.this.roundListener.a();
                    }
                }

            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {

                // When no round listener is set, a failure is neither reported nor turned into an
                // end of round.
                if (f.this.roundListener != null) {
                    // Same rule as the catch in onNativeLoad: once any ad is in ads, a failure on
                    // a later request ends the round with those ads instead of an error.
                    if (f.this.ads.isEmpty()) {
                        h_2.a errType = h_2.a.UNKNOWN;

                        // Error codes fold into three kinds: connection and image-download
                        // failures give NETWORK, empty responses and no fill give
                        // NO_MORE_INVENTORY, and the other listed codes give UNKNOWN. A code
                        // missing from the list keeps the UNKNOWN set above.
                        switch (errorCode) {

                            case CONNECTION_ERROR:
                            case IMAGE_DOWNLOAD_FAILURE: {
                                errType = h_2.a.NETWORK;
                                break;
                            }
                            case EMPTY_AD_RESPONSE:
                            case NETWORK_NO_FILL: {
                                errType = h_2.a.NO_MORE_INVENTORY;
                                break;
                            }
                            case UNSPECIFIED:
                            case SERVER_ERROR_RESPONSE_CODE:
                            case INVALID_RESPONSE:
                            case NETWORK_INVALID_REQUEST:
                            case NETWORK_INVALID_STATE:
                            case UNEXPECTED_RESPONSE_CODE:
                            case INVALID_REQUEST_URL:
                            case NETWORK_TIMEOUT:
                            case NATIVE_RENDERER_CONFIGURATION_ERROR:
                            case NATIVE_ADAPTER_CONFIGURATION_ERROR:
                            case NATIVE_ADAPTER_NOT_FOUND: {
                                errType = h_2.a.UNKNOWN;
                                break;
                            }
                        }

                        // The enum name of the MoPub code, such as NETWORK_NO_FILL, goes along
                        // with the kind.
                        f.this.roundListener.a(new h_2(f.this, errType, errorCode.name()));
                    } else {
                        f.this.roundListener.a();
                    }
                }

            }
        };

        this.network = network;
        this.context = context;
    }

    /**
     * Builds an image entry of the given type holding url, or returns null when url is null or has
     * zero length.
     */
    static com.bribetra.sdk.mediation.n.b.b_2 a(com.bribetra.sdk.NativeAd.Image.Type type, String url) {
        com.bribetra.sdk.mediation.n.b.b_2 result = null;
        if (url != null && url.length() != 0) {
            result = new com.bribetra.sdk.mediation.n.b.b_2(type);
            result.a = url;
        }
        return result;
    }

    @Override
    public final void a() {
        // Passes the MoPubBrowser activity name and its configChanges value to the object made for
        // "MoPub" and this context, then calls its a().
        com.bribetra.sdk.j.d.a validator = new com.bribetra.sdk.j.d.a("MoPub", this.context);
        Map<String, String> activityAttributes = new HashMap<>();
        activityAttributes.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        validator.a("com.mopub.common.MoPubBrowser", activityAttributes);
        validator.a();
    }

    @Override
    public final void a(Context context, com.bribetra.sdk.NativeAd nativeAd) {
        // The cast expects an entry made by this adapter. MoPub handles the click with a null
        // view, and clickListener hears of it only afterwards, if set.
        com.bribetra.sdk.mediation.n.b ad = (com.bribetra.sdk.mediation.n.b) nativeAd;

        ((StaticNativeAd) ad.a).handleClick(null);
        if (this.clickListener != null) {
            this.clickListener.a(nativeAd);
        }
    }

    @Override
    public final void a(com.bribetra.sdk.NativeAd nativeAd) {
        // The impression is recorded directly on the MoPub ad with a null view.
        com.bribetra.sdk.mediation.n.b ad = (com.bribetra.sdk.mediation.n.b) nativeAd;

        ((StaticNativeAd) ad.a).recordImpression(null);
    }

    @Override
    public final void a(com.bribetra.sdk.NativeAd nativeAd, ViewGroup adPanel) {
        com.bribetra.sdk.mediation.n.b ad = (com.bribetra.sdk.mediation.n.b) nativeAd;
        ad.a(adPanel, true);
    }

    @Override
    public final void a(a_2 listener) {
        this.roundListener = listener;
    }

    /**
     * Binders passed in are dropped; i() registers its renderer with null.
     */
    @Override
    public final void a(f_2 viewBinder) {
    }

    @Override
    public final void a(com.bribetra.sdk.mediation.n.d listener) {
        this.clickListener = listener;
    }

    @Override
    public final void a(JSONObject adapterConfiguration) throws com.bribetra.sdk.c.b.c {
        // If the h constructor throws, neither configuration nor configurationJson is updated and the
        // old configuration stays.
        this.configuration = new h(adapterConfiguration);
        this.configurationJson = adapterConfiguration;
    }

    @Override
    public final boolean a(int percentage) {
        return false;
    }

    @Override
    public final e_2 b() {
        return this.configuration;
    }

    @Override
    public final void b(int adLimit) {
        this.adLimit = adLimit;
    }

    @Override
    public final void b(com.bribetra.sdk.NativeAd nativeAd) {
        com.bribetra.sdk.mediation.n.b ad = (com.bribetra.sdk.mediation.n.b) nativeAd;
        ad.b();
    }

    @Override
    public final void c() {
        this.i();
    }

    @Override
    public final boolean d() {
        // True once at least one ad is held, until e() clears the list.
        return this.ads.size() > 0;
    }

    @Override
    public final void e() {
        // Each MoPub ad is destroyed before the list is emptied, so no entry leaves ads while its
        // ad is still live.
        for (com.bribetra.sdk.mediation.n.b nativeAdToDestroy : this.ads) {
            ((StaticNativeAd) nativeAdToDestroy.a).destroy();
        }
        this.ads.clear();
    }

    @Override
    public final g_2 f() {
        return this.network;
    }

    @Override
    public final List<com.bribetra.sdk.mediation.n.b> g() {
        return this.ads;
    }

    @Override
    public final boolean h() {
        return true;
    }

    final void i() {
        // A new MoPubNative is built for each request. configuration must already be set by
        // a(JSONObject), otherwise this line throws NullPointerException.
        final MoPubNative mopubNative = new MoPubNative(this.context, this.configuration.b, this.networkListener);

        // The six assets asked for are the ones onNativeLoad copies: title, call to action, icon,
        // main image, text and star rating.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.STAR_RATING
        );

        // The renderer is registered with no view binder before makeRequest starts the load; the
        // result comes back on networkListener.
        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(null);
        mopubNative.registerAdRenderer(adRenderer);
        mopubNative.makeRequest(new RequestParameters.Builder().desiredAssets(desiredAssets).build());
    }

}
