package de.valtalor.core.model;

/**
 * Photo settings default values for a scanner supporting
 * only up to 1280x960 resolution.
 */
public final class CaptureV2Defaults {

    /**
     * Quality and resolution are higher than in CaptureV1Defaults, while the timeout period is the
     * same.
     */
    public static final int PHOTO_QUALITY = 90;
    public static final int PHOTO_TIMEOUT_PERIOD = 3000;

    public static final CaptureV2Defaults INSTANCE = new CaptureV2Defaults();
    private static final ImageResolution PHOTO_RESOLUTION = ImageResolution.RESOLUTION_1280_960;

    private CaptureV2Defaults() {
    }

    public final ImageResolution getPHOTO_RESOLUTION() {
        return PHOTO_RESOLUTION;
    }
}
