/*
 * Wraps a single DtoProvinsiKotaData object under the JSON key "data", not a list as in
 * DtoProvinsi; getData returns null when that key is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DtoProvinsiKota extends DtoParent implements Serializable
{
	@SerializedName("data")
	private DtoProvinsiKotaData data;

	public void setData(DtoProvinsiKotaData data) {this.data = data;}

	public DtoProvinsiKota(DtoProvinsiKotaData data) {this.data = data;}

	public DtoProvinsiKotaData getData() {
		return data;
	}
}
