/*
 * Receives FacebookParser's score posts and friend ids, with the user's own id first.
 */
package com.ixtavex.nevadaslotmachinehd.model;

import com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj.FacebookValuesStore;

import java.util.ArrayList;

public interface OnNotifyUpdateFacebook {
	public void onNotifyUpdateFacebook(ArrayList<FacebookValuesStore> valuesStores, ArrayList<String> friendList);
}
