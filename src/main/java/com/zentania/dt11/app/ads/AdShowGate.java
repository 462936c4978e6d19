package com.zentania.dt11.app.ads;

/**
 * Implemented by screens that decide whether a full-page ad may be shown right now.
 */
public interface AdShowGate {
    /**
     * True when a full-page ad may be shown at the moment of the call.
     */
    boolean canShowAd();
}
