/*
 * Wraps a response whose JSON key "data" holds a list of DtoProjectRencanaPelaksanaanDocData;
 * getData returns that same list, not a copy, or null when the key is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectRencanaPelaksanaanDoc extends DtoParent
{
	@SerializedName("data")
	private ArrayList<DtoProjectRencanaPelaksanaanDocData> data;

	public void setData(ArrayList<DtoProjectRencanaPelaksanaanDocData> data) {this.data = data;}

	public DtoProjectRencanaPelaksanaanDoc(ArrayList<DtoProjectRencanaPelaksanaanDocData> data) {this.data = data;}

	public ArrayList<DtoProjectRencanaPelaksanaanDocData> getData() {
		return data;
	}
}
