// Stand-in for the Xtify push SDK's XtifySDK: registers for no push messages, only logs.
package com.xtify.sdk.api;

import android.content.Context;
import android.util.Log;

public class XtifySDK {

	public static void start(Context context, String appKey, String senderId) {
		Log.i("XtifySDK", "start " + appKey + " " + senderId);
	}
}
