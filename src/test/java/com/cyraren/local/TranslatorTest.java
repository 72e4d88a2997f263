/*
 * Checks Translator inside a Robolectric activity, which is set up fresh before each test and then
 * drives both the local.dat translations and the current-activity tracking checked here.
 */
package com.cyraren.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

	private ActivityController<Activity> controller;

	// Translator reads local.dat when it loads, through the activity running then.
	@Before
	public void startActivity() {
		controller = Robolectric.buildActivity(Activity.class).setup();
	}

	@Test
	public void translatesByLocalDat() {
		// The padded " Play " still finds its entry.
		assertEquals("Jugar", Translator.getLocalString(" Play "));
		assertEquals("Fin del juego", Translator.getLocalString("Game Over"));
		assertEquals("Nivel 3", Translator.getLocalString("Level 3"));
		// A text with no entry comes back unchanged, spaces included, and empty and null inputs
		// pass straight through.
		assertEquals(" Quit ", Translator.getLocalString(" Quit "));
		assertEquals("", Translator.getLocalString(""));
		assertNull(Translator.getLocalString(null));
	}

	@Test
	public void currentActivityIsTheRunningOne() {
		assertSame(controller.get(), Translator.getCurrentActivity());
		// Once destroyed, the activity is no longer reported as current.
		controller.destroy();
		assertNull(Translator.getCurrentActivity());
	}
}
