/*
 * Holds one list item as thirty-one public String fields, and stores and returns each value
 * unchanged. Every value, including cost, weight, percent_complete, volume and duration, is kept
 * as the text the JSON supplied. parent, is_parent, sub_count and ordering are plain strings too;
 * the class never links items to each other or sorts them. It extends DtoParent, so it also
 * carries whatever DtoParent declares, and whether it can be Java-serialized depends on that
 * superclass.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectPerencanaanRabData extends DtoParent {

    public String id;
    public String name;
    public String type;
    /**
     * cost and cost_formatted are stored side by side with no code tying them together. Updating
     * cost through setCost leaves cost_formatted showing the old text, and the same holds for type
     * and type_formatted.
     */
    public String cost;
    public String cost_formatted;
    public String cost_uca;
    public String type_formatted;
    /**
     * weight and percent_complete are Strings: Gson reads a JSON number here as its digits, so
     * 12.5 arrives as "12.5". Arithmetic therefore needs a parse that handles null and non-numeric
     * text.
     */
    public String weight;
    /**
     * parent is plain text, not a reference to another DtoProjectPerencanaanRabData; nothing in
     * this class checks it against any id.
     */
    public String parent;
    /**
     * start and end are unparsed strings; nothing here checks their format or that one precedes
     * the other.
     */
    public String start;
    public String end;
    public String info;
    /**
     * sub_count, problem_count and comment_count are text. An absent key leaves them null rather
     * than "0", so callers must handle null before parsing.
     */
    public String sub_count;
    public String percent_complete;
    public String volume;
    public String duration;
    public String notes;
    /**
     * is_parent and checked are Strings rather than booleans: a JSON true or false under these
     * keys is read as the text "true" or "false", so tests must compare strings.
     */
    public String is_parent;
    public String unit_id;
    public String ordering;
    public String unit_code;
    public String problem_count;
    public String checked;
    public String deviasi;
    public String last_update;
    public String last_comment;
    public String photo;
    /**
     * The three flag_ fields are independent strings; nothing here prevents more than one being
     * set at the same time.
     */
    public String flag_green;
    public String flag_yellow;
    public String flag_red;
    public String comment_count;

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCost_formatted(String cost_formatted) {
        this.cost_formatted = cost_formatted;
    }

    public void setCost_uca(String cost_uca) {
        this.cost_uca = cost_uca;
    }

    public void setDeviasi(String deviasi) {
        this.deviasi = deviasi;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFlag_green(String flag_green) {
        this.flag_green = flag_green;
    }

    public void setFlag_red(String flag_red) {
        this.flag_red = flag_red;
    }

    public void setFlag_yellow(String flag_yellow) {
        this.flag_yellow = flag_yellow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_parent(String is_parent) {
        this.is_parent = is_parent;
    }

    public void setLast_comment(String last_comment) {
        this.last_comment = last_comment;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setPercent_complete(String percent_complete) {
        this.percent_complete = percent_complete;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProblem_count(String problem_count) {
        this.problem_count = problem_count;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setSub_count(String sub_count) {
        this.sub_count = sub_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_formatted(String type_formatted) {
        this.type_formatted = type_formatted;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Thirty-one String parameters are assigned in field-declaration order. Because all share one
     * type, a swapped pair compiles and is stored unnoticed, so callers must follow this exact
     * sequence.
     */
    public DtoProjectPerencanaanRabData(String id, String name, String type, String cost, String cost_formatted, String cost_uca, String type_formatted, String weight, String parent, String start, String end, String info, String sub_count, String percent_complete, String volume, String duration, String notes, String is_parent, String unit_id, String ordering, String unit_code, String problem_count, String checked, String deviasi, String last_update, String last_comment, String photo, String flag_green, String flag_yellow, String flag_red, String comment_count) {
        super();
        this.id = id;
        this.name = name;
        this.type = type;
        this.cost = cost;
        this.cost_formatted = cost_formatted;
        this.cost_uca = cost_uca;
        this.type_formatted = type_formatted;
        this.weight = weight;
        this.parent = parent;
        this.start = start;
        this.end = end;
        this.info = info;
        this.sub_count = sub_count;
        this.percent_complete = percent_complete;
        this.volume = volume;
        this.duration = duration;
        this.notes = notes;
        this.is_parent = is_parent;
        this.unit_id = unit_id;
        this.ordering = ordering;
        this.unit_code = unit_code;
        this.problem_count = problem_count;
        this.checked = checked;
        this.deviasi = deviasi;
        this.last_update = last_update;
        this.last_comment = last_comment;
        this.photo = photo;
        this.flag_green = flag_green;
        this.flag_yellow = flag_yellow;
        this.flag_red = flag_red;
        this.comment_count = comment_count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCost() {
        return cost;
    }

    public String getCost_formatted() {
        return cost_formatted;
    }

    public String getCost_uca() {
        return cost_uca;
    }

    public String getType_formatted() {
        return type_formatted;
    }

    public String getWeight() {
        return weight;
    }

    public String getParent() {
        return parent;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getInfo() {
        return info;
    }

    public String getSub_count() {
        return sub_count;
    }

    public String getPercent_complete() {
        return percent_complete;
    }

    public String getVolume() {
        return volume;
    }

    public String getDuration() {
        return duration;
    }

    public String getNotes() {
        return notes;
    }

    public String getIs_parent() {
        return is_parent;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getOrdering() {
        return ordering;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public String getProblem_count() {
        return problem_count;
    }

    public String getChecked() {
        return checked;
    }

    public String getDeviasi() {
        return deviasi;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getLast_comment() {
        return last_comment;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFlag_green() {
        return flag_green;
    }

    public String getFlag_yellow() {
        return flag_yellow;
    }

    public String getFlag_red() {
        return flag_red;
    }

    public String getComment_count() {
        return comment_count;
    }

    /**
     * All thirty-one fields stay null until set; Gson calls this constructor when deserializing
     * and then assigns only the keys present in the JSON.
     */
    public DtoProjectPerencanaanRabData() {
        //empty
    }
}
