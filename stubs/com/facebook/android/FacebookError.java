// Stand-in for the Facebook Android SDK's FacebookError: a Facebook service error, never raised here.
package com.facebook.android;

public class FacebookError extends Error {

	public FacebookError(String message) {
		super(message);
	}
}
