/*
 * Wraps androidx tracing so that section names are cut to a fixed length before use. start() opens
 * a sync section whose close() ends it, which lets try-with-resources bracket a block; async
 * sections pair by name and cookie.
 */
package support.util;

import androidx.annotation.NonNull;
import androidx.tracing.Trace;

public final class TraceSection implements AutoCloseable {
    private TraceSection(String sectionName) {
        TraceSection.beginSection(sectionName);
    }

    public static void beginSection(@NonNull String sectionName) {
        Trace.beginSection(TraceSection.truncateSectionName(sectionName));
    }

    public static void beginAsyncSection(String sectionName, int cookie) {
        Trace.beginAsyncSection(TraceSection.truncateSectionName(sectionName), cookie);
    }

    private static String truncateSectionName(@NonNull String sectionName) {
        // Names of 124 characters or more become the first 124 plus three dots: a 200-character
        // name yields 127 characters, and exactly 124 also gains the dots.
        if (sectionName.length() >= 124) {
            return sectionName.substring(0, 124) + "...";
        }
        return sectionName;
    }

    public static void endSection() throws RuntimeException{
        Trace.endSection();
    }

    public static void endAsyncSection(String sectionName, int cookie) {
        Trace.endAsyncSection(TraceSection.truncateSectionName(sectionName), cookie);
    }

    public static TraceSection start(String sectionName) {
        return new TraceSection(sectionName);
    }

    @Override
    public void close() {
        TraceSection.endSection();
    }
}
