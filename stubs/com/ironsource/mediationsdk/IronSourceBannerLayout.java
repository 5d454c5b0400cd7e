// Stand-in for the IronSource SDK, which no registry here serves: the view a banner is shown in.
// It stays empty, as no ad is served here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
