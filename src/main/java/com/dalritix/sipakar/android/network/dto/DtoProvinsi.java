/*
 * Wraps a JSON "data" list of Provinsi; because the class is Serializable, Java serialization also
 * writes the list and every Provinsi in it, so those must be serializable as well.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.Provinsi;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProvinsi extends DtoParent implements Serializable
{
	@SerializedName("data")
	private ArrayList<Provinsi> data;

	public void setData(ArrayList<Provinsi> data) {this.data = data;}

	public DtoProvinsi(ArrayList<Provinsi> data) {this.data = data;}

	public ArrayList<Provinsi> getData() {
		return data;
	}
}
