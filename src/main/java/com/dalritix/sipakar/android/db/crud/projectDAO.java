/*
 * Declares storage operations for project list records: insert returning a long, clear, delete by
 * id, and load by a string.
 */
package com.dalritix.sipakar.android.db.crud;

import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import java.util.List;

public interface projectDAO {
    public long insert(DtoProjectListData data);
    public void nukeTable();
    public void deleteById(String id);
    public List<DtoProjectListData> loadAll(String q);
}
