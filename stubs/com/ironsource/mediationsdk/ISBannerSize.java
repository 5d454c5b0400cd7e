// Stand-in for the IronSource SDK, which no registry here serves: the banner size the app asks for.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
