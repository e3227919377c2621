/*
 * Builds a language-and-country URL for the splash screen and holds the feed URL that both parsers
 * set before fetching each page.
 */
package com.ixtavex.nevadaslotmachinehd.content;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixtavex.nevadaslotmachinehd.SplashScreenActivity;

import java.util.Locale;

public class HttpContent {
	
	

	/**
	 * Each parser's parseallvalues fetches whatever this holds, so it changes page by page.
	 */
	public static String faceBookUrl;
	
	/**
	 * The result is SplashScreenActivity.DSS_Prefix plus LANGUAGE-COUNTRY/ in upper case, with
	 * blanks becoming ZZ, so locale en_US gives the prefix followed by "EN-US/".
	 */
	public static String getSplashScreenWvUrl(String dssPrefix, String sUpgradeArg) {
		
		String emlanguage = Locale.getDefault().getLanguage();
		String emcountry = Locale.getDefault().getCountry();
		TelephonyManager tm = getSystemService(Context.TELEPHONY_SERVICE); 
		if(tm != null){
			emcountry = tm.getSimCountryIso();
		}
		if(emcountry == null || emcountry.equals(""))
			emcountry = "ZZ";
		if(emlanguage == null||emlanguage.equals(""))
			emlanguage = "ZZ";
		emcountry = emcountry.toUpperCase();
		emlanguage = emlanguage.toUpperCase();

		return SplashScreenActivity.DSS_Prefix+emlanguage+"-"+emcountry+"/";
	}

	// No context is available here, so no telephony service is ever returned.
	private static TelephonyManager getSystemService(String telephonyService) {
		return null;
	}

	
}
