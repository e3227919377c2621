/*
 * Gathers score posts from the page feed on a background thread, with no date cut-off, but only
 * once a LastDate row exists in the database. It fetches the user's id, then the first feed page
 * plus at most three next links, stopping early when a page has no next link or fails. Each post
 * whose message starts with the wall-message prefix becomes one FacebookValuesStore holding its
 * digits as a number. onPreExecute shows a progress dialog. onPostExecute passes the list to the
 * listener, dismisses the dialog, and shows a toast if a page lacked data.
 */
package com.ixtavex.nevadaslotmachinehd.parser;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtavex.nevadaslotmachinehd.NevadaSlotsActivity;
import com.ixtavex.nevadaslotmachinehd.content.HttpContent;
import com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj.FacebookValueArrayList;
import com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj.FacebookValuesStore;
import com.ixtavex.nevadaslotmachinehd.db.DbHelper;
import com.ixtavex.nevadaslotmachinehd.model.OnNotifyUpdateWorldwide;
import com.ixtavex.nevadaslotmachinehd.model.StaticData;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorldWideScoreParser extends AsyncTask<Void, Void, Void> {

	private static final String KEY = "facebook-credentials";
	private static final String TOKEN = "access_token";
	String jsonString;
	ProgressDialog dialog;
	Context context;
	/**
	 * Next feed page link; the literal "Next" ends parseData's loop.
	 */
	String url = "";
	FacebookValuesStore facebookValuesStore;
	FacebookValueArrayList facebookValueArrayList = new FacebookValueArrayList();
	OnNotifyUpdateWorldwide onNotifyUpdateWorldwide;
	private boolean iserror = false;
	DbHelper db;

	public WorldWideScoreParser(Context c) {
		this.context = c;
	}

	protected Void doInBackground(Void... params) {
		
		// Sets StaticData.userid before the feed is read.
		parseID();
		parseData();
		return null;
	}

	/**
	 * Runs on the UI thread. A missing listener makes the call throw, and the error is printed
	 * while the dialog is still dismissed.
	 */
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			onNotifyUpdateWorldwide
					.onNotifyUpdateWorldwide(facebookValueArrayList
							.getValuesStores());
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
		// Set by parseallvalues when any page response has no data array.
		if (iserror) {
			Toast.makeText(this.context,
					"Wrong access token.Please try again", Toast.LENGTH_SHORT)
					.show();
		}

	}

	protected void onPreExecute() {
		super.onPreExecute();
		dialog = ProgressDialog.show(this.context, "", "Loading....");

	}

	public void setOnNotifyUpdateWorldwide(OnNotifyUpdateWorldwide onNotifyUpdateWorldwide)
	{
		this.onNotifyUpdateWorldwide = onNotifyUpdateWorldwide;
	}


	public void parseData() {

		String storedDate = checkDatabase();
		StaticData.LastdatefromDB=storedDate;
		// With no stored LastDate, nothing is fetched and the listener receives an empty list.
		if (!"".equals(storedDate)) {
			SharedPreferences sharedPreferences = this.context
					.getSharedPreferences(KEY, Context.MODE_PRIVATE);
			HttpContent.faceBookUrl = "https://graph.facebook.com/"
					+ NevadaSlotsActivity.Fb_Page_id + "/feed?access_token="
					+ sharedPreferences.getString(TOKEN, null);
			System.out.println("Feed access token++++++++==========  "
					+ StaticData.accesstoken);
			parseallvalues();
			// Caps the walk at three next links after the first page, so a ten-page feed yields
			// pages one to four.
			for (int i = 0; i < 3; i++) {
				if (!url.equals("Next")) {
					HttpContent.faceBookUrl = url;
					parseallvalues();
				} else
					break;
			}
		}
	}
	/**
	 * Stores the id from /me in StaticData.userid; failures are printed and leave it unchanged.
	 */
	private void parseID() {
        JSONParser jsonParser = new JSONParser();                
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        String IDurl = "https://graph.facebook.com/me?access_token=" + sharedPreferences.getString(TOKEN, null); 
        System.out.println("ID access token  "+IDurl);
            String jsonString = jsonParser.getJSONFromUrl(IDurl);
            System.out.println("response : " +jsonString);
            try {
                
                 JSONObject reader = new JSONObject(jsonString);
                 StaticData.userid = reader.getString("id");
                 System.out.println("ID  "+StaticData.userid);
                 
            } catch (Exception  e) {
                 e.printStackTrace();
            }
    }
	
	/**
	 * Reads every post on the page whatever its date, adding each score post to
	 * facebookValueArrayList.
	 */
	private void parseallvalues() {
		JSONParser jsonParser = new JSONParser();
		// Stays the sentinel that ends parseData's loop unless this page gives a next link.
		url = "Next";

		try {
			jsonString = jsonParser.getJSONFromUrl(HttpContent.faceBookUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("response : " + jsonString);
		try {
			JSONObject obj = new JSONObject(jsonString);
			if (obj.has("data")) {
				JSONArray jsonArray = obj.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					facebookValuesStore = new FacebookValuesStore();
					JSONObject nested = jsonArray.getJSONObject(i);
					JSONObject fromobj = nested.getJSONObject("from");

						// Filled for every post, but added to the list only for score posts whose
						// digits parse.
						facebookValuesStore.setId(fromobj.getLong("id"));
						facebookValuesStore.setName(fromobj.getString("name"));
						if (nested.has("message")) {
							String strmessage = nested.getString("message");

							if (strmessage
									.startsWith(NevadaSlotsActivity.FB_Wall_Message)) {
								String value = "";
								// Every digit in the message is kept, prefix included, so "Score
								// 1,250 pts" gives 1250. No digits, or a value past
								// Integer.MAX_VALUE, skips this post.
								for (int j = 0; j < strmessage.length(); j++) {
									if (Character.isDigit(strmessage.charAt(j))) {
										value = value + strmessage.charAt(j);
									}
								}
								// Ends as the updated_time of the last matching post.
								String date = nested.getString("updated_time");
								StaticData.Lastdate= date;
								try {
									facebookValuesStore.setMessage(Integer.parseInt(value.trim()));
								} catch (NumberFormatException e) {
									// A message with no digits, or with digits past
									// Integer.MAX_VALUE, skips the post but has already updated
									// Lastdate.
									continue;
								}
								facebookValueArrayList.addValuesStore(facebookValuesStore);
								System.out.println("==arraylist size=="+ facebookValueArrayList.getValuesStores().size());

							}

						}

					}


				// A page with data but no paging object throws here, and the catch leaves url at
				// "Next".
				JSONObject pagingobj = obj.getJSONObject("paging");
				if (pagingobj.has("next")) {
					url = pagingobj.getString("next");
				}

				else {
					url = "Next";

				}
			} else {
				iserror = true;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first row's LastDate, or "" when the table is empty, and closes the cursor and
	 * database first.
	 */
	private String checkDatabase() {

		db = new DbHelper(context);
		db.openDataBase();
		Cursor myCursor = lastDateTime();

		myCursor.moveToFirst();
		int rowCount = myCursor.getCount();
		String strDate = "";
		for (int i = 0; i < rowCount; i++) {
			strDate = myCursor.getString(myCursor.getColumnIndex("LastDate"));
		}
		myCursor.close();
		db.close();

		return strDate;
	}

	/**
	 * Needs db already opened by checkDatabase, which also closes the returned cursor.
	 */
	public Cursor lastDateTime() {

		String qry = "SELECT LastDate FROM LastDateTime";
		return db.MyDB().rawQuery(qry, null);
	}
}
