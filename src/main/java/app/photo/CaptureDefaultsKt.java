/*
 * Normalizes photo-capture settings by replacing out-of-range or blank values with defaults. Each
 * public method only delegates to its private helper.
 */
package app.photo;

import de.valtalor.core.model.CaptureV2Defaults;
import de.valtalor.core.model.ImageResolution;

import kotlin.text.StringsKt;

public final class CaptureDefaultsKt {
    private static final int DEFAULT_TIMEOUT_MS = 3000;

    /**
     * Text that is blank or only whitespace, such as "  ", becomes null, and any other text is
     * returned unchanged.
     */
    private static final String blankToNull(String text) {
        if (StringsKt.isBlank(text)) {
            text = null;
        }

        return text;
    }

    private static final int clampTimeout(int timeout) {
        // The range is inclusive: 500 and 10000 are kept, while 200 or 10001 become 3000.
        if (timeout >= 500 && timeout <= 10000) {
            return timeout;
        } else {
            return DEFAULT_TIMEOUT_MS;
        }
    }

    private static final int clampQuality(int quality) {
        // The range is inclusive from 5 to 100, so 4 or 101 become 90.
        return quality >= 5 && quality <= 100 ? quality : 90;
    }

    private static final ImageResolution defaultResolution(ImageResolution resolution) {
        // Only RESOLUTION_INVALID is replaced, by the CaptureV2Defaults photo resolution, and
        // every other value is passed through.
        if (resolution == ImageResolution.RESOLUTION_INVALID) {
            resolution = CaptureV2Defaults.INSTANCE.getPHOTO_RESOLUTION();
        }

        return resolution;
    }

    public static final String normalizeText(String value) {
        String text = blankToNull(value);
        return text;
    }

    public static final int normalizeTimeout(int timeout) {
        return clampTimeout(timeout);
    }

    public static final int normalizeQuality(int quality) {
        return clampQuality(quality);
    }

    public static final ImageResolution normalizeResolution(ImageResolution resolution) {
        return defaultResolution(resolution);
    }
}
