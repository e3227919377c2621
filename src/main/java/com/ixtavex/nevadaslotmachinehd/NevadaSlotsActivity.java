/*
 * Runs a reel-based betting game on AndEngine, with credit, bet and win counters, and adds
 * Facebook sharing and score lists through the options menu. onLoadResources restores the saved
 * credit and loads every texture, font and game object. onLoadScene builds the Main, Cards and
 * Roulette scenes through SceneManager, and onLoadComplete fills the Facebook ids from resources
 * and starts the ad, web-view and push-SDK setup. The score menu items log in if needed and start
 * a parser task. The parser then calls back into onNotifyUpdateFacebook or
 * onNotifyUpdateWorldwide, which merge the results into a local SQLite table, read back the top
 * ten and show them in a dialog list. Pressing back writes the credit to a private file, which
 * readScore reads on the next start.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj.FacebookValuesStore;
import com.ixtavex.nevadaslotmachinehd.db.DbHelper;
import com.ixtavex.nevadaslotmachinehd.model.OnNotifyUpdateFacebook;
import com.ixtavex.nevadaslotmachinehd.model.OnNotifyUpdateWorldwide;
import com.ixtavex.nevadaslotmachinehd.model.StaticData;
import com.ixtavex.nevadaslotmachinehd.parser.FacebookParser;
import com.ixtavex.nevadaslotmachinehd.parser.WorldWideScoreParser;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.pad.android.xappad.AdController;
import com.xtify.sdk.api.XtifySDK;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * The two parsers started from the menu call this activity back through the OnNotifyUpdate
 * interfaces. The scene-touch listener method does not consume touches.
 */
public class NevadaSlotsActivity extends LayoutGameActivity implements Scene.IOnSceneTouchListener, OnNotifyUpdateFacebook, OnNotifyUpdateWorldwide {

	/**
	 * These are the SharedPreferences file name and keys under which saveCredentials stores the
	 * Facebook access token and its expiry, and from which restoreCredentials reads them back.
	 */
	private static final String KEY = "facebook-credentials";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";

	/**
	 * This is the fixed camera size. The sprite y positions in the init methods (0, 199, 559, 698)
	 * are laid out inside this 800-pixel height.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	/**
	 * This credit is used when the score file can't be read, and again whenever payCredit leaves
	 * fewer than 5 credits.
	 */
	public static final int INITIAL_CREDIT = 2000;
	
	/**
	 * These are filled from string resources in onLoadComplete. The menu handlers pass APP_ID to
	 * the Facebook constructor, so before that runs they pass the empty initial value.
	 */
	public static String APP_ID = "";
	public static String Fb_Page_id = "";
	public static String FB_Wall_Message = "";
	/**
	 * This is the file name in the app's private storage; saveScore writes it and readScore reads
	 * it.
	 */
	public static final String SCORE_FILE = "score";


	private Camera mCamera;
	private SManager mSManager;

	private BitmapTextureAtlas mBitmapMainTextureAtlas;
	private BitmapTextureAtlas mLineTextureAtlas;
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mFontSmallTexture;
	private BitmapTextureAtlas mBonusTileAtlas;
	private BitmapTextureAtlas mBitmapButtonsTextureAtlas;
	private BitmapTextureAtlas mTextTextureAtlas;
	private BitmapTextureAtlas mFooterAtlas;

	private BitmapTextureAtlas HeaderFooterButtonpanelAtlas;

	// Reels
	private BitmapTextureAtlas mTileTextureAtlas;

	// Main Scene
	private TextureRegion mHeaderTR;
	/**
	 * These regions are cut from the atlases in onLoadResources and placed as sprites by the three
	 * scene init methods.
	 */
	private TextureRegion mMainTR;
	private TextureRegion mFooterTR;
	private TextureRegion mButtonpanelTR;

	private TextureRegion mBackgroundGame1TR;
	private TextureRegion mBackgroundGame2TR;

	/**
	 * This field is static, so it is shared by every instance of the activity.
	 */
	protected static Reels mReels;
	protected Buttons mButtons;
	protected Lines mLines;
	protected TimerHandler mainSceneTimer;
	private BitmapTextureAtlas mCardsTextureAtlas;
	protected Deck mDeck;
	private Footer mFooter;
	private HeaderText mText;
	private CardsText mCardText;
	// Card Scene
	private BitmapTextureAtlas mCardsGameBackAtlas;
	protected Buttons mCardsButtons;
	private Footer mCardFooter;

	// Roulette Scene
	private BitmapTextureAtlas mBonusGameBackAtlas;
	protected RouletteReels mRReels;

	public SManager getSManager() { return mSManager; }

	/**
	 * toptenarrylist holds up to ten rows read through scorelist(). toptenarrylistwithfriend is
	 * the part of it whose ids appear in the friend list. The adapters read these fields whenever
	 * the list asks for rows.
	 */
	ArrayList<FacebookValuesStore> toptenarrylist;
	ArrayList<FacebookValuesStore> toptenarrylistwithfriend;
	/**
	 * This is a scratch object, reassigned by the result loops and by both adapters' getView.
	 */
	private FacebookValuesStore facebookValuesStore;
	private ArrayList<FacebookValuesStore> valuesStores;
	private ArrayList<String> FriendList;

	private AdController myController;
	private ProgressDialog pdialog;
	private Dialog _aDialog;

	public RouletteReels getRouletteReels(){
		return mRReels;
	}

	public Deck getDeck() {
		return mDeck;
	}

	public Footer getFooter() {
		return mFooter;
	}


	public Footer getCardFooter() {
		return mCardFooter;
	}

	public Lines getLines() {
		return mLines;
	}
	
    /**
     * The database helper is created only in menu cases 4 and 5. The parser callbacks and
     * insertvalues use it, so they depend on one of those cases having run first.
     */
    DbHelper db;
    
	/**
	 * postToWall writes these on the background thread, and Postingfbwall.onPostExecute reads them
	 * after the task finishes.
	 */
	private String responset;
	private boolean isexception=false;

	/**
	 * Dialogshow's buttons set this to "me" or to the page id before calling share(). postToWall
	 * posts to this value plus "/feed", and onPostExecute compares it with "me".
	 */
	private String postingID;
	/**
	 * This tells LoginDialogListener.onComplete what to run after a login: 2 shows friends'
	 * scores, 3 shows world-wide scores, and 0 (set by share) posts to the wall.
	 */
	int checkposition = 0;

	/**
	 * This is the only permission requested when loginAndPostToWall calls authorize.
	 */
	private static final String[] PERMISSIONS = new String[] {"publish_stream"};

	// Credits
	public int mCredit = INITIAL_CREDIT;
	/**
	 * mTotalBet is mBetPerLine times mLinePlay; initMainScene sets both factors to 1, giving a
	 * total of 1. mWin holds a pending win until takePrize moves it into the credit.
	 */
	public int mTotalBet = 0;
	public int mValue = 0;
	public int mBetPerLine = 0;
	public int mLinePlay = 0;
	public int mWin = 0;
	public int mAttempt = 0;

	/**
	 * This moves the pending win into the credit. For example, a credit of 100 with a win of 40
	 * becomes 140, and mWin goes back to 0.
	 */
	public void takePrize(){
		mCredit += mWin;
		mWin = 0;
	}

	/**
	 * When the credit falls below 5 it is reset to 2000. For example, a credit of 7 with a total
	 * bet of 3 drops to 4 and is reset to 2000, while 10 minus 5 stays at 5.
	 */
	public void payCredit(){
		mCredit -= mTotalBet;
		if(mCredit < 5) mCredit = INITIAL_CREDIT;
	}

	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy scales the 480 by 800 camera to the screen while keeping its
		// aspect ratio. setNeedsSound turns on the engine's sound support.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
				CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true));
	}


	// Share
	private Facebook mFacebook;

	/**
	 * Item ids 1 to 9 match the cases in onOptionsItemSelected, and the fourth argument sets the
	 * display order.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		int groupId = 1;
		menu.add(groupId, 1, 0, "Share this game");
		menu.add(groupId, 2, 1, "Like on Facebook");
		menu.add(groupId, 3, 2, "Post High Score");
		menu.add(groupId, 4, 3, "See Friends' Scores");
		menu.add(groupId, 5, 4, "See world-wide scores");
		menu.add(groupId, 6, 5, "Rate this game");
		menu.add(groupId, 7, 6, "Visit our website");
		menu.add(groupId, 8, 7, "Help");
		menu.add(groupId, 9, 8, "Exit");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// Each network-using case checks StaticData.isOnline and shows a toast when offline. Even
		// then it returns true, so the selection still counts as handled.
		switch (item.getItemId()) {
		case 1: // share
			if (StaticData.isOnline(this)) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");

				String description = getString(R.string.app_name);
				description = description.toUpperCase();
				share.putExtra(Intent.EXTRA_SUBJECT, description);

				// The share text is the header text, then the store URL, a blank line, the web
				// label and the developer URL, each on its own line.
				String sAux = "\n" + getString(R.string.header_text) + ":\n";
				sAux = sAux + getString(R.string.Google_Play_Secure_URL)+"\n\n";
				sAux = sAux + getString(R.string.txtweb)+"\n"+getString(R.string.Google_Play_Developer_URL);
				share.putExtra(Intent.EXTRA_TEXT, sAux);

				startActivity(Intent.createChooser(share, "choose one"));
			} else {
				Toast.makeText(getApplicationContext(), "No internet connection",
						Toast.LENGTH_SHORT).show();
			}
			result = true;
			break;
		case 2: // like
			if (StaticData.isOnline(this)) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.FB_Page_URL))));
			} else {
				Toast.makeText(getApplicationContext(), "No internet connection",
						Toast.LENGTH_SHORT).show();
			}
			result = true;
			break;
		case 3: // post high score
			if (StaticData.isOnline(this)) {
				Dialogshow();
			} else {
				Toast.makeText(getApplicationContext(), "No internet connection",
						Toast.LENGTH_SHORT).show();
			}
			result = true;
			break;
			
		case 4: // friends' scores
		{			
			// The database is prepared before the online check. An IOException is only printed,
			// and the flow carries on with the same helper.
			db=new DbHelper(NevadaSlotsActivity.this);
			try
			{
				db.createDataBase();
			}
			catch (IOException  e)
			{
				e.printStackTrace();
			}
			
			if(StaticData.isOnline(this)){			
				// A new Facebook object gets the saved token from restoreCredentials. If the
				// session is not valid, checkposition is set to 2 so the login callback opens the
				// friends' list once login succeeds.
				mFacebook = new Facebook(APP_ID);
				restoreCredentials(mFacebook);
				if(!mFacebook.isSessionValid()){
					checkposition = 2;
					loginAndPostToWall();
				} else {
					FacebookParser facebookParser=new FacebookParser(NevadaSlotsActivity.this);
					facebookParser.setOnNotifyUpdateFacebook(this);
					facebookParser.execute();
				}
			}else{
				Toast.makeText(getApplicationContext(), "No internet connection",
						Toast.LENGTH_SHORT).show();
			}			
		}
		result = true;
		break;
		case 5: // world-wide scores
		{			
			db=new DbHelper(NevadaSlotsActivity.this);
			try
			{
				db.createDataBase();
			}
			catch (IOException  e)
			{
				e.printStackTrace();
			}
			
			if(StaticData.isOnline(this)){			
				mFacebook = new Facebook(APP_ID);
				restoreCredentials(mFacebook);
				if(!mFacebook.isSessionValid()){
					// This is the same login path as case 4, but with 3 so that onComplete starts
					// the world-wide parser instead.
					checkposition = 3;
					loginAndPostToWall();
				} else {
					WorldWideScoreParser worldParser=new WorldWideScoreParser(NevadaSlotsActivity.this);
					worldParser.setOnNotifyUpdateWorldwide(this);
					worldParser.execute();
				}
			}else{
				Toast.makeText(getApplicationContext(), "No internet connection",
						Toast.LENGTH_SHORT).show();
			}			
		}
		result = true;
		break;
		case 6: // rate
		{
			if (StaticData.isOnline(this)) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.Google_Play_Market_URL))));
			} else {
				Toast.makeText(getApplicationContext(), "No internet connection",
						Toast.LENGTH_SHORT).show();
			}
		}
		result = true;
		break;
		
		case 7: // website
		{
			if (StaticData.isOnline(this)) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.Developer_URL))));
			} else {
				Toast.makeText(getApplicationContext(), "No internet connection",
						Toast.LENGTH_SHORT).show();
			}
		}
		result = true;
		break;
		case 8: // help
			loadHelp();
			result = true;
			break;					
		case 9: // exit
			finish();
			result = true;
			break;
		// Ids not created in onCreateOptionsMenu are passed to the superclass.
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	private void loadHelp(){
		Intent intent = new Intent(this,HelpActivity.class);
		startActivity(intent);
	}
	
	/**
	 * If nothing has been saved, the token is null and the expiry is 0, so isSessionValid returns
	 * false and callers go through loginAndPostToWall. The callers here ignore the return value
	 * and call isSessionValid again.
	 */
	public boolean restoreCredentials(Facebook facebook){
		SharedPreferences prefs = getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE);
		facebook.setAccessToken(prefs.getString(TOKEN, null));
		facebook.setAccessExpires(prefs.getLong(EXPIRES, 0));

		return facebook.isSessionValid();
	}

	/**
	 * Within this class, Dialogshow's buttons are the only callers, and they set postingID first.
	 * checkposition 0 makes the login callback take the wall-post branch.
	 */
	public void share(){
		mFacebook = new Facebook(APP_ID);
		restoreCredentials(mFacebook);
		if(!mFacebook.isSessionValid()){			
			checkposition = 0;
			loginAndPostToWall();
		} else {
			Postingfbwall fbwall=new Postingfbwall();
			fbwall.execute();
		}
	}


	/**
	 * FORCE_DIALOG_AUTH makes the SDK use its login dialog. mFacebook must already be assigned,
	 * and every caller here creates it just before this call.
	 */
	public void loginAndPostToWall() {
		mFacebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH, new LoginDialogListener());
	}

	class LoginDialogListener implements Facebook.DialogListener {
		/**
		 * The token is saved first so that the next restoreCredentials finds a valid session. The
		 * pending action is then chosen from checkposition.
		 */
		public void onComplete(Bundle values) {
			saveCredentials(mFacebook);
			if(checkposition==2){
				FacebookParser facebookParser=new FacebookParser(NevadaSlotsActivity.this);
				facebookParser.setOnNotifyUpdateFacebook(NevadaSlotsActivity.this);
				facebookParser.execute();
			}else if(checkposition==3){
				WorldWideScoreParser worldParser=new WorldWideScoreParser(NevadaSlotsActivity.this);
				worldParser.setOnNotifyUpdateWorldwide(NevadaSlotsActivity.this);
				worldParser.execute();
			}
			else{
				Postingfbwall fbwall=new Postingfbwall();
				fbwall.execute();
			}

		}

		/**
		 * The failure and cancel paths only show a toast, and checkposition keeps its value until
		 * the next menu action overwrites it.
		 */
		public void onFacebookError(FacebookError error) {
			showToast(getResources().getString(R.string.FB_Auth_Failed));
		}

		public void onError(DialogError e) {
			showToast(getResources().getString(R.string.FB_Auth_Failed));
		}

		public void onCancel() {
			showToast(getResources().getString(R.string.FB_Auth_Cancelled));
		}
	}

	private void showToast(String message){
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The token is also copied into StaticData.accesstoken so code outside this activity can read
	 * it. The method returns the commit result, which the caller ignores.
	 */
	public boolean saveCredentials(Facebook facebook){
		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE).edit();
		editor.putString(TOKEN, facebook.getAccessToken());
		editor.putLong(EXPIRES, facebook.getAccessExpires());
		StaticData.accesstoken=facebook.getAccessToken();
		return editor.commit();
	}

	/**
	 * This task runs postToWall off the UI thread. Its String result is always null; the outcome
	 * travels through the responset, isexception and postingID fields.
	 */
	private class Postingfbwall extends AsyncTask<String, Void, String>{

		@Override
		protected String doInBackground(String... params) {
			// The current credit is appended to the wall message. For example, a credit of 2500
			// gives the message text, a space and "2500".
			String message = getResources().getString(R.string.FB_Wall_Message)+" "+mCredit;
			postToWall(message);
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog is shown on the UI thread before the background work starts, and
			// onPostExecute dismisses it.
			pdialog = ProgressDialog.show(NevadaSlotsActivity.this,"",getResources().getString(R.string.FB_Posting_Message),true);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pdialog.dismiss();

			// A null, empty or "false" response shows the "Blank response." toast. Otherwise the
			// toast depends on isexception and on whether the post went to the user's own feed.
			if((responset!=null)&&(!responset.equals(""))&&(!responset.equals("false"))){

				if(isexception){				
					showToast(getResources().getString(R.string.FB_Posting_Fail_Message));
				} else {

					if(postingID.equals("me")){
						showToast(getResources().getString(R.string.FB_Posting_User_Message));
					}else{
						showToast(getResources().getString(R.string.FB_Posting_App_Message));
					}							
				}
			}else{
				showToast("Blank response.");
			}
		}
	}

	/**
	 * Both fields are reset at the start so an earlier post's result is not shown again. The "me"
	 * request runs before the POST, and an exception from either one sets isexception.
	 */
	public void postToWall(String message){ 				 
		Bundle parameters = new Bundle();
		parameters.putString("message", message);
		parameters.putString("name", getResources().getString(R.string.app_name));
		parameters.putString("link", getResources().getString(R.string.Google_Play_Secure_URL));
		parameters.putString("picture", getResources().getString(R.string.FB_Icon_URL));
		isexception=false;
		responset=null;
		try {
			mFacebook.request("me");
			// For example, a postingID of "me" posts to "me/feed", the user's own feed, while the
			// page id posts to that page's feed.
			responset=mFacebook.request(postingID+"/feed", parameters, "POST");											
		} catch (Exception e) {	
			isexception=true;
			e.printStackTrace();						
		}
	}
	
	
    /**
     * This returns one row per ID, carrying its largest Sore under the alias Score, ordered
     * highest first and limited to ten rows. The caller must have opened the database and must
     * close the cursor.
     */
    public Cursor scorelist()
    {
        String qry="select max(Sore) as Score, Name, ID from Score group by id order by Sore desc limit 10";
        return db.MyDB().rawQuery(qry, null);
    }
    
	/**
	 * This dialog lets the user pick the target wall. Both buttons dismiss it before share(), so
	 * the login or progress dialog that follows is not stacked under it.
	 */
	private void Dialogshow(){	

		final Dialog _dialog = new Dialog(this);
		// The no-title feature must be requested before setContentView.
		_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);			
		_dialog.setContentView(R.layout.showdialog);  
		_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		Button yourwallBUT = (Button) _dialog.findViewById(R.id.yourwallBUT);
		Button appwallBUT = (Button) _dialog.findViewById(R.id.appwallBUT);
		
		yourwallBUT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postingID="me";
				_dialog.dismiss();
				share();
				
			}
		});


		appwallBUT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postingID=getResources().getString(R.string.FB_Page_ID);
				_dialog.dismiss();
				share();		

			}
		});


		_dialog.show();		
	}

	/**
	 * The received rows are merged into the Score table. The database is then reopened, because
	 * insertvalues closes it, and the top ten are read, filtered to friends, sorted and shown.
	 */
	@Override
	public void onNotifyUpdateFacebook(ArrayList<FacebookValuesStore> valuesStores,ArrayList<String> friendlist) {
		this.valuesStores = valuesStores;
		FriendList=friendlist;
		insertvalues();
		db.openDataBase();
        Cursor cursor = scorelist();
        // The cursor is moved to the first row and then stepped getCount() times, so an empty
        // result gives an empty list.
        cursor.moveToFirst();
        toptenarrylist = new ArrayList<FacebookValuesStore>();
		 for(int i = 0; i<cursor.getCount(); i++)
		{
			
		 facebookValuesStore = new FacebookValuesStore();
		 String name = cursor.getString(cursor.getColumnIndex("Name"));
	     int score = cursor.getInt(cursor.getColumnIndex("Score"));
	     String id =cursor.getString(cursor.getColumnIndex("ID"));
	     // The signed-in user's own row is labelled "Me" instead of its stored name.
	     if (StaticData.userid.equals(id)) {
	    	 facebookValuesStore.setName("Me");
	     }
	     else
	     {
	    	 facebookValuesStore.setName(name);
	     }
	     // The id is parsed back to a long because the friends adapter builds the picture URL from
	     // it. A non-numeric ID would throw NumberFormatException here.
	     facebookValuesStore.setId(Long.parseLong(id));
	     facebookValuesStore.setMessage(score);
    	 toptenarrylist.add(facebookValuesStore);
	     
	     cursor.moveToNext();
		}
		 cursor.close();
		 db.close();
		 // Only top-ten rows whose id is in the friend list are kept. For example, friends {A, B}
		 // and a top ten containing B and C give just B. A friend outside the global top ten never
		 // appears, and an id listed twice in the friend list is added twice.
		 toptenarrylistwithfriend = new ArrayList<FacebookValuesStore>();
		 for(int j = 0; j<FriendList.size();j++)
		 {
			String Friendid = FriendList.get(j);
			 for (int jj = 0; jj <toptenarrylist.size(); jj++) {
				 String Storeid = String.valueOf(toptenarrylist.get(jj).getId());
				 if(Friendid.equals(Storeid))
				 {
					 facebookValuesStore = new FacebookValuesStore();
					 if (Storeid.equals(StaticData.userid)) {
						 facebookValuesStore.setName("Me");
					}
					 else{
						 facebookValuesStore.setName(toptenarrylist.get(jj).getName());
					 }
					 facebookValuesStore.setMessage(toptenarrylist.get(jj).getMessage());
					 facebookValuesStore.setId(Long.parseLong(Storeid));
					 toptenarrylistwithfriend.add(facebookValuesStore);
				 }
			}
		 }
		 
		 // The list is sorted with SortByScore before showList hands it to the adapter.
		 Collections.sort(toptenarrylistwithfriend, new SortByScore());	 
	
		showList();
	}
	
	/**
	 * Each received entry is merged into the Score table, and then StaticData.Lastdate is
	 * recorded. The first branch runs when StaticData.LastdatefromDB is the empty-string literal;
	 * its insert into LastDateTime is the only thing that differs from the other branch.
	 */
	private void insertvalues()
	{
		db.openDataBase();
		if(StaticData.LastdatefromDB=="")
    	{
    		// One ContentValues object is reused for every row. Each pass puts all three keys
    		// again, so no value from the previous row is carried over.
    		ContentValues insertval=new ContentValues();
    		for(int i=0;i<valuesStores.size();i++){
    		
    		insertval.put("ID", valuesStores.get(i).getId());
    		insertval.put("Name", valuesStores.get(i).getName());
    		insertval.put("Sore", valuesStores.get(i).getMessage());
    		
    		    		
    		try {
    			
    			 // A new ID is inserted. An existing ID is updated only when the received score
    			 // beats the stored one: for example, stored 300 and received 450 updates the row,
    			 // while received 200 leaves it unchanged. Exceptions are caught per row, so one
    			 // failure does not stop the loop.
    			 if(!isIdExist(valuesStores.get(i).getId(),valuesStores.get(i).getMessage())){
    				 db.MyDB().insert("Score",null,insertval);
    			 }else{
    				 if(isNewHighScore(valuesStores.get(i).getId(),valuesStores.get(i).getMessage())){
    					 db.MyDB().update("Score",insertval,"id = ?",new String[] {String.valueOf(valuesStores.get(i).getId())});
    				 }
    			 }
				
			} catch (Exception e) {
			}    		
    		}     		      	    		    	    	    		    		     	    
	    // In this branch the date is stored as a new row in LastDateTime.
	    ContentValues insertdate=new ContentValues();
		insertdate.put("LastDate", StaticData.Lastdate);
		try {
			db.MyDB().insert("LastDateTime",null,insertdate);
			} catch (Exception e) {}
			db.close();	
    	}
    	else{
    		            
        ContentValues insertval=new ContentValues();
        
        
        for(int i=0;i<valuesStores.size();i++){
    		
    		insertval.put("ID", valuesStores.get(i).getId());
    		insertval.put("Name", valuesStores.get(i).getName());
    		insertval.put("Sore", valuesStores.get(i).getMessage()); 
    		
    		try {
    			 if(!isIdExist(valuesStores.get(i).getId(),valuesStores.get(i).getMessage())){
    				 db.MyDB().insert("Score",null,insertval);
    			 }else{
    				 if(isNewHighScore(valuesStores.get(i).getId(),valuesStores.get(i).getMessage())){
    					 db.MyDB().update("Score",insertval,"id = ?",new String[] {String.valueOf(valuesStores.get(i).getId())});
    				 }
    			 }
    		     	    		     			
    		 } catch (Exception e) {}
    	} 	
        	
        // In this branch the date overwrites the LastDate column of row 1 in ClientTab.
        ContentValues update = new ContentValues();
        update.put("LastDate", StaticData.Lastdate);    	 
        try 
        {
        	db.MyDB().update("ClientTab", update, "rowid=1",null);       	 
		} catch (Exception e) {}

		// The database is closed here, so both callbacks call openDataBase again before they read
		// the top ten.
		db.close();	
    	}
	}
	
	/**
	 * This scans every ID in Score and returns true on the first match. The cursor is closed on
	 * both return paths.
	 */
	private boolean isIdExist(long id,int score) {
		String pubIdColumn[] = { "ID" }; // set of all fields to be retrieved
		Cursor cc = db.MyDB().query("Score", pubIdColumn, null, null, null, null, null);
		cc.moveToFirst();
		while (cc.isAfterLast() == false){
			if (cc.getLong(0) == id) {
				cc.close();
				return true;
			}
			cc.moveToNext();
		}
		cc.close();
		return false;
	}
	
	/**
	 * This returns true when any stored row for this id has a Sore lower than score. The where
	 * clause is built from the long value, so it contains only digits and an optional sign.
	 */
	private boolean isNewHighScore(long id, int score) {
		String pubIdColumn[] = { "Sore" }; // set of all fields to be retrieved
		Cursor cc = db.MyDB().query("Score", pubIdColumn, "id = "+id, null, null, null, null);
		cc.moveToFirst();
		while (cc.isAfterLast() == false){
			if (cc.getInt(0) < score) {
				cc.close();
				return true;
			}
			cc.moveToNext();
		}
		cc.close();
		return false;
	}
	
	/**
	 * This shows the friends' list in a cancelable dialog. It hides textView1, which the
	 * world-wide dialog shows.
	 */
	private void showList()
	{
		
		
    _aDialog = new Dialog(this);
    _aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    _aDialog.setCancelable(true);
    _aDialog.setContentView(R.layout.showlist);  
    TextView wwTV =(TextView)_aDialog.findViewById(R.id.textView1);
    wwTV.setVisibility(View.GONE);
    ListView lv = (ListView)_aDialog.findViewById(R.id.listView);
    lv.setCacheColorHint(Color.TRANSPARENT);
    lv.setAdapter(new CustomAdaptar());
    _aDialog.show();//show dialog
		
	}
	
	/**
	 * This adapter reads toptenarrylistwithfriend each time the list asks for data. getItem
	 * returns null and the item id is the position.
	 */
	class CustomAdaptar extends BaseAdapter{
	    @Override
	    public int getCount() {

	    	   System.out.println("Array List  "+toptenarrylistwithfriend.size());
    		   return toptenarrylistwithfriend.size();
	    }
	    @Override
	    public Object getItem(int position) {
	        return null;
	    }
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        // A new row is inflated on every call; convertView is not used.
	        View row = getLayoutInflater().inflate(R.layout.inflatevalues, parent, false);
	        // The shared field is reassigned on every call. The picture URL below is therefore
	        // copied into a final local before the task starts, so later calls cannot change which
	        // picture this row loads.
	        facebookValuesStore = toptenarrylistwithfriend.get(position);
	        TextView nameTV = (TextView)row.findViewById(R.id.nameTV);
	        TextView scoreTV = (TextView)row.findViewById(R.id.scoreTV);
	        nameTV.setText(facebookValuesStore.getName());
	        scoreTV.setText(String.valueOf(facebookValuesStore.getMessage()));	
	        final ImageView userIV = (ImageView)row.findViewById(R.id.userIV);
	        // The picture URL is built from the numeric id and fetched off the UI thread. getUserPic
	        // returns null on any failure, which leaves the image empty.
	        final String picture = "https://graph.facebook.com/"+facebookValuesStore.getId()+"/picture";
	        new AsyncTask<Void, Void, Bitmap>() {
	        	@Override
	        	protected Bitmap doInBackground(Void... params) {
	        		return getUserPic(picture);
	        	}

	        	@Override
	        	protected void onPostExecute(Bitmap bitmap) {
	        		// This runs on the UI thread. A null bitmap from getUserPic sets no image.
	        		userIV.setImageBitmap(bitmap);
	        	}
	        }.execute();
	               
	        return row;
	    }
	}
	
	 /**
	  * The argument is a full URL, and any exception yields null.
	  */
	 public Bitmap getUserPic(String url)
	   {
	     // Any exception is caught below, including a ClassCastException if getContent returns
	     // something other than an InputStream.
	     Bitmap bitmap = null;
	     try 
	     {
	       InputStream in = (InputStream)new URL(url).getContent();
	       bitmap = BitmapFactory.decodeStream(in);
	       in.close();
	     } catch (Exception e) {
	       e.printStackTrace();
	     }
	     return bitmap;
	   }


	/**
	 * Each byte is read as a char and the text is parsed as a decimal number. For example, the
	 * content "1500" gives 1500. A missing file or empty or non-numeric content throws, and the
	 * method returns 2000.
	 */
	private int readScore() {
			try {
				FileInputStream fis = openFileInput(SCORE_FILE);
				StringBuffer sb = new StringBuffer("");
				while (true) {
					int ch = fis.read();
					if (ch == -1)
						break;
					sb.append((char) ch);
				}
				fis.close();
				Log.d("ACTIVITY", "read SCORE_FILE["+SCORE_FILE+"]: " + sb.toString());
				return Integer.parseInt(sb.toString());
			} catch (Exception e) {
				Log.w("ACTIVITY", "Can't read SCORE_FILE["+SCORE_FILE+"]: " + e.getMessage() );
				return INITIAL_CREDIT;
			}
	}
		
	/**
	 * The credit is written as decimal text, and MODE_PRIVATE replaces the previous contents. The
	 * only caller here is onBackPressed.
	 */
	private void saveScore(int score) {
			try {
				FileOutputStream fos = openFileOutput(SCORE_FILE, MODE_PRIVATE);
				fos.write((score+"").getBytes());
				fos.close();
				Log.d("ACTIVITY", "save SCORE_FILE["+SCORE_FILE+"]: " + score);
			} catch (Exception e) {
				Log.w("ACTIVITY", "Can't save SCORE_FILE["+SCORE_FILE+"]: " + e.getMessage() );
			}
	}		

		@Override
		public void onLoadResources() {
			// The credit is restored before the scenes are built, because initMainScene writes it
			// into the header text.
			mCredit = readScore();

			// Asset names below are resolved relative to gfx/.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			mBitmapMainTextureAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTileTextureAtlas = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mLineTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTextTextureAtlas = new BitmapTextureAtlas(64, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mFooterAtlas = new BitmapTextureAtlas(1024, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			HeaderFooterButtonpanelAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// Three regions share one 512 by 1024 atlas, stacked at y 0, 200 and 398. An image
			// taller than the gap to the next offset would overlap its neighbour in the atlas.
			mHeaderTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HeaderFooterButtonpanelAtlas, this, "header.png", 0, 0);	
			mFooterTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HeaderFooterButtonpanelAtlas, this, "transperent.png", 0, 200);
			mButtonpanelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HeaderFooterButtonpanelAtlas, this, "buttons/buttons.png", 0, 398);

			mMainTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapMainTextureAtlas, this, "back.png", 0, 0);

			// Initialize main buttons
			mBitmapButtonsTextureAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The index increases by one per button, so the four main buttons get slots 0 to 3.
			int index = 0;
			mButtons = new Buttons();
			mButtons.addButton(index, Buttons.BTNType.Start, mBitmapButtonsTextureAtlas, this, "buttons/start.png", "buttons/start_p.png", "buttons/start_d.png");
			index++;
			mButtons.addButton(index, Buttons.BTNType.Double, mBitmapButtonsTextureAtlas, this, "buttons/double.png", "buttons/double_p.png", "buttons/double_d.png");
			index++;
			mButtons.addButton(index, Buttons.BTNType.Bet, mBitmapButtonsTextureAtlas, this, "buttons/bet.png", "buttons/bet_p.png", "buttons/bet_d.png");
			index++;
			mButtons.addButton(index, Buttons.BTNType.Lines, mBitmapButtonsTextureAtlas, this, "buttons/lines.png", "buttons/lines_p.png", "buttons/lines_d.png");

			mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);			
			mFontSmallTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			mReels = new Reels(this, mTileTextureAtlas);
			mLines = new Lines(this, mLineTextureAtlas);
			mText  = new HeaderText(this, mTextTextureAtlas);
			// The font textures are loaded here, but fonts are added to them only after this call.
			// The fonts themselves are loaded by the font manager after the footer has taken font
			// 0.
			mEngine.getTextureManager().loadTextures(mBitmapMainTextureAtlas, mBitmapButtonsTextureAtlas, mFontTexture, mFontSmallTexture, mTileTextureAtlas, mLineTextureAtlas,mTextTextureAtlas, HeaderFooterButtonpanelAtlas);

			mText.addFont(mFontTexture, 0, 15, Color.WHITE);
			mText.addFont(mFontSmallTexture, 1, 13, Color.WHITE);
			mText.initTextObjects();

			//Footer
			mFooter = new Footer(this, mFooterAtlas);
			mFooter.initText(mText.getFontLibrary().get(0));
			mEngine.getTextureManager().loadTextures(mFooterAtlas);
			mEngine.getFontManager().loadFonts(mText.getFontLibrary());											

			// Initialize resources for CardsScene
			mCardsGameBackAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mBackgroundGame1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCardsGameBackAtlas, this, "data/double/back.png", 0, 0);

			// Initialize Cards buttons
			int index1 = 0;
			// The cards buttons reuse the same atlas and image files, again with indices 0 to 3.
			mCardsButtons = new Buttons();
			mCardsButtons.addButton(index1, Buttons.BTNType.Start, mBitmapButtonsTextureAtlas, this, "buttons/start.png", "buttons/start_p.png", "buttons/start_d.png");
			index1++;
			mCardsButtons.addButton(index1, Buttons.BTNType.Double, mBitmapButtonsTextureAtlas, this, "buttons/double.png", "buttons/double_p.png", "buttons/double_d.png");
			index1++;
			mCardsButtons.addButton(index1, Buttons.BTNType.Bet, mBitmapButtonsTextureAtlas, this, "buttons/bet.png", "buttons/bet_p.png", "buttons/bet_d.png");
			index1++;
			mCardsButtons.addButton(index1, Buttons.BTNType.Lines, mBitmapButtonsTextureAtlas, this, "buttons/lines.png", "buttons/lines_p.png", "buttons/lines_d.png");

			mCardsTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			mDeck = new Deck(this, mCardsTextureAtlas);
			mCardText = new CardsText(this);
			mCardText.initTextObjects();
			mEngine.getTextureManager().loadTextures(mCardsGameBackAtlas, mCardsTextureAtlas);

			// The cards footer shares mFooterAtlas with the main footer, which is already loaded.
			mCardFooter = new Footer(this,mFooterAtlas);
			mCardFooter.initText(mCardText.getFontLibrary().get(0));

			// Initialize resources for RouletteScene
			mBonusGameBackAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
			mBackgroundGame2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBonusGameBackAtlas, this, "data/bonus1/back.png", 0, 0);

			mBonusTileAtlas = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mRReels = new RouletteReels(this, mBonusTileAtlas);
			mEngine.getTextureManager().loadTextures(mBonusGameBackAtlas, mBonusTileAtlas);

			mSManager = new SManager(this);
		}

		/**
		 * The first SceneManager call passes the activity, and every later call uses the
		 * no-argument form, so that call stays first. All three scenes are created and filled
		 * here, and Main is marked current and returned.
		 */
		@Override
		public Scene onLoadScene() {
			// Set current scene and type.
			SceneManager.getInstance(this).createScene(GameType.Main);
			SceneManager.getInstance().setCurrentType(GameType.Main);


			// Initialize the Main Scene
			initMainScene();

			SceneManager.getInstance().createScene(GameType.Cards);
			// Initializing the Cards scene.
			initCardsScene();

			SceneManager.getInstance().createScene(GameType.Roulette);
			// Initializing the Roulette scene.
			initRouletteScene();

			return SceneManager.getInstance().getScene(GameType.Main);

		}

		@Override
		public void onLoadComplete() {
						// APP_ID must be filled here before any menu action creates a Facebook
						// object with it.
						APP_ID = getString(R.string.FB_App_ID);
						Fb_Page_id = getString(R.string.FB_Page_ID);
						FB_Wall_Message = getString(R.string.FB_Wall_Message);


			// Leadbolt Notification Ads SDK
            myController = new AdController(this, getResources().getString(R.string.Leadbolt_Notification_ID));
            // The ad controller gets its notification id from resources.
            myController.loadNotification();
			
			// Show the web view when online, otherwise a clickable image
			WebView webview = (WebView) findViewById(R.id.htmlwebview);
			ImageView image_show = (ImageView) findViewById(R.id.image_show);
			if (StaticData.isOnline(this)) {				
				webview.setBackgroundColor(Color.TRANSPARENT);
				webview.getSettings().setJavaScriptEnabled(true);
				
	            // Fetching the country codes.
	            String emlanguage = Locale.getDefault().getLanguage();
	            String emcountry = Locale.getDefault().getCountry();
	 
	            // SIM country code.
	            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	            // The Locale country is replaced by the SIM country whenever a TelephonyManager
	            // exists. Any empty value then falls back to "ZZ"; for example, a device with no
	            // SIM gets "ZZ".
	            if (tm!=null) {
	           	 emcountry = tm.getSimCountryIso();
	            }

	            // Fall back to a default code when no value is available
	            if (emcountry==null || emcountry.equals("")) {
	           	 // Default code
	           	 emcountry = "ZZ";
	            }
	            if (emlanguage==null || emlanguage.equals("")) {
	           	 // Default code
	           	 emlanguage = "ZZ";
	            }
	 
	            emcountry = emcountry.toUpperCase();
	            emlanguage = emlanguage.toUpperCase();

	            // For example, language "en" and SIM country "us" are uppercased and give the
	            // DBS_Prefix value followed by "EN-US/".
	            String webURL = getResources().getString(R.string.DBS_Prefix) + emlanguage + "-" + emcountry + "/";
				webview.loadUrl(webURL);
				webview.setVisibility(View.VISIBLE);
			} else {
				// When offline, a clickable image replaces the web view and opens the developer
				// URL. A failure to start that activity is only printed.
				image_show.setVisibility(View.VISIBLE);
				image_show.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						try {
							startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getResources().getString(R.string.Google_Play_Developer_URL))));
						} catch (Exception e) {
							e.printStackTrace();} 	 
					}});
			}

			
			
			// Start the Xtify SDK
			String XTIFY_APP_KEY = getResources().getString(R.string.Xtify_App_Key);
			// The push SDK is started with the app key and sender id from resources.
			String SENDER_ID = getResources().getString(R.string.Google_Sender_ID);				
			XtifySDK.start(getApplicationContext(), XTIFY_APP_KEY, SENDER_ID);
		}

		// Initialization of Cards Scene
		protected void initCardsScene(){
			// Children attached later are drawn on top: first the card background, then the
			// header, button panel and footer, then the footer and card texts.
			SceneManager.getInstance().getScene(GameType.Cards).attachChild(new Sprite(0, 199, mBackgroundGame1TR));
			SceneManager.getInstance().getScene(GameType.Cards).attachChild(new Sprite(0, 0, mHeaderTR));
			SceneManager.getInstance().getScene(GameType.Cards).attachChild(new Sprite(0, 559, mButtonpanelTR));
			SceneManager.getInstance().getScene(GameType.Cards).attachChild(new Sprite(0, 698, mFooterTR));

			mCardFooter.attachTo(SceneManager.getInstance().getScene(GameType.Cards));
			mCardText.attachTo(SceneManager.getInstance().getScene(GameType.Cards));

			SceneManager.getInstance().initSceneTimer(GameType.Cards);
		}

		// Initialization of Roulette Scene
		protected void initRouletteScene(){
			// The roulette reels are attached first, so the bonus background and panels are drawn
			// over them.
			SceneManager.getInstance().getScene(GameType.Roulette).attachChild(mRReels);
			SceneManager.getInstance().getScene(GameType.Roulette).attachChild(new Sprite(0, 199, mBackgroundGame2TR));
			SceneManager.getInstance().getScene(GameType.Roulette).attachChild(new Sprite(0, 0, mHeaderTR));
			SceneManager.getInstance().getScene(GameType.Roulette).attachChild(new Sprite(0, 559, mButtonpanelTR));
			SceneManager.getInstance().getScene(GameType.Roulette).attachChild(new Sprite(0, 698, mFooterTR));

			SceneManager.getInstance().initSceneTimer(GameType.Roulette);
		}

		// Initialization of Main Scene
		protected void initMainScene(){
			// The reels are attached before back.png, so the background is drawn over them. The
			// lines are attached after the footer, so they are drawn above everything but the
			// header text and footer.
			SceneManager.getInstance().getScene(GameType.Main).attachChild(mReels);
			SceneManager.getInstance().getScene(GameType.Main).attachChild(new Sprite(0, 0, mHeaderTR));
			SceneManager.getInstance().getScene(GameType.Main).attachChild(new Sprite(0, 199, mMainTR));
			SceneManager.getInstance().getScene(GameType.Main).attachChild(new Sprite(0, 559, mButtonpanelTR));
			SceneManager.getInstance().getScene(GameType.Main).attachChild(new Sprite(0, 698, mFooterTR));
			SceneManager.getInstance().getScene(GameType.Main).attachChild(mLines);							
			mText.attachTo(SceneManager.getInstance().getScene(GameType.Main));
			// Set bets.				
			mBetPerLine = 1;
			// With a bet of 1 per line and 1 line, the total bet is 1. The header, footer and the
			// selected lines are all set to show these values.
			mLinePlay = 1;
			mTotalBet = mBetPerLine * mLinePlay;
			mText.writeTotalBet(""+mTotalBet);
			mText.writeCredit(""+mCredit);
			mText.writeBetPerLine(""+mBetPerLine);				
			mFooter.attachTo(SceneManager.getInstance().getScene(GameType.Main));
			getLines().selectLines(mLinePlay);
			mText.writeLinePlay(""+mLinePlay);
			SceneManager.getInstance().initSceneTimer(GameType.Main);
		}

		/**
		 * Returning false leaves the touch unconsumed.
		 */
		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
			return false;
		}

		/**
		 * This is static and returns whichever scene SceneManager currently holds as current.
		 */
		public static Scene getScene(){
			return SceneManager.getInstance().getCurrentScene();
		}

		public HeaderText getText() {
			return mText;
		}

		public CardsText getCardText(){
			return mCardText;
		}

		public Buttons getButtons() {
			return mButtons;
		}

		public Buttons getCardsButtons(){
			return mCardsButtons;
		}

		public Reels getReels() {
			return mReels;
		}

		@Override
		public void onBackPressed() {
			super.onBackPressed();
			// The credit is written before the process is ended. This is the only place in this
			// activity that writes the score file.
			saveScore(mCredit);
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		@Override
		protected void onPause() {
			super.onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
		}

		@Override
		protected int getLayoutID() {
			return R.layout.main;
		}

		@Override
		protected int getRenderSurfaceViewID() {
			return R.id.game_rendersurfaceview;
		}

		public void onClick(View v) {
		}

	/**
	 * This follows the same path as the friends' callback, but without the friend filter and
	 * without setting ids.
	 */
	@Override
	public void onNotifyUpdateWorldwide(
			ArrayList<FacebookValuesStore> valuesStores) {
		

		this.valuesStores = valuesStores;
		insertvalues();
		db.openDataBase();
        Cursor cursor = scorelist();
        cursor.moveToFirst();
        toptenarrylist = new ArrayList<FacebookValuesStore>();
		 for(int i = 0; i<cursor.getCount(); i++)
		{
			
		 facebookValuesStore = new FacebookValuesStore();
		 String name = cursor.getString(cursor.getColumnIndex("Name"));
	     // The score is read as a string and parsed. The id is not kept, because the world-wide
	     // rows show no picture.
	     String score = cursor.getString(cursor.getColumnIndex("Score"));
	     String id =cursor.getString(cursor.getColumnIndex("ID"));
	     if (StaticData.userid.equals(id)) {
	    	 facebookValuesStore.setName("Me");
	     }
	     else
	     {
	    	 facebookValuesStore.setName(name);
	     }
	     facebookValuesStore.setMessage(Integer.parseInt(score));
    	  toptenarrylist.add(facebookValuesStore);
	     
	     cursor.moveToNext();
		}
		 cursor.close();
		 db.close();		 
		 showWorldwideList();
	}
	
	private void showWorldwideList()
	{
		
		
    _aDialog = new Dialog(this);
    _aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    _aDialog.setCancelable(true);
    _aDialog.setContentView(R.layout.showlist);
    TextView wwTV =(TextView)_aDialog.findViewById(R.id.textView1);
    // textView1 is shown here, whereas showList hides it.
    wwTV.setVisibility(View.VISIBLE);
    ListView lv = (ListView)_aDialog.findViewById(R.id.listView);
    lv.setCacheColorHint(Color.TRANSPARENT);
    lv.setAdapter(new WorldwideAdaptar());
    _aDialog.show();//show dialog
		
	}
	
	/**
	 * This adapter reads toptenarrylist each time the list asks for data, and it hides the image
	 * view in each row.
	 */
	class WorldwideAdaptar extends BaseAdapter{
	    @Override
	    public int getCount() {

	    	   System.out.println("Array List "+toptenarrylist.size());
    		   return toptenarrylist.size();
	    }
	    @Override
	    public Object getItem(int position) {
	        return null;
	    }
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        View row = getLayoutInflater().inflate(R.layout.inflatevalues, parent, false);
	        facebookValuesStore = toptenarrylist.get(position);
	        TextView nameTV = (TextView)row.findViewById(R.id.nameTV);
	        TextView scoreTV = (TextView)row.findViewById(R.id.scoreTV);
	        nameTV.setText(facebookValuesStore.getName());
	        scoreTV.setText(String.valueOf(facebookValuesStore.getMessage()));	
	        ImageView userIV = (ImageView)row.findViewById(R.id.userIV);
	        userIV.setVisibility(View.GONE);
	               
	        return row;
	    }
	}
}
