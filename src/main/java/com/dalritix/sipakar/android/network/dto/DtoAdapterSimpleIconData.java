package com.dalritix.sipakar.android.network.dto;

/**
 * Element type of DtoAdapterSimpleIcon.data. No member of it is read anywhere.
 */
public class DtoAdapterSimpleIconData extends DtoParent {
}
