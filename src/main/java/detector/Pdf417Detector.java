/*
 * Searches one region of a BitMatrix for small targets whose black centre sits between two white
 * runs in a 1:1:1 ratio of about one module each. For each horizontal white-black-white run,
 * handlePossibleCenter confirms it with a vertical scan down the centre column. It then returns a
 * match seen before, or stores a first sighting in possibleCenters. The candidate list and the
 * scratch counts persist between calls, so one instance serves one search on one thread.
 */
package detector;

import java.util.ArrayList;
import matrix.BitMatrix;

/**
 * The QR alignment-pattern finder's state under its shrunk name (ZXing's AlignmentPatternFinder
 * keeps these members private): the search region, the module size and the candidates seen so far.
 * The row scan itself is app.barcode.SwitchDelegate.detectPdf417.
 */
public final class Pdf417Detector {
    public final BitMatrix image;
    public final ArrayList<AlignmentMatch> possibleCenters = new ArrayList<>(5);
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    private final int[] crossCheckStateCount = new int[3];

    public Pdf417Detector(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
    }

    /**
     * end is the index just past the last run. For example, runs {2,3,2} ending at 20 give 20 - 2
     * - 1.5 = 16.5, the middle of the centre run.
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /** True when the three runs are each within half a module of the module size (1:1:1). */
    public boolean foundPatternCross(int[] stateCount) {
        // With moduleSize 4 the limit is 2: runs of 3, 4 and 5 pass, but a run of 6 fails because
        // the test is strict.
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the black run in column centerJ up and down from startI, then the white run on each
     * side of it. Returns NaN when any run exceeds maxCount or the black run reaches the top or
     * bottom edge.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.height;
        int[] stateCount = crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // The vertical total must be within 40% of the horizontal one. For 12, totals 8 through 16
        // pass and 17 fails.
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return foundPatternCross(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }

    /**
     * Checks the candidate vertically; a candidate seen before at about the same place is returned
     * combined, a new one is remembered and null returned.
     */
    public AlignmentMatch handlePossibleCenter(int i, int j, int[] stateCount) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (AlignmentMatch center : possibleCenters) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            // Stored as x = centerJ and y = centerI. A later close match is returned averaged, but
            // the stored entry stays as the first sighting.
            possibleCenters.add(new AlignmentMatch(centerJ, centerI, estimatedModuleSize));
        }
        return null;
    }
}
