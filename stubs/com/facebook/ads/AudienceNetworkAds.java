// Stand-in for Meta Audience Network, which no registry here serves: it shows no ads and calls no
// network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
