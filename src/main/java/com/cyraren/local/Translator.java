/*
 * Translates display strings through a table read once from the local.dat asset. The single
 * instance is built when the class loads, reaching the assets through getCurrentActivity, which
 * reads ActivityThread by reflection. If no unpaused activity exists or reading fails, init stays
 * false and getLocalString returns its input unchanged. Lookups try an exact match on the trimmed
 * text first, then each wildcard pattern in file order, and strip square brackets from any
 * translation found.
 */
package com.cyraren.local;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Translator {

	/**
	 * Built at class load, so the table is read only if an activity is already running at that
	 * moment.
	 */
	private static Translator instance = new Translator();

	private Map<String, String> localMap = new HashMap<String, String>();
	private List<Complex> complexTexts = new ArrayList<Complex>();

	private static final String wildCard = "%s";

	/**
	 * Set only after the whole asset has been read, so a failure midway leaves it false and the
	 * partial table is ignored.
	 */
	private boolean init = false;

	// Reads "original|translation" lines from the local.dat asset; keys containing
	// the wildcard are kept as prefix/suffix patterns.
	private Translator() {
		Context context = getCurrentActivity();
		if (context != null) {
			AssetManager assets = context.getAssets();
			try (InputStream is = assets.open("local.dat")) {
				InputStreamReader inputreader = new InputStreamReader(is);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;

				while ((line = buffreader.readLine()) != null) {
					// A line without "|" is skipped.
					String[] pair = line.split("\\|");
					if (pair.length < 2) {
						continue;
					}
					String key = pair[0].trim();
					if (key.contains(wildCard)) {
						// The -1 limit keeps a trailing empty suffix, so "Level %s" gives prefix
						// "Level " and suffix "", and ffix[1] exists.
						String[] ffix = key.split(wildCard, -1);
						Complex c = new Complex();
						c.prefix = ffix[0];
						c.suffix = ffix[1];
						c.replace = pair[1].trim();
						complexTexts.add(c);
						Log.v("Tag-setText", key + ": " + c.replace);
					} else {
						String value = pair[1].trim();
						Log.v("Tag-setText", key + ": " + value);
						// A repeated key keeps the last translation in the file.
						localMap.put(key, value);
					}
				}
				init = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static String getLocalString(String text) {

		String result = text;

		if (!TextUtils.isEmpty(result) && instance != null && instance.init) {

			// The trimmed text is looked up against the trimmed keys, and on a hit the result is
			// the translation alone, so the input's surrounding whitespace is lost.
			if (instance.localMap.containsKey(result.trim())) {
				result = instance.localMap.get(result.trim());
				Log.v("Tag-setText", "find matched text: " + result);
				result = result.replace("[", "").replace("]", "");
			} else {
				for (Complex c : instance.complexTexts) {
					// The length check stops an overlapping prefix and suffix from matching: with
					// prefix "ab" and suffix "ba", "aba" has length 3 < 4 and is rejected. The
					// first matching pattern in file order wins.
					if (result.trim().startsWith(c.prefix)
							&& result.trim().endsWith(c.suffix)
							&& result.trim().length() >= c.prefix.length()
									+ c.suffix.length()) {
						// Only the ends are removed. With pattern "Level %s" and replacement
						// "Nivel %s", "Level 3" becomes "3", then "Nivel 3".
						result = result.trim();
						result = result.substring(c.prefix.length(), result.length()
								- c.suffix.length());
						result = c.replace.replace(wildCard, result);
						Log.v("Tag-setText", "find matched text: " + result);
						result = result.replace("[", "").replace("]", "");
						return result;
					}
				}
				Log.v("Tag-setText", "can not find matched text: " + text);
			}
		}

		return result;
	}

	private class Complex {
		public String prefix = "";
		public String suffix = "";
		public String replace = "";
	}

	// Finds the first non-paused activity through the hidden ActivityThread internals.
	public static Activity getCurrentActivity() {
		// A missing class, method or field, or a failed cast, lands in the catch and gives null,
		// as does a map with only paused records.
		try {
			Class<?> activityThreadClass = Class
					.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod(
					"currentActivityThread").invoke(null);
			Field activitiesField = activityThreadClass
					.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			Map<?, ?> activities = (Map<?, ?>) activitiesField
					.get(activityThread);
			for (Object activityRecord : activities.values()) {
				Class<?> activityRecordClass = activityRecord.getClass();
				Field pausedField = activityRecordClass
						.getDeclaredField("paused");
				pausedField.setAccessible(true);
				// Map iteration order decides which unpaused activity is returned when several
				// exist.
				if (!pausedField.getBoolean(activityRecord)) {
					Field activityField = activityRecordClass
							.getDeclaredField("activity");
					activityField.setAccessible(true);
					return (Activity) activityField
							.get(activityRecord);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
