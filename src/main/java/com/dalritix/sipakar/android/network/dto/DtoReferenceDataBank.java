package com.dalritix.sipakar.android.network.dto;

/**
 * Only a return or listener type (Api.DataReferenceBankAll, DataBankPresenter and DataBankListener). No call reads anything beyond the DtoParent keys.
 */
public class DtoReferenceDataBank extends DtoParent {
}
