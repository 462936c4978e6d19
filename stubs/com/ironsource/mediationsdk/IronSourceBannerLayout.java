// Stand-in for the IronSource SDK (ad mediation, not served): the view a banner shows in; a plain
// FrameLayout that no ad ever fills.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {

    final ISBannerSize size;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }
}
