package com.ansca.corona;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CmGameApplicationTest {
    @Test
    public void hostCreatesTheApplicationFromTheManifest() {
        // onCreate has loaded megjb, or the host could not have created the app.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmGameApplication);
    }
}
