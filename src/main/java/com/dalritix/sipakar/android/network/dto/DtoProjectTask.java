/*
 * Wraps a JSON "data" list of DtoProjectTaskData, each of which may hold further task lists; the
 * list is set only through the constructor.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectTask extends DtoParent
{
	@SerializedName("data")
	private ArrayList<DtoProjectTaskData> data;

	public DtoProjectTask(ArrayList<DtoProjectTaskData> data) {this.data = data;}

	public ArrayList<DtoProjectTaskData> getData() {
		return data;
	}
}
