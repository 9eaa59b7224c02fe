// Stand-in for the Cocos2d-x engine's helper.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

public class Cocos2dxHelper {
	static Context sContext;

	public static Context getContext() {
		return sContext;
	}

	/**
	 * Only logs, unlike the engine's version.
	 */
	public static void onPause() {
		Log.d("Cocos2dxHelper", "onPause");
	}

	public static void onResume() {
		Log.d("Cocos2dxHelper", "onResume");
	}
}
