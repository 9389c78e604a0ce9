package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

/**
 * Element type of DtoMiscDenahData.list. No member of it is read anywhere.
 */
public class DtoMiscDenahDataList implements Serializable {
}
