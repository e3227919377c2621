/*
 * Shows the static help layout and holds no state.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to play.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
