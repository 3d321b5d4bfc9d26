/*
 * Checks SearchHistoryCache against a Robolectric SQLite database. Keywords are stored per type
 * and read back newest first. A row can be deleted by the id found for its type and text, and
 * deleting a type clears only that type.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Search history: keywords kept per search type in SQLite (database.SearchHistoryDbHelper), newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryCacheTest {

    @Test
    public void keepsHistoryPerTypeNewestFirstAndClearsOneType() {
        SearchHistoryCache cache = new SearchHistoryCache(RuntimeEnvironment.getApplication());
        cache.insertHistory(1, "dress");
        cache.insertHistory(2, "stall 12");
        cache.insertHistory(1, "coat");

        assertEquals(Arrays.asList("coat", "dress"), cache.queryHistory(1));

        cache.deleteById(cache.queryIdByTypeAndText(1, "coat"));
        assertEquals(Arrays.asList("dress"), cache.queryHistory(1));

        cache.deleteByType(1);
        // Once a type is cleared, queryHistory returns null rather than an empty list, while the
        // type 2 history stays as it was.
        assertNull(cache.queryHistory(1));
        assertEquals(Arrays.asList("stall 12"), cache.queryHistory(2));
    }
}
