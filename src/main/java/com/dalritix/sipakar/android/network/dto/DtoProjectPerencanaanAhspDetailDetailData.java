/*
 * Holds one item as fifteen String values on a class extending DtoParent. Amounts appear in pairs
 * of a plain value and a _formatted value: cost with cost_formatted, unit_cost with
 * unit_cost_formatted, and unit_cost_uca with unit_cost_uca_formatted. The class stores each side
 * as given without computing one from the other. Values enter through the fifteen-argument
 * constructor, the setters or the public fields, and leave unchanged through the getters.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectPerencanaanAhspDetailDetailData extends DtoParent {
    /**
     * id	String
     * unit_cost_analysis_id	String
     * unit_cost_analysis_sub_id	String
     * resource_id	String
     * coefficient	String
     * cost	String
     * unit_cost	String
     * unit_cost_formatted	String
     * cost_formatted	String
     * unit_cost_uca	String
     * unit_cost_uca_formatted	String
     * can_modify	String
     * resource_name	String
     * unit_code	String
     * resource_type	String
     */

    public String getId() {
        return id;
    }

    public String getUnit_cost_analysis_id() {
        return unit_cost_analysis_id;
    }

    public String getUnit_cost_analysis_sub_id() {
        return unit_cost_analysis_sub_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getCoefficient() {
        return coefficient;
    }

    public String getCost() {
        return cost;
    }

    public String getUnit_cost() {
        return unit_cost;
    }

    public String getUnit_cost_formatted() {
        return unit_cost_formatted;
    }

    public String getCost_formatted() {
        return cost_formatted;
    }

    public String getUnit_cost_uca() {
        return unit_cost_uca;
    }

    public String getUnit_cost_uca_formatted() {
        return unit_cost_uca_formatted;
    }

    public String getCan_modify() {
        return can_modify;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public String getResource_type() {
        return resource_type;
    }

    /**
     * Setters assign as given. Setting a plain amount never refreshes its _formatted partner, so
     * callers that change one must set both.
     */
    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCost_formatted(String cost_formatted) {
        this.cost_formatted = cost_formatted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    /**
     * unit_cost and unit_cost_uca are separate fields with separate setters; nothing here relates
     * them.
     */
    public void setUnit_cost(String unit_cost) {
        this.unit_cost = unit_cost;
    }

    public void setUnit_cost_analysis_id(String unit_cost_analysis_id) {
        this.unit_cost_analysis_id = unit_cost_analysis_id;
    }

    /**
     * unit_cost_analysis_sub_id is stored independently of unit_cost_analysis_id, and no check
     * ties the two together.
     */
    public void setUnit_cost_analysis_sub_id(String unit_cost_analysis_sub_id) {
        this.unit_cost_analysis_sub_id = unit_cost_analysis_sub_id;
    }

    public void setUnit_cost_formatted(String unit_cost_formatted) {
        this.unit_cost_formatted = unit_cost_formatted;
    }

    public void setUnit_cost_uca(String unit_cost_uca) {
        this.unit_cost_uca = unit_cost_uca;
    }

    public void setUnit_cost_uca_formatted(String unit_cost_uca_formatted) {
        this.unit_cost_uca_formatted = unit_cost_uca_formatted;
    }

    /**
     * Note the order unit_cost, unit_cost_formatted, cost_formatted: cost_formatted does not
     * follow cost. Since all fifteen parameters are Strings, a misplaced argument compiles and
     * only shows up as wrong data.
     */
    public DtoProjectPerencanaanAhspDetailDetailData(String id, String unit_cost_analysis_id, String unit_cost_analysis_sub_id, String resource_id, String coefficient, String cost, String unit_cost, String unit_cost_formatted, String cost_formatted, String unit_cost_uca, String unit_cost_uca_formatted, String can_modify, String resource_name, String unit_code, String resource_type) {
        this.id = id;
        this.unit_cost_analysis_id = unit_cost_analysis_id;
        this.unit_cost_analysis_sub_id = unit_cost_analysis_sub_id;
        this.resource_id = resource_id;
        this.coefficient = coefficient;
        this.cost = cost;
        this.unit_cost = unit_cost;
        this.unit_cost_formatted = unit_cost_formatted;
        this.cost_formatted = cost_formatted;
        this.unit_cost_uca = unit_cost_uca;
        this.unit_cost_uca_formatted = unit_cost_uca_formatted;
        this.can_modify = can_modify;
        this.resource_name = resource_name;
        this.unit_code = unit_code;
        this.resource_type = resource_type;
    }

    /**
     * Public fields share storage with the accessors, so direct writes skip nothing; no field is
     * derived from another.
     */
    public String id;
    public String unit_cost_analysis_id;
    public String unit_cost_analysis_sub_id;
    public String resource_id;
    /**
     * coefficient, cost and the unit_cost values are all text, so numeric work needs parsing by
     * the reader.
     */
    public String coefficient;
    public String cost;
    public String unit_cost;
    public String unit_cost_formatted;
    public String cost_formatted;
    public String unit_cost_uca;
    public String unit_cost_uca_formatted;
    /**
     * can_modify and resource_type are plain text, and no fixed set of values is enforced here.
     */
    public String can_modify;
    public String resource_name;
    public String unit_code;
    public String resource_type;

    /**
     * All fields start null; Gson, using this constructor, leaves keys absent from the JSON as
     * null.
     */
    public DtoProjectPerencanaanAhspDetailDetailData() {
    }
}
