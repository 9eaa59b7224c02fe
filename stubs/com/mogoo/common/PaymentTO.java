// Stand-in for the Mogoo platform SDK.
package com.mogoo.common;

public class PaymentTO {
	public String uid, usn, gid, sid, eif, nickname, fixedmoney, paymoney;
}
