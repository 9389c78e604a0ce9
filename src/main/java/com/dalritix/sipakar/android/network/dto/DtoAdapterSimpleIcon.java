/*
 * Gson target holding the response's "data" array as DtoAdapterSimpleIconData items, plus any
 * fields inherited from DtoParent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoAdapterSimpleIcon extends DtoParent {

    @SerializedName("data")
    private List<DtoAdapterSimpleIconData> data;
}
