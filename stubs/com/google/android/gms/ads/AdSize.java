// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad service, no network.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width and returns a size without dimensions. The SDK derives the banner size
        // from width.
        return new AdSize();
    }
}
