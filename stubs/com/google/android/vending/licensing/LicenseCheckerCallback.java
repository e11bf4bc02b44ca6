// Stand-in for Google Play's licensing client, which no registry here serves: only the callback
// methods that LicenceCallback implements.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
