package com.dalritix.sipakar.android.network.dto;

/**
 * Element type of DtoProjectComment.data. No member of it is read anywhere.
 */
public class DtoProjectCommentData extends DtoParent {
}
