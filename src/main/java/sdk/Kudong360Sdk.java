/*
 * Connects the Lua game layer to the Mogoo account and payment SDK. initSdk creates the shared
 * sSdk on the UI thread and calls resumeGame once init reports 200. init then stores the Lua
 * handler that callLua uses. login, logout, closePlatform and pay post SDK calls to the UI thread
 * and send the outcome to Lua as comma-joined strings on the GL thread. A completed login or
 * account switch sets sUid and sUserName, which pay and sendCpSid read, so login should come
 * before them.
 */
package sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.millionhero.x6.kudongwjjs.p360.x6;
import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.appserver.MGCallbackListener;
import com.mogoo.common.PaymentTO;
import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;
import com.mogoo.mg.Mogoo;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 360SDK辅助类
 * 
 */
public class Kudong360Sdk {
	private static final String TAG = "KudongSdk";
	/**
	 * Lua function handle passed to callLuaFunctionWithString; it stays 0 until init succeeds, so
	 * any earlier result is sent to handler 0.
	 */
	private static int sCallback = 0;
	private static MGBaseAbstract sSdk;
	private static String appId = "YOUR_APP_ID";
	private static String appKey = "YOUR_APP_KEY";
	/**
	 * Set together with sUserName only when a login or account switch completes with a non-null
	 * mid; before that both are null and are passed on as null.
	 */
	private static String sUid = null;
	private static String sUserName = null;

	public static void initSdk() {
		// The Cocos2dx context must be an Activity, otherwise this cast throws.
		final Activity activity = (Activity) Cocos2dxHelper.getContext();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// If creation or mgInit throws, the exception is only printed and sSdk may
					// stay null, so init keeps returning 0 and the other calls do nothing.
					sSdk = MGBaseAbstract.getInstance(Mogoo.class, activity,
							appId, appKey);
					sSdk.mgInit(activity, true, new MGCallbackListener() {
						@Override
						public void callback(int flag, String data) {
							// Any other flag is ignored, so the game is not resumed and Lua is not
							// told.
							if (flag == 200) {// 返回值200，表明sdk初始化已成功
								x6 app = (x6) Cocos2dxHelper
										.getContext();
								app.resumeGame();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns 1 and stores the handler only after the UI-thread task posted by initSdk has created
	 * sSdk. A 0 means nothing was stored, so the caller must retry later.
	 */
	public static int init(int handler) {
		if (sSdk == null) {
			return 0;
		}
		sCallback = handler;
		return 1;
	}

	public static void login() {
		if (sSdk != null) {
			final Activity activity = (Activity) Cocos2dxHelper.getContext();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						sSdk.mgLogin(activity, new DialogListener() {

							@Override
							public void onMogooError(MogooError error) {
								// A null error sends nothing to Lua.
								if (error != null) {
									Log.e(TAG, error.getMErrorMessage());
									callLua("login_inter_error,"
											+ error.getMErrorMessage());
								}
							}

							@Override
							public void onError(DialogError error) {
								callLua("login_error," + error.getMessage());
							}

							@Override
							public void onComplete(Bundle values) {
								// On success Lua receives, for example,
								// "login_success,123,bob,tok"; a missing name or token appears as
								// the text "null".
								String mid = values
										.getString("mg_prefix_mid");
								String token = values
										.getString("mg_prefix_token");
								String name = values
										.getString("mg_prefix_username");
								// Without a mid, Lua gets no message at all for this completion.
								if (mid != null) {
									sUid = mid;
									sUserName = name;
									callLua("login_success," + mid + "," + name
											+ "," + token);
								}
							}

							@Override
							public void onCannel() {
								callLua("login_cancel");
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		}

	}

	public static void logout() {
		if (sSdk != null) {
			final Activity activity = (Activity) Cocos2dxHelper.getContext();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// Logout is done as an account switch, and its completion reuses the
						// login_success message so Lua treats it as a fresh login.
						sSdk.mgSwitchAccount(activity, new DialogListener() {
							@Override
							public void onCannel() {
								callLua("logout_cancel");
							}

							@Override
							public void onMogooError(MogooError error) {
								callLua("logout_inter_error," + error.getMessage());
							}

							@Override
							public void onError(DialogError error) {
								callLua("logout_error," + error.getMessage());
							}

							@Override
							public void onComplete(Bundle values) {
								String mid = values
										.getString("mg_prefix_mid");
								String token = values
										.getString("mg_prefix_token");
								String name = values
										.getString("mg_prefix_username");

								if (mid != null) {
									sUid = mid;
									sUserName = name;
									callLua("login_success" + "," + mid + "," + name
											+ "," + token);// 注销到登录状态直接自动登录
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Ends the SDK session; completion sends nothing to Lua and does not clear sUid or sUserName.
	 */
	public static void closePlatform() {
		if (sSdk != null) {
			final Activity activity = (Activity) Cocos2dxHelper.getContext();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						sSdk.mgLogout(activity, new ServiceListener() {
							@Override
							public void onMogooError(MogooError error) {
								callLua("logout_inter_error," + error.getMessage());
							}

							@Override
							public void onError(Error error) {
								callLua("logout_error," + error.getMessage());
							}

							@Override
							public void onComplete(Bundle values) {
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	public static void pay(final String sn, final String billTitle,
			final String serverId, final String roleName, final int price,
			int amount) {
		if (sSdk != null) {
			final Activity activity = (Activity) Cocos2dxHelper.getContext();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// The order fields are filled from the stored login state, so paying
						// before a login sends a null uid and usn.
						PaymentTO paytoo = new PaymentTO();
						paytoo.uid = sUid;
						paytoo.usn = sUserName;
						paytoo.gid = appId;
						paytoo.sid = serverId;
						paytoo.eif = sn;
						paytoo.nickname = roleName;
						paytoo.fixedmoney = "1";
						// The int price is sent as text, for example 30 becomes "30".
						paytoo.paymoney = price + "";
						PaymentListener paymentListener = new PaymentListener() {

							@Override
							public void onMogooError(MogooError error) {
								callLua("pay_inter_error," + error.getMessage());
							}

							@Override
							public void onError(Error error) {
								callLua("pay_error," + error.getMessage());
							}

							@Override
							public void onComplete(Bundle values) {
								// Success reaches Lua without any detail from the returned Bundle.
								callLua("pay_success");
							}
						};
						sSdk.mgPayment(activity, paytoo, paymentListener);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		}
	}

	public static void sendCpSid(String sid) {
		if (sSdk != null) {
			Activity activity = (Activity) Cocos2dxHelper.getContext();
			// Unlike the other SDK calls, this runs on the caller's thread instead of being posted
			// to the UI thread.
			sSdk.mgSendCpSid(activity, sUid, sid);
		}
	}

	/**
	 * Posting to the GL thread makes the Lua function run on the thread that owns the Lua state;
	 * the string is captured as final for the Runnable.
	 */
	private static void callLua(final String retStr) {
		x6 cocos2dxActivity = (x6) Cocos2dxHelper
				.getContext();
		cocos2dxActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(sCallback,
						retStr);
			}
		});

	}
}
