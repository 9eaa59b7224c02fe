// Stand-in for the Mogoo platform SDK.
package com.mogoo.error;

public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
