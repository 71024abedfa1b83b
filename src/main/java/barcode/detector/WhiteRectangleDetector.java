/*
 * Finds the four corner points of a black region in a binary image. It starts from a small square
 * around a chosen point and pushes each side outward until all four sides lie on white pixels. The
 * constructor fixes that starting square and rejects it if it leaves the image. detect grows a
 * working copy of the bounds, walks short diagonals inward from each corner to the first black
 * pixel, and expandCorners then moves each of those points by one pixel.
 */
package barcode.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class WhiteRectangleDetector {

    private final BitMatrix image;
    private final int height;
    private final int width;
    private final int left;
    private final int right;
    private final int up;
    private final int down;

    /**
     * The default start is a 10-pixel square centred in the image; a 100x80 image gives left 45,
     * right 55, up 35, down 45.
     */
    public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public WhiteRectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // Integer halving means the box spans 2*(initSize/2)+1 pixels inclusive, so initSize 7 and
        // 6 both give a 7-pixel box.
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.up = y - halfsize;
        this.down = y + halfsize;
        // Bounds are inclusive, so down equal to height already falls outside and fails.
        if (up < 0 || left < 0 || down >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    private ResultPoint[] expandCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
        float bri = bottomRight.getX();
        float brj = bottomRight.getY();
        float bli = bottomLeft.getX();
        float blj = bottomLeft.getY();
        float tri = topRight.getX();
        float trj = topRight.getY();
        float tli = topLeft.getX();
        float tlj = topLeft.getY();

        // The direction of each one-pixel shift depends on whether the bottom-right x lies left of
        // the image's middle. The returned order is top-left, bottom-left, top-right,
        // bottom-right.
        if (bri < width / 2.0f) {
            return new ResultPoint[]{
                    new ResultPoint(tli - 1, tlj + 1),
                    new ResultPoint(bli + 1, blj + 1),
                    new ResultPoint(tri - 1, trj - 1),
                    new ResultPoint(bri + 1, brj - 1)
            };
        } else {
            return new ResultPoint[]{
                    new ResultPoint(tli + 1, tlj + 1),
                    new ResultPoint(bli + 1, blj - 1),
                    new ResultPoint(tri - 1, trj + 1),
                    new ResultPoint(bri - 1, brj - 1)
            };
        }
    }

    /**
     * Scans a..b inclusive along row y = fixed (horizontal) or column x = fixed, and returns true
     * at the first black pixel. If a > b, nothing is scanned and the result is false.
     */
    private boolean containsBlackPoint(int a, int b, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = a; x <= b; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = a; y <= b; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ResultPoint getBlackPointOnSegment(float aX, float aY, float bX, float bY) {
        // If the two points coincide, dist is 0, the loop never runs and the result is null.
        int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
        float xStep = (bX - aX) / dist;
        float yStep = (bY - aY) / dist;

        // Samples run from a toward b but stop one step short of b, so b itself is never tested.
        for (int i = 0; i < dist; i++) {
            int x = MathUtils.round(aX + i * xStep);
            int y = MathUtils.round(aY + i * yStep);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    /**
     * Grows the initial box until all four borders are white, then looks for a black point near each corner.
     */
    public ResultPoint[] detect() throws NotFoundException {
        // Works on local copies so the constructor's start box stays unchanged for later calls.
        int left = this.left;
        int right = this.right;
        int down = this.down;
        int up = this.up;
        boolean sizeExceeded = false;
        boolean aBlackPointFoundOnBorder = true;
        boolean atLeastOneBlackPointFoundOnBorder = false;

        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;

        // Each pass tries all four sides in order right, bottom, left, top. Passes repeat until
        // one moves no side because of black.
        while (aBlackPointFoundOnBorder) {
            aBlackPointFoundOnBorder = false;

            // Right border
            boolean rightBorderNotWhite = true;
            // A side keeps moving while its column has black. It also moves while no black has
            // ever been seen on that side, so an all-white start first travels out until it meets
            // black. After that, a white column stops it in place.
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                rightBorderNotWhite = containsBlackPoint(up, down, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnRight = true;
                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }
            // Reaching the image edge on any side ends the search, which then throws
            // NotFoundException.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // Bottom
            boolean bottomBorderNotWhite = true;
            // Same rule for the bottom row, spanning x from left to right at y = down.
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && down < height) {
                bottomBorderNotWhite = containsBlackPoint(left, right, down, true);
                if (bottomBorderNotWhite) {
                    down++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnBottom = true;
                } else if (!atLeastOneBlackPointFoundOnBottom) {
                    down++;
                }
            }
            if (down >= height) {
                sizeExceeded = true;
                break;
            }

            // Left
            boolean leftBorderNotWhite = true;
            // Same rule for the left column, moving toward x = 0.
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = containsBlackPoint(up, down, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnLeft = true;
                } else if (!atLeastOneBlackPointFoundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // Top
            boolean topBorderNotWhite = true;
            // Same rule for the top row, moving toward y = 0.
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && up >= 0) {
                topBorderNotWhite = containsBlackPoint(left, right, up, true);
                if (topBorderNotWhite) {
                    up--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnTop = true;
                } else if (!atLeastOneBlackPointFoundOnTop) {
                    up--;
                }
            }
            if (up < 0) {
                sizeExceeded = true;
                break;
            }

            if (aBlackPointFoundOnBorder) {
                atLeastOneBlackPointFoundOnBorder = true;
            }
        }

        // Corners are searched only if the box stayed inside the image and black was seen on some
        // border at least once.
        if (!sizeExceeded && atLeastOneBlackPointFoundOnBorder) {
            // The box width caps how far each corner diagonal may reach.
            int size = right - left;

            ResultPoint bottomLeft = null;
            // For i = 1, 2, ..., tests the diagonal from (left, down - i) to (left + i, down).
            // Each diagonal cuts the corner a little deeper, so the first hit is the black pixel
            // nearest the bottom-left corner.
            for (int i = 1; bottomLeft == null && i < size; ++i) {
                bottomLeft = getBlackPointOnSegment(left, down - i, left + i, down);
            }
            if (bottomLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint topLeft = null;
            for (int i = 1; topLeft == null && i < size; ++i) {
                // Same search from the top-left corner, along diagonals from (left, up + i) to
                // (left + i, up).
                topLeft = getBlackPointOnSegment(left, up + i, left + i, up);
            }
            if (topLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint topRight = null;
            for (int i = 1; topRight == null && i < size; ++i) {
                // Same search from the top-right corner, with diagonals reaching leftward.
                topRight = getBlackPointOnSegment(right, up + i, right - i, up);
            }
            if (topRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint bottomRight = null;
            for (int i = 1; bottomRight == null && i < size; ++i) {
                // Same search from the bottom-right corner.
                bottomRight = getBlackPointOnSegment(right, down - i, right - i, down);
            }
            if (bottomRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Argument order here differs from the order of the returned array.
            return expandCorners(bottomRight, bottomLeft, topRight, topLeft);
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
