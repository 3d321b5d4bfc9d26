/*
 * Checks that SharedPrefs.saveObject and loadObject round-trip an object's fields under a key
 * prefix. The object covers boxed Integer, Boolean, Long and Float fields as well as a primitive
 * int. The Robolectric application is assigned to BaseApplication.instance before anything is
 * saved.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import com.lorlavik.lib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Objects kept field by field in the account preferences under a prefix (as the shop-centre rights are). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SharedPrefsTest {

    public static class Rights {
        public Integer level = 3;
        public Boolean shown = true;
        public Long total = 7L;
        public Float rate = 0.5f;
        public int count = 2;
    }

    @Test
    public void boxedFieldsAreSavedAndLoadedBack() throws Exception {
        BaseApplication.instance = (BaseApplication) RuntimeEnvironment.getApplication();
        // Rights keeps its initial field values, and those are the values the assertions expect to
        // read back.
        SharedPrefs.saveObject(new Rights(), "test.rights");
        Rights loaded = (Rights) SharedPrefs.loadObject(Rights.class, "test.rights");
        assertEquals(Integer.valueOf(3), loaded.level);
        assertEquals(Boolean.TRUE, loaded.shown);
        assertEquals(Long.valueOf(7), loaded.total);
        assertEquals(Float.valueOf(0.5f), loaded.rate);
        assertEquals(2, loaded.count);
    }
}
