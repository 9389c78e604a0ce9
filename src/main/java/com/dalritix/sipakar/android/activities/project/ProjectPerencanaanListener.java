/*
 * Callback contract for planning records in three groups, add, delete and list, each with a
 * failure carrying a message and response code, a boxed Boolean loading flag, and a success
 * carrying DtoProjectPerencanaan.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaan;

public interface ProjectPerencanaanListener {
    void onProjectPerencanaanAddFailure(String errMsg, int responseCode);
    void onProjectPerencanaanAddLoading(Boolean isLoading);
    void onProjectPerencanaanAddSucceed(DtoProjectPerencanaan data);
    void onProjectPerencanaanDeleteFailure(String errMsg, int responseCode);
    void onProjectPerencanaanDeleteLoading(Boolean isLoading);
    void onProjectPerencanaanDeleteSucceed(DtoProjectPerencanaan data);
    void onProjectPerencanaanFailure(String errMsg, int responseCode);
    void onProjectPerencanaanLoading(Boolean isLoading);
    void onProjectPerencanaanSucceed(DtoProjectPerencanaan data);
}
