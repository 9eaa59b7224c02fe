// Stand-in for the Mogoo platform SDK.
package com.mogoo.appserver;

import android.app.Activity;

import com.mogoo.common.PaymentTO;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;

public abstract class MGBaseAbstract {
	public static MGBaseAbstract getInstance(Class<? extends MGBaseAbstract> type, Activity activity,
			String appId, String appKey) throws Exception {
		return type.getDeclaredConstructor().newInstance();
	}

	public abstract void mgInit(Activity activity, boolean debug, MGCallbackListener listener);

	public abstract void mgLogin(Activity activity, DialogListener listener);

	public abstract void mgSwitchAccount(Activity activity, DialogListener listener);

	public abstract void mgLogout(Activity activity, ServiceListener listener);

	public abstract void mgPayment(Activity activity, PaymentTO payment, PaymentListener listener);

	public abstract void mgSendCpSid(Activity activity, String uid, String sid);
}
