package com.dalritix.sipakar.android.network.dto;

/**
 * Element type of DtoMiscDenahMap.data. No member of it is read anywhere.
 */
public class DtoMiscDenahMapData extends DtoParent {
}
