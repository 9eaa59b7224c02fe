// Stand-in for the Mogoo platform SDK.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface ServiceListener {
	void onMogooError(MogooError error);

	void onError(Error error);

	void onComplete(Bundle values);
}
