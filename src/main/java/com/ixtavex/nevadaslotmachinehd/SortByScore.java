/*
 * Compares with the arguments swapped, so a list sorted with it runs from the highest score down;
 * Integer.compare avoids the overflow that subtraction could cause.
 */
package com.ixtavex.nevadaslotmachinehd;

import com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj.FacebookValuesStore;

import java.util.Comparator;

/**
 * Orders scores highest first.
 */
public class SortByScore implements Comparator<FacebookValuesStore> {

	@Override
	public int compare(FacebookValuesStore first, FacebookValuesStore second) {
		return Integer.compare(second.getMessage(), first.getMessage());
	}
}
