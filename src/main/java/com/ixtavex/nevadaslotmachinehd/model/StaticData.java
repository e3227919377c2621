/*
 * Keeps session and date state in static fields that the parsers read and write across tasks. It
 * also offers helpers to check network access and to order timestamps that carry a numeric zone
 * offset.
 */
package com.ixtavex.nevadaslotmachinehd.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StaticData {

	public static String accesstoken;
	public static String userid;
	/**
	 * Starts empty; the parsers set it to each accepted score post's updated_time, so it ends with
	 * the last one read.
	 */
	public static String Lastdate="";
	/**
	 * Copy of the LastDate read from the database at the start of each parse; it is empty when the
	 * table has no rows.
	 */
	public static String LastdatefromDB;
	
	/**
	 * Returns true only when Wi-Fi or mobile data is both available and connected; any other
	 * network type counts as offline.
	 */
	public static boolean isOnline(Context c) {

	    ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

	    NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if(netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
	        return true;
	    }

	    netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    if(netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
	        return true;
	    }

	    return false;
	}
	
	
	/**
	 * Parses both strings with yyyy-MM-dd'T'HH:mm:ssZ and returns 1, -1 or 0 for after, before or
	 * equal. It returns -99 when either fails to parse, so "2012-09-01T00:00:00+0000" against
	 * "2012-08-31T12:37:04+0000" gives 1.
	 */
	public static int compareDate(String firstDate,String secondDate){
		
		 int returnValue=-99;
	           try { 
	              SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"); 
	              Date firstDates = sdf.parse(firstDate); 
	              Date secondDates = sdf.parse(secondDate); 
	              System.out.println(sdf.format(firstDates)); 
	              System.out.println(sdf.format(secondDates));
	              
	              if(firstDates.compareTo(secondDates)>0) { 
	                 System.out.println("firstDate is after secondDate");
	                 returnValue = 1;
	              } else if(firstDates.compareTo(secondDates)<0) { 
	                 System.out.println("firstDate is before secondDate"); 
	                 returnValue = -1;
	              } else if(firstDates.compareTo(secondDates)==0) { 
	                 System.out.println("firstDate is equal to secondDate"); 
	                 returnValue = 0;
	              } 
	           } catch (ParseException ex) { 
	                   ex.printStackTrace(); 
	                   
	                } 
	           return returnValue; 
	}
	 
}
