package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.Kota;
import com.dalritix.sipakar.android.models.Provinsi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The single "data" object of DtoProvinsiKota: all provinces and all kota. Each Kota names its
 * province in getProvinsi().
 */
public class DtoProvinsiKotaData implements Serializable {
    @SerializedName("provinsi")
    private ArrayList<Provinsi> provinsi;
    @SerializedName("kota")
    private ArrayList<Kota> kota;

    public ArrayList<Provinsi> getProvinsi() {
        return provinsi;
    }

    public ArrayList<Kota> getKota() {
        return kota;
    }
}
