package de.valtalor.core.model;

/**
 * Photo settings default values for a scanner supporting
 * only up to 640x480 resolution.
 */
public final class CaptureV1Defaults {

    /**
     * Quality and resolution are lower than in CaptureV2Defaults, while the timeout period is the
     * same for both.
     */
    public static final int PHOTO_QUALITY = 20;
    public static final int PHOTO_TIMEOUT_PERIOD = 3000;

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    public static final CaptureV1Defaults INSTANCE = new CaptureV1Defaults();
    private static final ImageResolution PHOTO_RESOLUTION = ImageResolution.RESOLUTION_640_480;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private CaptureV1Defaults() {
    }

    public final ImageResolution getPHOTO_RESOLUTION() {
        return PHOTO_RESOLUTION;
    }
}
