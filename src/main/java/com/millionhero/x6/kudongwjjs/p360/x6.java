/*
 * Starts the Cocos2d-x activity with the engine paused, then calls Kudong360Sdk.initSdk;
 * resumeGame lets the engine run again.
 */
package com.millionhero.x6.kudongwjjs.p360;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

import sdk.Kudong360Sdk;

public class x6 extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.onPause();
		Kudong360Sdk.initSdk();
	}

	public void resumeGame() {
		Cocos2dxHelper.onResume();
	}
}
