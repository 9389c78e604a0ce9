package com.dalritix.sipakar.android.network.dto;

/**
 * Element type of DtoProjectPerencanaanEventFile.data. No member of it is read anywhere.
 */
public class DtoProjectPerencanaanEventFileData extends DtoParent {
}
