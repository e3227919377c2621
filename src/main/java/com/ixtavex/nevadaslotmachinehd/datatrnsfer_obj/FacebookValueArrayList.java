package com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj;

import java.util.ArrayList;

public class FacebookValueArrayList {

	ArrayList<FacebookValuesStore> valuesStores=new ArrayList<FacebookValuesStore>();

	public ArrayList<FacebookValuesStore> getValuesStores() {
		return valuesStores;
	}

	/**
	 * This appends to the list and never replaces it.
	 */
	public void setValuesStores(FacebookValuesStore object) {
		this.valuesStores.add(object);
	}

}
