/*
 * Declares insert, delete and load operations for DtoProjectStaData rows, with deletes by id, by
 * project id or of every row, and loads of all rows or of one sorted project.
 */
package com.dalritix.sipakar.android.db.crud;

import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;

import java.util.List;

public interface staDAO {

    long insert(DtoProjectStaData dtoprojectstadata);

    void nukeTable();

    void deleteById(String Id);

    void deleteByProjectId(String Id);

    List<DtoProjectStaData> loadAll();

    List<DtoProjectStaData> loadByProjectId(String Id, String sort);
}
