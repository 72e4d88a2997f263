package com.cyraren.local;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host creates the app from the manifest, an activity runs, then each
 * ";"-separated text of -Dtexts is printed with its translation.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void translateTexts() {
		// A plain activity stands for the game's own, which the engine provides.
		Robolectric.buildActivity(Activity.class).setup();
		for (String text : System.getProperty("texts", "").split(";")) {
			System.out.println(text + " -> " + Translator.getLocalString(text));
		}
	}
}
