/*
 * Starts Robolectric with the manifest's own application class and checks the side effects of its
 * onCreate, which Robolectric runs before the test method.
 */
package com.garvenex.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvenex.config.AppContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    // The manifest's application runs onCreate to the end: context kept, app folders made.
    @Test
    public void onCreateRunsToTheEnd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getContext());
        // The Excel folder exists only if onCreate got that far without failing.
        assertTrue(new File(AppContants.EXCEL_DIR).isDirectory());
    }
}
