package com.cyraren.local;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A class of its own, so that Translator first loads here, in a JVM where no activity runs.
@RunWith(RobolectricTestRunner.class)
public class TranslatorWithoutActivityTest {

	@Test
	public void textsPassThroughWhenNoActivityRanAtLoad() {
		assertEquals("Play", Translator.getLocalString("Play"));
	}
}
