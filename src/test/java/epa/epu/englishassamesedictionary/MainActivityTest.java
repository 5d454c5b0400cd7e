package epa.epu.englishassamesedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstStartCopiesTheDatabaseAndShowsTheCard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Database success", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getDatabasePath("EnglishAssameseDb1.db").exists());
        assertEquals("Do you know?", ((TextView) activity.linearLayout.getChildAt(0)).getText().toString());
    }
}
