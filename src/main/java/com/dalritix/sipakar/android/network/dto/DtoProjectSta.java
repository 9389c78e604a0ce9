/*
 * Wraps a JSON "data" list of DtoProjectStaData; the list can only be set through the constructor
 * and is returned as is.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectSta extends DtoParent
{
	@SerializedName("data")
	private ArrayList<DtoProjectStaData> data;

	public DtoProjectSta(ArrayList<DtoProjectStaData> data) {this.data = data;}

	public ArrayList<DtoProjectStaData> getData() {
		return data;
	}
}
