/*
 * Tests Kudong360Sdk under Robolectric against the Mogoo stub, which stores the listeners and
 * values the SDK passes so a test can fire callbacks by hand. Most tests build the x6 activity,
 * register Lua function id 7 through init, call one SDK entry point, then drive the captured
 * listener. They check the strings the Lua bridge stub logged. logs idles the main looper first,
 * so work posted there has run before the log is read; the activity stub's runOnGLThread posts
 * such work.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.millionhero.x6.kudongwjjs.p360.x6;
import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.mg.Mogoo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Kudong360SdkTest {
	/**
	 * The 7 given to init is the Lua function id, which is why every expected bridge line starts
	 * with "7 ".
	 */
	private static void start() {
		Robolectric.buildActivity(x6.class).setup();
		Kudong360Sdk.init(7);
	}

	private static Bundle account(String mid, String name, String token) {
		Bundle values = new Bundle();
		values.putString("mg_prefix_mid", mid);
		values.putString("mg_prefix_username", name);
		values.putString("mg_prefix_token", token);
		return values;
	}

	/**
	 * Leaves a logged-in account with mid 42 and name bob, which the pay and sendCpSid tests
	 * expect to see.
	 */
	private static void login() {
		start();
		Kudong360Sdk.login();
		Mogoo.dialogListener.onComplete(account("42", "bob", "abc"));
	}

	private static List<String> lua() {
		return logs("Cocos2dxLuaJavaBridge");
	}

	private static List<String> logs(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startResumesTheGameOnceTheSdkIsReady() throws Exception {
		// sSdk is static, so it is cleared here so that the first init sees no SDK whatever
		// earlier tests did.
		Field sdk = Kudong360Sdk.class.getDeclaredField("sSdk");
		sdk.setAccessible(true);
		sdk.set(null, null);
		assertEquals(0, Kudong360Sdk.init(7));
		Robolectric.buildActivity(x6.class).setup();
		assertEquals(1, Kudong360Sdk.init(7));
		// onPause comes from x6.onCreate, and onResume follows within setup because the stub's
		// mgInit calls back with 200 at once.
		assertEquals(Arrays.asList("onPause", "onResume"), logs("Cocos2dxHelper"));
	}

	@Test
	public void loginSendsEachAnswerToLua() {
		login();
		// A completion with a null mid sends nothing to Lua, so only the first login appears in
		// the expected list.
		Mogoo.dialogListener.onComplete(account(null, "ann", "def"));
		Mogoo.dialogListener.onCannel();
		Mogoo.dialogListener.onError(new DialogError("timeout"));
		Mogoo.dialogListener.onMogooError(new MogooError("denied"));
		assertEquals(Arrays.asList("7 login_success,42,bob,abc", "7 login_cancel", "7 login_error,timeout",
				"7 login_inter_error,denied"), lua());
	}

	@Test
	public void logoutSwitchesTheAccount() {
		start();
		Kudong360Sdk.logout();
		// Like login, logout leaves a dialog listener, so a completion reports login_success while
		// a cancel reports logout_cancel.
		Mogoo.dialogListener.onComplete(account("43", "ann", "def"));
		Mogoo.dialogListener.onCannel();
		assertEquals(Arrays.asList("7 login_success,43,ann,def", "7 logout_cancel"), lua());
	}

	@Test
	public void closePlatformReportsOnlyErrors() {
		start();
		Kudong360Sdk.closePlatform();
		// Only the error reaches Lua, with its message appended as "logout_error,offline".
		Mogoo.serviceListener.onComplete(new Bundle());
		Mogoo.serviceListener.onError(new Error("offline"));
		assertEquals(Arrays.asList("7 logout_error,offline"), lua());
	}

	@Test
	public void payCarriesTheLoginAndAnswersUnpaid() {
		login();
		Kudong360Sdk.pay("sn1", "Gems", "s3", "hero", 6, 1);
		// For pay("sn1","Gems","s3","hero",6,1), uid and usn come from the login and gid is the
		// app id. eif is sn1, sid is s3 and nickname is hero, and the amounts arrive as strings, 1
		// in fixedmoney and 6 in paymoney.
		assertEquals(Arrays.asList("42", "bob", "YOUR_APP_ID", "s3", "sn1", "hero", "1", "6"),
				Arrays.asList(Mogoo.payment.uid, Mogoo.payment.usn, Mogoo.payment.gid, Mogoo.payment.sid,
						Mogoo.payment.eif, Mogoo.payment.nickname, Mogoo.payment.fixedmoney, Mogoo.payment.paymoney));
		Mogoo.paymentListener.onComplete(new Bundle());
		// The stub's mgPayment fails with "unpaid" at once, so pay_error comes before the later
		// pay_success.
		assertEquals(Arrays.asList("7 login_success,42,bob,abc", "7 pay_error,unpaid", "7 pay_success"), lua());
	}

	@Test
	public void sendCpSidSendsTheLoginUid() {
		login();
		Kudong360Sdk.sendCpSid("s3");
		// The uid passed on is the login's mid, 42.
		assertEquals(Arrays.asList("42", "s3"), Arrays.asList(Mogoo.cpUid, Mogoo.cpSid));
	}
}
