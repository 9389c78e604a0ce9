package com.dalritix.sipakar.android.network.dto;

/**
 * Only a return or listener type (Api, UnitPresenter and UnitListener). No call reads anything beyond the DtoParent keys.
 */
public class DtoReferenceUnit extends DtoParent {
}
