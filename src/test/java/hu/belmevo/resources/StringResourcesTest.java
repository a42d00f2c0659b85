/*
 * Compares the numeric ids kept in AppResources.StringResources with the generated R.string ids,
 * using Robolectric's packaged resources. The first test checks three ids by the text they resolve
 * to. The second walks every public field by reflection, so a newly added id is checked without
 * editing the test.
 */
package hu.belmevo.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

/**
 * The string ids that StringResources holds as numbers must name the same strings in the packaged
 * resources (res/values/public.xml pins them).
 */
@RunWith(RobolectricTestRunner.class)
public class StringResourcesTest {

    @Test
    public void upgradeDialogIdsGiveTheUpgradeTexts() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(res.getString(R.string.upgrade_available),
                res.getString(AppResources.StringResources.upgrade_available));
        assertEquals(res.getString(R.string.upgrade_now),
                res.getString(AppResources.StringResources.upgrade_now));
        assertEquals(res.getString(R.string.remind_me_later),
                res.getString(AppResources.StringResources.remind_me_later));
    }

    @Test
    public void everyFixedIdNamesItsOwnString() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getFields yields only public fields, inherited ones included. Each is read with
        // getInt(null), so every public field must be a static int, or the read throws and the
        // test fails.
        for (Field field : AppResources.StringResources.class.getFields()) {
            int id = field.getInt(null);
            // The field name is the message of all three checks, so a failure names the id at
            // fault: its resource type, its entry name, and equality with the R.string field of
            // the same name.
            assertEquals(field.getName(), "string", res.getResourceTypeName(id));
            assertEquals(field.getName(), res.getResourceEntryName(id));
            assertEquals(field.getName(), R.string.class.getField(field.getName()).getInt(null), id);
        }
    }
}
