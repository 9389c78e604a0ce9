/*
 * Callbacks through which a presenter reports list, delete and add results; each operation has a
 * success with the response body, a failure with a message and response code, and a loading flag.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMember;

public interface MemberListener {

  void onMemberSucceed(DtoProjectPerencanaanMember body);
  void onMemberFailure(String errMsg, int responseCode);
  void onMemberLoading(Boolean isLoading);

  void onMemberDeleteSucceed(DtoProjectPerencanaanMember body);
  void onMemberDeleteFailure(String errMsg, int responseCode);
  void onMemberDeleteLoading(Boolean isLoading);

  void onMemberAddSucceed(DtoProjectPerencanaanMember body);
  void onMemberAddFailure(String errMsg, int responseCode);
  void onMemberAddLoading(Boolean isLoading);
}
