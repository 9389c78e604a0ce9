package com.dalritix.sipakar.android.network.dto;

/**
 * Only a return or listener type (Api). No call reads anything beyond the DtoParent keys.
 */
public class DtoReferenceResources extends DtoParent {
}
