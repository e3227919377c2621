/*
 * The launcher reads a URL prefix into a static field and loads the splash web page only when
 * online. After 3000 ms it starts NevadaSlotsActivity and finishes itself, so back does not return
 * to the splash.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.ixtavex.nevadaslotmachinehd.content.HttpContent;
import com.ixtavex.nevadaslotmachinehd.model.StaticData;

/**
 * The launcher: shows the splash page when online, then starts the game after 3 s.
 */
public class SplashScreenActivity extends Activity {

	/**
	 * Set in onCreate and null until then.
	 */
	public static String DSS_Prefix;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DSS_Prefix = getString(R.string.DSS_Prefix);
		setContentView(R.layout.splash);
		if (StaticData.isOnline(this)) {
			((WebView) findViewById(R.id.splashwebview)).loadUrl(HttpContent.getSplashScreenWvUrl(DSS_Prefix, ""));
		}
		// The game starts after the delay whether or not the page has loaded.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashScreenActivity.this, NevadaSlotsActivity.class));
				finish();
			}
		}, 3000);
	}
}
