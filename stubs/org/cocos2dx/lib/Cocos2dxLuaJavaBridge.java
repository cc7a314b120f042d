package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x Lua-Java bridge: there is no Lua VM here, so it logs, under the tag
 * "Lua", each value that would reach Lua.
 */
public class Cocos2dxLuaJavaBridge {
	/**
	 * Returns nothing here, whereas the real bridge's calls are native and return an int.
	 */
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Lua", "function " + luaFunctionId + " <- " + value);
	}

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Lua", luaFunctionName + " <- " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		Log.i("Lua", "release " + luaFunctionId);
	}
}
