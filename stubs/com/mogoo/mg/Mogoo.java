// Stand-in for the Mogoo platform SDK.
package com.mogoo.mg;

import android.app.Activity;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.appserver.MGCallbackListener;
import com.mogoo.common.PaymentTO;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;

public class Mogoo extends MGBaseAbstract {
	public static DialogListener dialogListener;
	public static ServiceListener serviceListener;
	public static PaymentTO payment;
	public static PaymentListener paymentListener;
	public static String cpUid, cpSid;

	@Override
	public void mgInit(Activity activity, boolean debug, MGCallbackListener listener) {
		listener.callback(200, "");
	}

	@Override
	public void mgLogin(Activity activity, DialogListener listener) {
		dialogListener = listener;
	}

	@Override
	public void mgSwitchAccount(Activity activity, DialogListener listener) {
		dialogListener = listener;
	}

	@Override
	public void mgLogout(Activity activity, ServiceListener listener) {
		serviceListener = listener;
	}

	@Override
	public void mgPayment(Activity activity, PaymentTO payment, PaymentListener listener) {
		Mogoo.payment = payment;
		paymentListener = listener;
		listener.onError(new Error("unpaid"));
	}

	@Override
	public void mgSendCpSid(Activity activity, String uid, String sid) {
		cpUid = uid;
		cpSid = sid;
	}
}
