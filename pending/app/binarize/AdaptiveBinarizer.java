/*
 * Converts a grayscale image into a BitMatrix of dark pixels and caches it. Images at least 40
 * pixels in each direction get a local threshold: each 8x8 block gets a black point, and each
 * block is then thresholded against the mean of the 5x5 grid of block values around it. Smaller
 * images, and single rows fetched through f, use one global threshold that estimateBlackPoint
 * picks from a 32-bucket histogram. rowBuffer and bucketCounts are shared by every call, so
 * concurrent calls on one instance would overwrite each other's data.
 */
package app.binarize;

import androidx.dynamicanimation.animation.b_2;

import app.image.ImageSource;

import com.google.zxing.NotFoundException;

public final class AdaptiveBinarizer extends b_2 {

    /**
     * Zero-length start value for rowBuffer, so the first call that needs a row always allocates
     * one as wide as the image.
     */
    public static final byte[] EMPTY = new byte[] {};

    /**
     * Set by e and returned as is on later calls, so the source is read at most once per instance.
     */
    public BitMatrix cachedMatrix;
    public byte[] rowBuffer;
    /**
     * 32 buckets of 8 gray levels each: a pixel value v counts in bucket v >> 3, so 200 lands in
     * bucket 25.
     */
    public final int[] bucketCounts;

    public AdaptiveBinarizer(ImageSource source) {
        super(source);
        rowBuffer = EMPTY;
        bucketCounts = new int[32];
    }

    @Override
    public BitMatrix e() throws NotFoundException {
        if (cachedMatrix != null) return cachedMatrix;
        ImageSource src = (ImageSource) c;
        int width = src.width;
        int height = src.height;

        if (width >= 40 && height >= 40) {
            byte[] pixels = src.getMatrix();
            // Ceiling of width / 8: a width of 50 gives 7 blocks, not 6.
            int blocksX = width >> 3; if ((width & 7) != 0) blocksX++;
            int blocksY = height >> 3; if ((height & 7) != 0) blocksY++;
            int maxY = height - 8;
            int maxX = width - 8;
            int[][] blackPoints = new int[blocksY][blocksX];

            for (int by = 0; by < blocksY; by++) {
                // Clamping to height - 8 lets the last block overlap its neighbour instead of
                // reading past the image; with height 50 the last block starts at row 42 rather
                // than 48.
                int sy = by << 3; if (sy > maxY) sy = maxY;
                for (int bx = 0; bx < blocksX; bx++) {
                    int sx = bx << 3; if (sx > maxX) sx = maxX;
                    int offset = sy * width + sx;
                    int sum = 0, mn = 255, mx = 0;
                    outer: for (int j = 0; j < 8; j++) {
                        for (int i = 0; i < 8; i++) {
                            int pixel = pixels[offset + i] & 0xFF;
                            sum += pixel;
                            if (pixel < mn) mn = pixel;
                            if (pixel > mx) mx = pixel;
                        }
                        // Once the block's range exceeds 24, min and max can no longer change the
                        // outcome, so the remaining rows are only summed.
                        if (mx - mn > 24) {
                            for (j++; j < 8; j++) {
                                offset += width;
                                for (int i = 0; i < 8; i++) sum += pixels[offset + i] & 0xFF;
                            }
                            break outer;
                        }
                        offset += width;
                    }
                    // Divides by 64, the number of pixels in a block.
                    int avg = sum >> 6;
                    // A low-contrast block is taken as background and gets half its minimum,
                    // unless the weighted average of the upper, left (counted twice) and
                    // upper-left blocks exceeds that minimum. With a neighbour value of 120, mn
                    // 100 gives 120 and mn 180 gives 90. Those neighbours are already filled
                    // because blocks go row by row, left to right.
                    if (mx - mn <= 24) {
                        avg = mn / 2;
                        if (by > 0 && bx > 0) {
                            int neighbor = (blackPoints[by - 1][bx] + 2 * blackPoints[by][bx - 1] + blackPoints[by - 1][bx - 1]) / 4;
                            if (mn < neighbor) avg = neighbor;
                        }
                    }
                    blackPoints[by][bx] = avg;
                }
            }

            BitMatrix result = new BitMatrix(width, height);
            for (int by = 0; by < blocksY; by++) {
                int ms = by << 3; if (ms > maxY) ms = maxY;
                // Centre row of the 5x5 window, kept between 2 and blocksY - 3 so rows t - 2 to t
                // + 2 exist. With 7 block rows, t is 2, 2, 2, 3, 4, 4, 4. The 40-pixel minimum
                // guarantees at least 5 block rows.
                int t = by < 2 ? 2 : Math.min(by, blocksY - 3);
                for (int bx = 0; bx < blocksX; bx++) {
                    int ms2 = bx << 3; if (ms2 > maxX) ms2 = maxX;
                    int k = bx < 2 ? 2 : Math.min(bx, blocksX - 3);
                    int sum = 0;
                    for (int i = -2; i <= 2; i++) {
                        int[] row = blackPoints[t + i];
                        sum += row[k - 2] + row[k - 1] + row[k] + row[k + 1] + row[k + 2];
                    }
                    // Mean of the 25 block values in the window.
                    int threshold = sum / 25;
                    int offset = ms * width + ms2;
                    for (int j = 0; j < 8; j++) {
                        for (int i = 0; i < 8; i++) {
                            // Uses less-than-or-equal, so a pixel equal to the threshold counts as
                            // dark, unlike the strict comparison on the global paths.
                            if ((pixels[offset + i] & 0xFF) <= threshold) {
                                result.set(ms2 + i, ms + j);
                            }
                        }
                        offset += width;
                    }
                }
            }
            cachedMatrix = result;
        } else {
            int h = src.height;
            BitMatrix result = new BitMatrix(width, h);
            if (rowBuffer.length < width) rowBuffer = new byte[width];

            for (int i = 0; i < 32; i++) bucketCounts[i] = 0;
            // Samples rows at 1/5, 2/5, 3/5 and 4/5 of the height, and only the middle three
            // fifths of each; for width 30 that is columns 6 to 23.
            for (int row = 1; row < 5; row++) {
                byte[] rb = src.getRow(h * row / 5, rowBuffer);
                int thirdW = width / 5;
                for (int i = thirdW; i < (width * 4) / 5; i++) {
                    bucketCounts[(rb[i] & 0xFF) >> 3]++;
                }
            }

            // Throws NotFoundException when the histogram shows too little contrast; cachedMatrix
            // then stays null, so a later call tries again.
            int blackPoint = estimateBlackPoint(bucketCounts);
            byte[] pixels = src.getMatrix();
            for (int y = 0; y < h; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    if ((pixels[offset + x] & 0xFF) < blackPoint) {
                        result.set(x, y);
                    }
                }
            }
            cachedMatrix = result;
        }

        return cachedMatrix;
    }

    @Override
    public BitArray f(int y, BitArray outputRow) throws NotFoundException {
        ImageSource src = (ImageSource) c;
        int width = src.width;

        BitArray result = (outputRow != null && outputRow.size >= width) ? outputRow : new BitArray(width);
        // A reused row must be cleared because the code below only sets dark bits.
        for (int i = 0; i < result.bits.length; i++) result.bits[i] = 0;
        if (rowBuffer.length < width) rowBuffer = new byte[width];

        for (int i = 0; i < 32; i++) bucketCounts[i] = 0;
        byte[] rb = src.getRow(y, rowBuffer);
        for (int i = 0; i < width; i++) {
            bucketCounts[(rb[i] & 0xFF) >> 3]++;
        }

        int blackPoint = estimateBlackPoint(bucketCounts);
        int pixel, left, center;
        if (width < 3) {
            for (int i = 0; i < width; i++) {
                if ((rb[i] & 0xFF) < blackPoint) {
                    result.set(i);
                }
            }
        } else {
            left = rb[0] & 0xFF;
            center = rb[1] & 0xFF;
            for (int i = 1; i < width - 1; i++) {
                pixel = rb[i + 1] & 0xFF;
                // Sharpens before comparing: a flat run of 100 gives (400 - 200) / 2 = 100
                // unchanged, while a pixel darker than both neighbours drops further. The first
                // and last pixels are never set in this branch.
                if (((center << 2) - left - pixel) / 2 < blackPoint) {
                    result.set(i);
                }
                left = center;
                center = pixel;
            }
        }
        return result;
    }

    @Override
    public AdaptiveBinarizer c(ImageSource source) {
        return new AdaptiveBinarizer(source);
    }

    /**
     * Takes the tallest bucket as one peak. The second peak is the bucket with the highest count
     * times squared distance from it. The threshold is the bucket between them that scores highest
     * on squared distance from the darker peak times distance to the lighter one times how far its
     * count is below the maximum, which favours sparse buckets nearer the light peak.
     */
    public static int estimateBlackPoint(int[] buckets) throws NotFoundException {
        int numBuckets = buckets.length;
        int firstPeakSize = 0, firstPeak = 0, secondPeakScore = 0, maxBucketCount = 0;

        for (int i = 0; i < numBuckets; i++) {
            if (buckets[i] > firstPeakSize) { firstPeak = i; firstPeakSize = buckets[i]; }
            if (buckets[i] > maxBucketCount) { maxBucketCount = buckets[i]; }
        }

        int secondPeak = 0;
        for (int i = 0; i < numBuckets; i++) {
            int d = i - firstPeak, score = buckets[i] * d * d;
            if (score > secondPeakScore) { secondPeak = i; secondPeakScore = score; }
        }

        int swap;
        if (firstPeak > secondPeak) { swap = firstPeak; firstPeak = secondPeak; secondPeak = swap; }
        // Peaks within numBuckets / 16 buckets of each other (2 buckets, 16 gray levels, here)
        // mean too little contrast to separate dark from light.
        if (secondPeak - firstPeak <= numBuckets / 16) throw NotFoundException.e;

        int bestThreshold = secondPeak - 1, bestScore = -1;
        for (int i = secondPeak - 1; i > firstPeak; i--) {
            int fromFirst = i - firstPeak;
            int score = fromFirst * fromFirst * (secondPeak - i) * (maxBucketCount - buckets[i]);
            if (score > bestScore) { bestThreshold = i; bestScore = score; }
        }
        // Converts the bucket index back to a gray level, e.g. bucket 15 gives 120.
        return bestThreshold << 3;
    }
}
