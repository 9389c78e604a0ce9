/*
 * Bank row that Gson fills through public fields; code has no getter and is reached only as a
 * field.
 */
package com.dalritix.sipakar.android.network.dto;

/**
 * One bank of reference/bank/all.
 */
public class DtoReferenceBankData extends DtoParent {

    public String id;
    public String code;
    public String name;

    public DtoReferenceBankData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
