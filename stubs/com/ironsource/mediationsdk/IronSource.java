// Stand-in for the IronSource mediation SDK, which no registry here serves: it creates empty
// banner views, shows no ads and calls no network.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    public static void init(Activity activity, String appKey) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
