/*
 * Collects FacebookValuesStore entries that the parsers add one post at a time and then pass to
 * their listeners.
 */
package com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj;

import java.util.ArrayList;

public class FacebookValueArrayList {

	ArrayList<FacebookValuesStore> valuesStores=new ArrayList<FacebookValuesStore>();

	/**
	 * Returns the field itself, so callers see later additions.
	 */
	public ArrayList<FacebookValuesStore> getValuesStores() {
		return valuesStores;
	}

	public void addValuesStore(FacebookValuesStore object) {
		this.valuesStores.add(object);
	}

}
