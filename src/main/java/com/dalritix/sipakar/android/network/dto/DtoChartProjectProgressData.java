package com.dalritix.sipakar.android.network.dto;

/**
 * Element type of DtoChartProjectProgress.data. No member of it is read anywhere.
 */
public class DtoChartProjectProgressData extends DtoParent {
}
