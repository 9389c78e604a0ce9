package com.dalritix.sipakar.android.network.dto;

/**
 * Element type of DtoProjectPerencanaanEventDoc.data. No member of it is read anywhere.
 */
public class DtoProjectPerencanaanEventDocData extends DtoParent {
}
