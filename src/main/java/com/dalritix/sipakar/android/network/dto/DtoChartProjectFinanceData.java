package com.dalritix.sipakar.android.network.dto;

/**
 * Element type of DtoChartProjectFinance.data. No member of it is read anywhere.
 */
public class DtoChartProjectFinanceData extends DtoParent {
}
