/*
 * The launcher class is read from the package manager rather than named, so the run starts
 * whatever the manifest launches. Each line's first word names a class in org.cocos2dx.lua and a
 * method, and the remaining words are converted to that method's parameter types.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The example, playing the Lua side: launches the app as Android does, then makes the calls in the
 * file named by -Dcalls, one a line ("Class.method arg ..."), and prints what each returns.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaSide {
	@Test
	public void run() throws Exception {
		// Sends the stubs' log lines to standard output, so what reaches Lua or WeChat prints
		// between the results.
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "lua-calls.txt")))) {
			String[] words = line.trim().split("\\s+");
			String[] name = words[0].split("\\.");
			// Skips lines whose first word lacks exactly one dot, such as a blank line.
			if (name.length != 2)
				continue;
			String result = "no such call";
			for (Method m : Class.forName("org.cocos2dx.lua." + name[0]).getMethods()) {
				// Matches by name, staticness and argument count only. A class that is not found
				// throws and ends the run.
				if (m.getName().equals(name[1]) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == words.length - 1) {
					Object[] args = new Object[words.length - 1];
					for (int i = 0; i < args.length; i++)
						args[i] = toParameter(m.getParameterTypes()[i], words[i + 1]);
					Object value = m.invoke(null, args);
					result = m.getReturnType() == void.class ? "done" : "returns " + value;
				}
			}
			System.out.println("> " + line + " : " + result);
		}
	}

	/**
	 * Any other parameter type gets the word as a String. Boolean.valueOf gives false for anything
	 * but "true" in any case, and "abc" for an int throws.
	 */
	private static Object toParameter(Class<?> type, String word) {
		if (type == int.class)
			return Integer.valueOf(word);
		if (type == float.class)
			return Float.valueOf(word);
		if (type == boolean.class)
			return Boolean.valueOf(word);
		return word;
	}
}
