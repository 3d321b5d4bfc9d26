/*
 * Builds position pairs for tracking and formats them as "first|second" text. Each builder adds 1
 * to the last index so positions read as one-based. The remaining methods are aliases that forward
 * to makeIndexPair, makeIndexPairFrom or formatIndexOf.
 */
package com.lorlavik.lib.common.minerix;

public class IndexUtils {

    /**
     * The first slot is always 0, so index 4 gives {0, 5}.
     */
    public static int[] makeIndexPair(int idx) {
        int[] out = new int[2];
        out[0] = 0;
        out[1] = idx + 1;
        return out;
    }

    /**
     * Only the second index is shifted; for example, (2, 3) gives {2, 4}.
     */
    public static int[] makeIndexPairFrom(int idx1, int idx2) {
        return new int[]{idx1, idx2 + 1};
    }

    public static String formatIndexOf(int idx) {
        int[] p = makeIndexPair(idx);
        return p[0] + "|" + p[1];
    }

    public static String formatIndexPair(int[] indexPair) {
        // A null or one-element array gives "" instead of throwing.
        if (indexPair == null || indexPair.length < 2) return "";
        return indexPair[0] + "|" + indexPair[1];
    }

    /**
     * Unlike makeIndexPairFrom, both indexes are shifted, so (2, 3) gives {3, 4}. None of the
     * aliases forward here.
     */
    public static int[] makeOneBasedIndexPair(int six, int siy) {
        return new int[]{six + 1, siy + 1};
    }

    // 同一件事的其他写法：单个位置 → {0, 位置+1}
    public static int[] toIndex(int idx) {
        return makeIndexPair(idx);
    }

    public static int[] fromPosition(int idx) {
        return makeIndexPair(idx);
    }

    public static int[] formatPosition(int idx) {
        return makeIndexPair(idx);
    }

    public static int[] singlePosition(int idx) {
        return makeIndexPair(idx);
    }

    public static int[] toPositions(int idx) {
        return makeIndexPair(idx);
    }

    // 两级位置 → {第一级, 第二级+1}
    public static int[] fromPositions(int idx1, int idx2) {
        return makeIndexPairFrom(idx1, idx2);
    }

    /**
     * This two-index overload keeps the first index, where makeIndexPair(int) puts 0.
     */
    public static int[] makeIndexPair(int idx1, int idx2) {
        return makeIndexPairFrom(idx1, idx2);
    }

    public static int[] buildIndex(int idx1, int idx2) {
        return makeIndexPairFrom(idx1, idx2);
    }

    public static int[] gridPosition(int idx1, int idx2) {
        return makeIndexPairFrom(idx1, idx2);
    }

    public static int[] formatNestedIndex(int idx1, int idx2) {
        return makeIndexPairFrom(idx1, idx2);
    }

    // 文字形式的位置，例如 4 → "0|5"
    public static String formatIndex(int idx) {
        return formatIndexOf(idx);
    }

    public static String adPosition(int idx) {
        return formatIndexOf(idx);
    }

    public static String toAdPosition(int idx) {
        return formatIndexOf(idx);
    }
}
