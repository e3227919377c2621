/*
 * Receives WorldWideScoreParser's score posts once its background load has finished.
 */
package com.ixtavex.nevadaslotmachinehd.model;

import com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj.FacebookValuesStore;

import java.util.ArrayList;

public interface OnNotifyUpdateWorldwide {
	public void onNotifyUpdateWorldwide(ArrayList<FacebookValuesStore> valuesStores);
}
