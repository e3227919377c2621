/*
 * Loads, on a background thread, the user's id, every page of the friend list and the page feed,
 * page by page. From the feed it keeps only posts newer than the last stored date whose message
 * starts with the wall-message prefix, reducing each to the number formed by its digits. Paging
 * state lives in fields (friendsUrl, url, feedlist) and in the shared HttpContent.faceBookUrl, so
 * doInBackground's steps must run in order. onPreExecute shows a progress dialog. onPostExecute
 * hands the scores and ids to the listener, dismisses the dialog, and shows a toast if a feed page
 * lacked data.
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
import com.ixtavex.nevadaslotmachinehd.model.OnNotifyUpdateFacebook;
import com.ixtavex.nevadaslotmachinehd.model.StaticData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookParser extends AsyncTask<Void, Void, Void> {

	/**
	 * SharedPreferences file and key for the stored access token that every Graph request URL
	 * carries.
	 */
	private static final String KEY = "facebook-credentials";
	private static final String TOKEN = "access_token";
	String jsonString;
	ProgressDialog dialog;
	Context context;
	SharedPreferences sharedPreferences;
	private String friendsUrl;
	/**
	 * Next feed page link set by parseallvalues; the literal "Next" tells parseData to stop.
	 */
	String url = "";
	String urlID = "";
	FacebookValuesStore facebookValuesStore;
	FacebookValueArrayList facebookValueArrayList = new FacebookValueArrayList();
	OnNotifyUpdateFacebook onNotifyUpdateFacebook;
	private boolean iserror = false;
	DbHelper db;
	/**
	 * An empty value means no LastDate row yet, and the fixed 2012 cut-off is used instead.
	 */
	String storedDate;

	public FacebookParser(Context c) {
		this.context = c;
	}

	/**
	 * Holds the user's own id first, then each friend id in page order.
	 */
	ArrayList<String> friendID = new ArrayList<String>();
	/**
	 * parseData's loop runs while its index is below this list's size, and each page with a next
	 * link adds one entry, so the loop keeps going while pages link onward.
	 */
	ArrayList<String> feedlist = new ArrayList<String>();

	protected Void doInBackground(Void... params) {
		feedlist.add("check");
		// Must run before the next line so StaticData.userid is set before it is added to
		// friendID.
		parseID();
		friendID.add(StaticData.userid);
		sharedPreferences = this.context.getSharedPreferences(KEY,
				Context.MODE_PRIVATE);
		// parseNextFriendPage overwrites it with each next-page link.
		friendsUrl = "https://graph.facebook.com/me/friends?access_token="+ sharedPreferences.getString(TOKEN, null);
		parseFriendID();
		parseData();
		return null;
	}

	/**
	 * Runs on the UI thread. If no listener was set, the call throws and the exception is printed,
	 * and the dialog is still dismissed.
	 */
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			onNotifyUpdateFacebook
					.onNotifyUpdateFacebook(
							facebookValueArrayList.getValuesStores(), friendID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
		// Set by parseallvalues when any feed page response has no data array.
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

	public void setOnNotifyUpdateFacebook(
			OnNotifyUpdateFacebook onNotifyUpdateFacebook) {
		this.onNotifyUpdateFacebook = onNotifyUpdateFacebook;

	}

	/**
	 * Reads the cut-off date and fetches the first feed page, then keeps fetching url until
	 * parseallvalues leaves it at "Next".
	 */
	public void parseData() {
		
		storedDate=checkDatabase();
		StaticData.LastdatefromDB=storedDate;
		sharedPreferences = this.context.getSharedPreferences(KEY,Context.MODE_PRIVATE);
		HttpContent.faceBookUrl = "https://graph.facebook.com/" + NevadaSlotsActivity.Fb_Page_id + "/feed?access_token="+ sharedPreferences.getString(TOKEN, null);
		System.out.println("Feed access token++++++++==========  "+ StaticData.accesstoken);
		parseallvalues();
		for (int i = 0; i < feedlist.size(); i++) {
			if (!url.equals("Next")) {
				HttpContent.faceBookUrl = url;
				parseallvalues();
			} else
				break;
		}
	}

	/**
	 * Stores the id from /me in StaticData.userid; on a bad response the error is printed and
	 * userid keeps its earlier value.
	 */
	private void parseID() {
		JSONParser jsonParser = new JSONParser();		
		sharedPreferences = this.context.getSharedPreferences(KEY,Context.MODE_PRIVATE);
		String IDurl = "https://graph.facebook.com/me?access_token="+ sharedPreferences.getString(TOKEN, null);
		System.out.println("ID access token  " + IDurl);
		String jsonString = jsonParser.getJSONFromUrl(IDurl);
		System.out.println("response : " + jsonString);
		try {

			JSONObject obj = new JSONObject(jsonString);
			StaticData.userid = obj.getString("id");
			System.out.println("ID  " + StaticData.userid);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recurses through parseNextFriendPage once per page, so ids accumulate in friendID across
	 * calls.
	 */
	private void parseFriendID() {
		JSONParser jsonParser = new JSONParser();
		String jsonString = jsonParser.getJSONFromUrl(friendsUrl);
		System.out.println("response : " + jsonString);
		JSONArray jsonArray;
		try {
			// A response without data or paging throws and is caught, ending the walk with the ids
			// gathered so far.
			JSONObject reader = new JSONObject(jsonString);
			jsonArray = reader.getJSONArray("data");
			for (int k = 0; k < jsonArray.length(); k++) {
				JSONObject object = jsonArray.getJSONObject(k);
				friendID.add(object.getString("id"));

			}
			JSONObject pagingobj = reader.getJSONObject("paging");
			if (pagingobj.has("next")) {
				parseNextFriendPage(pagingobj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only reached when the paging object has a next key.
	 */
	private void parseNextFriendPage(JSONObject obj) {
		try {
			friendsUrl = obj.getString("next");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		parseFriendID();
	}

	/**
	 * Fetches HttpContent.faceBookUrl, then sets url to the next-page link; it stays "Next" when
	 * there is none, when the page fails, or when this returns at the first post that is not
	 * newer than the cut-off.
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
			// Only set once a post newer than the cut-off date has been read
			String paging = "";
			if (obj.has("data")) {
				JSONArray jsonArray = obj.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					facebookValuesStore = new FacebookValuesStore();
					JSONObject nested = jsonArray.getJSONObject(i);
					JSONObject fromobj = nested.getJSONObject("from");
					String date = nested.getString("updated_time");
					// An empty stored date means no earlier run, so posts are compared against a
					// fixed cut-off.
					if (storedDate.equalsIgnoreCase("")) {
						int checkdate =StaticData.compareDate(date, "2012-08-31T12:37:04+0000");

						// Only a strictly newer post passes; an unparsable date gives -99 and so
						// also ends the page here.
						if (checkdate==1) {
							paging = "paging";
							// The id and name are filled for every newer post, but the entry is
							// added only if the message is a score post.
							facebookValuesStore.setId(fromobj.getLong("id"));
							facebookValuesStore.setName(fromobj
									.getString("name"));
							if (nested.has("message")) {
								String strmessage=nested.getString("message");
								
								// Posts that don't start with NevadaSlotsActivity.FB_Wall_Message
								// advance nothing but the loop.
								if(strmessage.startsWith(NevadaSlotsActivity.FB_Wall_Message))
								{
									String value="";
								// Every digit in the message is kept, prefix included, so "Score
								// 1,250 pts" gives 1250. No digits, or a value past
								// Integer.MAX_VALUE, skips this post.
								for(int j = 0 ; j < strmessage.length() ; j++){
								   if(Character.isDigit(strmessage.charAt(j))){
								      value = value + strmessage.charAt(j);
								   }
								}
								try {
									facebookValuesStore.setMessage(Integer.parseInt(value.trim()));
								} catch (NumberFormatException e) {
									continue;
								}
								facebookValueArrayList
										.addValuesStore(facebookValuesStore);
								System.out.println("==arraylist size=="+ facebookValueArrayList.getValuesStores().size());

								StaticData.Lastdate= date;
								}
								
								
							}
						} else
							return;
					} else {
						
						// On later runs the cut-off is the stored LastDate, with the same rules as
						// the first-run branch.
						int checkdate = StaticData.compareDate(date, storedDate);

						if (checkdate==1) {
							paging = "paging";
							facebookValuesStore.setId(fromobj.getLong("id"));
							facebookValuesStore.setName(fromobj
									.getString("name"));
							if (nested.has("message")) {
								String strmessage=nested.getString("message");
								
								if(strmessage.startsWith(NevadaSlotsActivity.FB_Wall_Message))
								{
									String value="";
								for(int j = 0 ; j < strmessage.length() ; j++){
								   if(Character.isDigit(strmessage.charAt(j))){
								      value = value + strmessage.charAt(j);
								   }
								}
								try {
									facebookValuesStore.setMessage(Integer.parseInt(value.trim()));
								} catch (NumberFormatException e) {
									continue;
								}
								facebookValueArrayList
										.addValuesStore(facebookValuesStore);
								System.out.println("==arraylist size=="+ facebookValueArrayList.getValuesStores().size());

								StaticData.Lastdate= date;
								}
								
								
							}

						} else
							return;
					}
				}
				// With an empty data array, paging is still "" and this lookup throws; the catch
				// leaves url at "Next".
				JSONObject pagingobj = obj.getJSONObject(paging);
				if (pagingobj.has("next")) {
					// Grows feedlist so parseData's loop runs once more for the new link.
					feedlist.add("check");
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
	 * database before returning.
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
	 * Needs db already opened by checkDatabase; the caller closes the returned cursor.
	 */
	public Cursor lastDateTime() {

		String qry = "SELECT LastDate FROM LastDateTime";
		return db.MyDB().rawQuery(qry, null);
	}

}
