/*
 * Base for ZXing one-dimensional readers that holds reusable scratch arrays and helpers for
 * adjusting and checking element-width counters. Each getter hands out the same array instance on
 * every call, so subclasses share these buffers and their contents carry over between decodes on
 * one reader. isRatioValid screens a set of four counters, and findBestPattern maps counts to a
 * pattern index by variance.
 */
package decode.patterns;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class AbstractPatternReader extends OneDReader {
    private final int[] counts = new int[4];
    private final int[] counters = new int[8];
    private final float[] errors = new float[4];
    private final float[] scores = new float[4];
    /**
     * Half the length of counters, so this and oddCounts hold four entries each.
     */
    private final int[] evenCounts = new int[counters.length / 2];
    private final int[] oddCounts = new int[counters.length / 2];

    protected AbstractPatternReader() {
    }

    protected final int[] getCounters() {
        return counters;
    }

    protected final int[] getCounts() {
        return counts;
    }

    protected final int[] getOddCounts() {
        return oddCounts;
    }

    protected final float[] getScores() {
        return scores;
    }

    protected final int[] getEvenCounts() {
        return evenCounts;
    }

    protected final float[] getErrors() {
        return errors;
    }

    /**
     * Subtracts one from the counter with the lowest score. On ties the earliest index wins
     * because the comparison is strict. Scores must be at least as long as counters.
     */
    protected static void decrementSmallest(int[] counters, float[] scores) {
        int worst = 0;
        float worstVal = scores[0];
        for (int i = 1; i < counters.length; ++i) {
            float val = scores[i];
            if (val < worstVal) {
                worstVal = val;
                worst = i;
            }
        }
        --counters[worst];
    }

    /**
     * Mirror of decrementSmallest: adds one at the highest score, with the earliest index winning
     * ties.
     */
    protected static void incrementLargest(int[] counters, float[] scores) {
        int best = 0;
        float bestVal = scores[0];
        for (int i = 1; i < counters.length; ++i) {
            float val = scores[i];
            if (val > bestVal) {
                bestVal = val;
                best = i;
            }
        }
        ++counters[best];
    }

    // Accepts the counters only if the first two take a plausible share of the total
    // and the widest element is less than ten times the narrowest.
    protected static boolean isRatioValid(int[] counters) {
        int firstTwoSum = counters[0] + counters[1];
        // Example: {5,5,1,1} gives 10/12 ≈ 0.833, inside the band, and max 5 < 10·1, so the result
        // is true. All-zero counters give NaN, which fails both bounds.
        float ratio = (float) firstTwoSum / (firstTwoSum + counters[2] + counters[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int minCounter = Integer.MAX_VALUE;
            int maxCounter = Integer.MIN_VALUE;
            for (int counter : counters) {
                if (counter > maxCounter) {
                    maxCounter = counter;
                }
                if (counter < minCounter) {
                    minCounter = counter;
                }
            }
            return maxCounter < 10 * minCounter;
        }
        return false;
    }

    protected static int findBestPattern(int[] counts, int[][] patterns) throws NotFoundException {
        // Returns the first pattern scoring under 0.2, not the lowest-scoring one, so the order of
        // patterns decides between close matches. An empty array or no match throws the shared
        // NotFoundException.
        for (int index = 0; index < patterns.length; ++index) {
            int[] pattern = patterns[index];
            float score = OneDReader.patternMatchVariance(counts, pattern, 0.45f);
            if (score < 0.2f) {
                return index;
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }
}
