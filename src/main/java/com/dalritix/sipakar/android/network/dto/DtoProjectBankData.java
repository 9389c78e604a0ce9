/*
 * One entry of a DtoProjectBank "data" array that ties bank_id, bank_code and bank_name to a
 * project_id, with its own id. Fields map by name to JSON keys. Because the class extends
 * DtoParent, each entry also gets the envelope fields, which stay null or 0 unless present.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectBankData extends DtoParent {
    public String id;
    public String bank_name;
    public String bank_code;
    public String bank_id;
    public String project_id;

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * The arguments follow field order, and because all five are strings, swapping id and bank_id
     * is not caught by the compiler.
     */
    public DtoProjectBankData(String id, String bank_name, String bank_code, String bank_id, String project_id) {
        this.id = id;
        this.bank_name = bank_name;
        this.bank_code = bank_code;
        this.bank_id = bank_id;
        this.project_id = project_id;
    }

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public DtoProjectBankData() {
    }
}
