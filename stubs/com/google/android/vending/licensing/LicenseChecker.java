// Stand-in for Google Play's licence checker, which no registry here serves. There is no licence
// server to ask, so every check is refused.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	/**
	 * Takes only a context here. The library's constructor also needs a policy and a public key.
	 */
	public LicenseChecker(Context context) {
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		// The reason code is only logged by the caller.
		callback.dontAllow(0);
	}
}
