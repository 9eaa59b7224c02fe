// Stand-in for the Mogoo platform SDK.
package com.mogoo.appserver;

public interface MGCallbackListener {
	void callback(int flag, String data);
}
