/*
 * Holds the process-wide analytics state: one EventQueue fed by the record methods, one
 * EventUploader that receives drained batches, session timing, and the current and previous page.
 * init must run first, since it creates the shared EventStore and queue. Every record and
 * lifecycle method throws IllegalStateException until then. Events flow through
 * recordEventDetailed, which validates and queues them and hands the whole queue to the uploader
 * once it holds flushThreshold events. A background task also drains the queue every 20 seconds
 * while a session is open.
 */
package com.lorlavik.lib.common.minerix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorlavik.lib.base.utils.DeviceIdUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Minerix {


    private static volatile Minerix instance = null;
    /**
     * This is created in the constructor, so it exists before init. init later fills in its URL,
     * key, store and device id.
     */
    private EventUploader uploader;

    /**
     * Null until init. Its presence is what isInitialized and the lifecycle checks test.
     */
    private EventQueue recorder;
    private String sessionId;
    private String adSource;
    private long sessionStartMillis;
    /**
     * Only onResume raises it, and only from 0, while each decrement is guarded by a check that it
     * is above 0. So it is always 0 or 1 and acts as an open-session flag.
     */
    private int startedActivities;
    /**
     * Baseline for consumeElapsedSeconds. It is set at session start and reset to 0 after a
     * session ends.
     */
    private long lastNanoTime;
    /**
     * Static and public so EventSender can read them. When either is non-null, EventSender
     * switches to HTTPS with the pinned SSLContext.
     */
    public static List<String> trustedKeys;
    public static List<String> trustedCerts;

    private static final long FLUSH_INTERVAL_SECONDS = 20L;
    /**
     * Queue size at which recordEventDetailed flushes at once instead of waiting for the timer.
     */
    private static int flushThreshold = 10;

    private final ScheduledExecutorService scheduler;
    public String currentPage;
    private String previousPage;
    public String currentPageId;
    private String previousPageId;

    /**
     * The flush task first fires 20 seconds after construction, then 20 seconds after each run
     * ends. It runs on its own thread and takes this instance's lock through flushPending.
     */
    private Minerix() {
        uploader = new EventUploader();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Minerix.this.flushPending();
            }
        }, FLUSH_INTERVAL_SECONDS, FLUSH_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    public static Minerix getInstance() {
        if (instance == null) {
            synchronized (Minerix.class) {
                if (instance == null) {
                    instance = new Minerix();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so a read on another thread sees the queue written by init.
     */
    private synchronized boolean isInitialized() {
        return recorder != null;
    }

    /**
     * Returns true for any string java.net.URL accepts, which needs a known protocol. So
     * "host/path" without a scheme is false, as are null and "".
     */
    public static boolean isValidUrl(String urlStr) {
        boolean validURL = false;
        if (urlStr == null || urlStr.length() <= 0) {
            validURL = false;
        } else {
            try {
                URL url = new URL(urlStr);
                validURL = true;
            } catch (MalformedURLException e) {
                validURL = false;
            }
        }
        return validURL;
    }

    /**
     * Records the end marker with the session length in seconds as its count, then hands the start
     * time and page pair to SessionReporter. sessionStartMillis must still hold the start time at
     * that call, so it is cleared last.
     */
    private void endSession(Activity activity, String otherValue) {
        recordEventSegments("[end!!@@session]", (Map)null, this.consumeElapsedSeconds());
        this.lastNanoTime = 0L;
        SessionReporter.reportSession(activity, this.sessionStartMillis, this.currentPage, this.previousPage, this.currentPageId, this.previousPageId, otherValue);
        this.sessionStartMillis = 0L;
    }

    private void startSession() {
        // Wall-clock millis feed the reports, while nanoTime measures the duration without being
        // affected by clock changes.
        this.sessionStartMillis = System.currentTimeMillis();
        this.lastNanoTime = System.nanoTime();
        this.recordEvent("[start!!@@session]");
    }

    /**
     * Returns the seconds since lastNanoTime rounded to the nearest whole second, and moves the
     * baseline to now. For example, 2.6e9 ns gives 3 and 1.4e9 ns gives 1.
     */
    private int consumeElapsedSeconds() {
        long now = System.nanoTime();
        long diff = now - this.lastNanoTime;
        this.lastNanoTime = now;
        return (int) Math.round((double) diff / 1.0E9D);
    }

    /**
     * The caller holds the lock through recordEventDetailed. The drained events go to the uploader
     * as one batch.
     */
    private void flushIfNeeded() {
        if (this.recorder.getEventCount() >= flushThreshold) {
            this.uploader.recordEvents(this.recorder.drainEvents());
        }
    }


    /**
     * Writes the static field read by every EventSender, so it affects connections opened
     * afterwards.
     */
    public void setTrustedCerts(List<String> trustedCerts) {
        Minerix.trustedCerts = trustedCerts;
    }

    public void setTrustedKeys(List<String> trustedKeys) {
        Minerix.trustedKeys = trustedKeys;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Checks run in order: context, URL, app key, device id. A second call with the same URL and
     * key skips setup but still refreshes the uploader context and the session id.
     */
    public synchronized Minerix init(Context context, String serverURL, String appKey, String deviceID) {
        if (context == null) {
            throw new IllegalArgumentException("valid context is required in Minerix init, but was provided 'null'");
        } else if (!Minerix.isValidUrl(serverURL)) {
            throw new IllegalArgumentException("valid serverURL is required");
        } else {
            // Strips one trailing slash, so "x/" and "x" count as the same URL in the
            // reinitialization check. An ending of "//" still leaves one slash.
            if (serverURL.charAt(serverURL.length() - 1) == '/') {
                serverURL = serverURL.substring(0, serverURL.length() - 1);
            }

            if (appKey != null && appKey.length() != 0) {
                if (TextUtils.isEmpty(deviceID)) {
                    throw new IllegalArgumentException("valid deviceID is required, but was provided either 'null' or empty String");
                } else if (this.recorder != null && (!this.uploader.getServerURL().equals(serverURL) || !this.uploader.getAppKey().equals(appKey))) {
                    throw new IllegalStateException("Minerix cannot be reinitialized with different values");
                } else {
                    if (this.recorder == null) {
                        // The application context keeps the store from holding on to an Activity.
                        EventStore store = new EventStore(context.getApplicationContext());
                        this.uploader.setServerURL(serverURL);
                        this.uploader.setAppKey(appKey);
                        this.uploader.setEventStore(store);
                        this.uploader.setDeviceId(deviceID);
                        this.recorder = new EventQueue(store);
                    }

                    this.uploader.setContext(context.getApplicationContext());
                    this.generateSessionId(context);
                    return this;
                }
            } else {
                throw new IllegalArgumentException("valid appKey is required, but was provided either 'null' or empty String");
            }
        }
    }

    /**
     * Concatenates the device id and the current millis with no separator, e.g. "D42" and 1234
     * give "D421234". buildOtherValue later reads the result.
     */
    public void generateSessionId(Context context) {
        sessionId = DeviceIdUtils.getDeviceId(context.getApplicationContext()) + System.currentTimeMillis();
    }

    /**
     * If no session is open, this opens one through onResume. The count then drops back to 0, so
     * every call ends a session through endSession.
     */
    public synchronized void onStart(@NonNull Activity activity, Map<String, String> otherAttr) {
        if (this.recorder == null) {
            throw new IllegalStateException("init must be called before onPause");
        } else {
            if (this.startedActivities == 0) {
                this.onResume();
            }
            String id = null;
            String otherValue = null;
            String pageName = activity.getClass().getSimpleName();
            // Only one key is read. If both "id" and "otherValue" are present, id wins and
            // otherValue stays null.
            if (otherAttr != null && otherAttr.size() > 0) {
                if (otherAttr.containsKey("id")) {
                    id = otherAttr.get("id");
                } else if (otherAttr.containsKey("otherValue")) {
                    otherValue = otherAttr.get("otherValue");
                }
            }
            // The page pair shifts only on a new name. With current A/1, a call for B with id 7
            // gives previous A/1 and current B/7. Repeating A keeps the pair and ignores the new
            // id.
            if (!pageName.equals(currentPage)) {
                this.previousPage = this.currentPage;
                this.currentPage = pageName;
                this.previousPageId = this.currentPageId;
                this.currentPageId = id;

            }
            if (this.startedActivities > 0) {
                --this.startedActivities;
                if (this.startedActivities == 0) {
                    this.endSession(activity, otherValue);
                }
            }
        }
    }

    /**
     * Unlike onStart, this needs an open session and throws otherwise. The end is reported through
     * ViewTracker with an explicit end time. pageName must be non-null, because equals is called
     * on it.
     */
    public synchronized void onStop(Context context, String pageName, Map<String, String> otherAttr) {
        if (this.recorder == null) {
            throw new IllegalStateException("init must be called before onPause");
        } else if (this.startedActivities == 0) {
            throw new IllegalStateException("must call onStart before onPause");
        } else {
            String id = null;
            String otherValue = null;
            if (otherAttr != null && otherAttr.size() > 0) {
                if (otherAttr.containsKey("id")) {
                    id = otherAttr.get("id");
                } else if (otherAttr.containsKey("otherValue")) {
                    otherValue = otherAttr.get("otherValue");
                }
            }
            if (!pageName.equals(currentPage)) {
                this.previousPage = this.currentPage;
                this.currentPage = pageName;
                this.previousPageId = this.currentPageId;
                this.currentPageId = id;
            }
            // The count is 1 here, so it always reaches 0 and ends the session.
            --this.startedActivities;
            if (this.startedActivities == 0) {
                this.recordEventSegments("[end!!@@session]", (Map)null, this.consumeElapsedSeconds());
                // Reset before the report. trackView still reads sessionStartMillis, which is
                // cleared after it.
                this.lastNanoTime = 0L;
                ViewTracker.getInstance().trackView(context, this.sessionStartMillis, System.currentTimeMillis(), this.currentPage, this.previousPage, this.currentPageId, this.previousPageId, otherValue);
                this.sessionStartMillis = 0L;
            }

        }
    }

    /**
     * Same as trackPageChange without forcing, so a repeated page name leaves the page pair
     * untouched.
     */
    public synchronized void trackPage(@NonNull Activity activity, String pageName, Map<String, String> otherAttr) {
        trackPageChange(activity, pageName, otherAttr, false);
    }


    /**
     * isForce shifts the page pair even when the name repeats, which makes previous equal current.
     * pageName must be non-null.
     */
    public synchronized void trackPageChange(@NonNull Activity activity, String pageName, Map<String, String> otherAttr, boolean isForce) {
        if (this.recorder == null) {
            throw new IllegalStateException("init must be called before onPause");
        } else {
            if (this.startedActivities == 0) {
                this.onResume();
            }

            String id = null;
            String otherValue = null;
            if (otherAttr != null && otherAttr.size() > 0) {
                if (otherAttr.containsKey("id")) {
                    id = otherAttr.get("id");
                } else if (otherAttr.containsKey("otherValue")) {
                    otherValue = otherAttr.get("otherValue");
                }
            }
            if (!pageName.equals(currentPage) || isForce) {
                this.previousPage = this.currentPage;
                this.currentPage = pageName;
                this.previousPageId = this.currentPageId;
                this.currentPageId = id;
            }
            if (this.startedActivities > 0) {
                --this.startedActivities;
                if (this.startedActivities == 0) {
                    this.endSession(activity, otherValue);
                }
            }
        }
    }


    /**
     * Opens a session only when none is open. A call while one is open changes nothing.
     */
    public synchronized void onResume() {
        if (this.recorder == null) {
            throw new IllegalStateException("init must be called before onResume");
        } else {
            if (this.startedActivities <= 0 && ++this.startedActivities == 1) {
                this.startSession();
            }

        }
    }


    /**
     * Runs on the scheduler thread. Before init the count is 0, so the short-circuit keeps the
     * null queue from being read. Between sessions, queued events wait for the next session or the
     * size threshold.
     */
    synchronized void flushPending() {
        if (this.startedActivities > 0 && this.recorder.getEventCount() > 0) {
            this.uploader.recordEvents(this.recorder.drainEvents());
        }
    }

    /**
     * Records with count 1 and sum 0.
     */
    public void recordEvent(String key) {
        this.recordEventSegmentsSum(key, (Map)null, 1, 0.0D);
    }

    public void recordEventCount(String key, int count) {
        this.recordEventSegmentsSum(key, (Map)null, count, 0.0D);
    }

    public void recordEventSum(String key, int count, double sum) {
        this.recordEventSegmentsSum(key, (Map)null, count, sum);
    }

    public void recordEventSegments(String key, Map<String, String> segmentation, int count) {
        this.recordEventSegmentsSum(key, segmentation, count, 0.0D);
    }

    public synchronized void recordEventSegmentsSum(String key, Map<String, String> segmentation, int count, double sum) {
        this.recordEventDetailed(key, segmentation, count, sum, 0.0D);
    }

    /**
     * Every record variant ends here, with sum and duration defaulting to 0.
     */
    public synchronized void recordEventDetailed(String key, Map<String, String> segmentation, int count, double sum, double duration) {
        if (!this.isInitialized()) {
            throw new IllegalStateException("init must be called before recordEvent");
        } else {
            if (key != null && key.length() != 0) {
                // A null segmentation is allowed. Only the keys are checked, so null values pass.
                if (segmentation != null) {
                    for (String k : segmentation.keySet()) {
                        if (k == null || k.length() == 0) {
                            throw new IllegalArgumentException("Minerix event segmentation key cannot be null or empty");
                        }
                    }
                }

                // Validation finishes before queueing, so a bad key leaves the queue unchanged.
                this.recorder.recordEvent(key, segmentation, count, sum, duration);
                this.flushIfNeeded();
            } else {
                throw new IllegalArgumentException("Valid Minerix event key is required");
            }
        }
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }


}
