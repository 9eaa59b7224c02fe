// Stand-in for the Cocos2d-x engine's activity.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.sContext = this;
	}

	public void runOnGLThread(Runnable runnable) {
		// Main looper here, not Cocos2d-x's GL thread.
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
