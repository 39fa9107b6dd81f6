/*
 * Boots the app under Robolectric and checks, in a single test, what its Application sets up at
 * start. The singleton accessor must return the running instance, and the default locale's
 * language must be "id". Realm's default instance must open, and the monospace typeface must have
 * been loaded from the app's font file.
 */
package com.minofen.investasik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void applicationBootsWithItsServices() {
        InviseeApplication app = (InviseeApplication) RuntimeEnvironment.getApplication();

        assertSame(app, InviseeApplication.getInstance());
        assertEquals("id", Locale.getDefault().getLanguage());
        assertNotNull(Realm.getDefaultInstance());
        // This reads the shadow's font description, so the check covers the path the typeface was
        // loaded from rather than any drawn glyphs.
        assertTrue(shadowOf(Typeface.MONOSPACE).getFontDescription().getFamilyName().endsWith("fonts/HelveticaNeueLts.otf"));
    }
}
