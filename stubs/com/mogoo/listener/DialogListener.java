// Stand-in for the Mogoo platform SDK.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;

public interface DialogListener {
	void onMogooError(MogooError error);

	void onError(DialogError error);

	void onComplete(Bundle values);

	void onCannel();
}
