// Stand-in for the IronSource SDK (ad mediation, not served): banner sizes.
package com.ironsource.mediationsdk;

/**
 * No width or height here, unlike the SDK's banner sizes.
 */
public class ISBannerSize {

    public static final ISBannerSize LARGE = new ISBannerSize("LARGE");
    public static final ISBannerSize RECTANGLE = new ISBannerSize("RECTANGLE");

    private final String description;

    private ISBannerSize(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
