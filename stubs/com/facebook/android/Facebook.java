// Stand-in for the Facebook Android SDK's Facebook class: sign-in without a dialog; requests are real HTTP to the Graph API.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Facebook {

	public static final int FORCE_DIALOG_AUTH = -1;

	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	/**
	 * The app id is ignored here, whereas the SDK's Facebook constructor throws
	 * IllegalArgumentException for a null app id.
	 */
	public Facebook(String appId) {
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/** Signs in at once with the stand-in server's token; no dialog is shown. */
	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		accessToken = standin.GraphStandIn.TOKEN;
		accessExpires = 0;
		listener.onComplete(new Bundle());
	}

	public String request(String path) throws IOException {
		return request(path, new Bundle(), "GET");
	}

	/** Returns the response body; an error status gives its error body, not an exception. */
	public String request(String path, Bundle params, String method) throws IOException {
		Bundle all = new Bundle(params);
		if (accessToken != null) {
			all.putString("access_token", accessToken);
		}
		StringBuilder query = new StringBuilder();
		for (String key : all.keySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(all.getString(key), StandardCharsets.UTF_8));
		}
		String url = "https://graph.facebook.com/" + path;
		boolean post = "POST".equals(method);
		if (!post && query.length() > 0) {
			url = url + "?" + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (post) {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(query.toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
