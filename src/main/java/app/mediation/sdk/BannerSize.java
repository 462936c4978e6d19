package app.mediation.sdk;

/**
 * Banner sizes of the IronSource mediation SDK.
 */
public enum BannerSize {
    LARGE,
    RECTANGLE
}
