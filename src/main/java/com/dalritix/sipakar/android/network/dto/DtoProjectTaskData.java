/*
 * Holds one task node with many attributes kept as Strings, plus two lists of the same type, child
 * and sub_tree, so one instance can root a tree of any depth. Values come in through the very long
 * constructor or through setters on an empty instance, and getters return the stored value or list
 * reference unchanged. No method parses, checks or derives anything, so numbers, flags and dates
 * arrive as text and must be converted by whoever reads them.
 */
package com.dalritix.sipakar.android.network.dto;

import java.util.ArrayList;

public class DtoProjectTaskData extends DtoParent
{
	/**
	 * All fifty of these fields are Strings, including counts such as sub_count and comment_count
	 * and fields like percent_complete. A missing value leaves a field null while an empty string
	 * is kept as given, so readers that parse them should handle both.
	 */
	public String id, data_type, ref_id, bobot_auto, a, b, c, d, e, f, bobot, project_id, name, type, input_type, cost,
			type_formatted, weight, parent, start, end, info, sub_count, percent_complete, volume, volume_rencana,
			progress_rencana, duration, notes, is_parent, unit_id, ordering, unit_code, problem_count, checked, deviasi,
			last_comment, photo, flag_green, flag_yellow, flag_red, comment_count, pic_id, pic_name,
			last_update_datetime, last_update, day_left, day_left_invert, user_creator_photo, user_update_photo;
	/**
	 * Both lists hold DtoProjectTaskData, which makes the type recursive; a recursive walk over
	 * them ends only if the data forms a proper tree, and either list may be null rather than
	 * empty.
	 */
	public ArrayList<DtoProjectTaskData> child, sub_tree;

	public void setA(String a) {this.a = a;}

	public void setB(String b) {this.b = b;}

	public void setBobot(String bobot) {this.bobot = bobot;}

	public void setBobot_auto(String bobot_auto) {this.bobot_auto = bobot_auto;}

	public void setC(String c) {this.c = c;}

	public void setChecked(String checked) {this.checked = checked;}

	/**
	 * Stores the given list itself, not a copy, so later changes the caller makes to that list
	 * show up in this node.
	 */
	public void setChild(ArrayList<DtoProjectTaskData> child) {this.child = child;}

	public void setComment_count(String comment_count) {this.comment_count = comment_count;}

	public void setCost(String cost) {this.cost = cost;}

	public void setD(String d) {this.d = d;}

	public void setData_type(String data_type) {this.data_type = data_type;}

	public void setDay_left(String day_left) {this.day_left = day_left;}

	public void setDay_left_invert(String day_left_invert) {this.day_left_invert = day_left_invert;}

	public void setDeviasi(String deviasi) {this.deviasi = deviasi;}

	public void setDuration(String duration) {this.duration = duration;}

	public void setE(String e) {this.e = e;}

	public void setEnd(String end) {this.end = end;}

	public void setF(String f) {this.f = f;}

	/**
	 * The three flag fields are independent Strings, and nothing here makes them exclusive, so
	 * several can be set at once.
	 */
	public void setFlag_green(String flag_green) {this.flag_green = flag_green;}

	public void setFlag_red(String flag_red) {this.flag_red = flag_red;}

	public void setFlag_yellow(String flag_yellow) {this.flag_yellow = flag_yellow;}

	public void setId(String id) {this.id = id;}

	public void setInfo(String info) {this.info = info;}

	public void setInput_type(String input_type) {this.input_type = input_type;}

	/**
	 * is_parent is stored as given; nothing ties it to whether child or sub_tree holds items,
	 * since each is set separately.
	 */
	public void setIs_parent(String is_parent) {this.is_parent = is_parent;}

	public void setLast_comment(String last_comment) {this.last_comment = last_comment;}

	public void setLast_update(String last_update) {this.last_update = last_update;}

	public void setLast_update_datetime(String last_update_datetime) {this.last_update_datetime = last_update_datetime;}

	public void setName(String name) {this.name = name;}

	public void setNotes(String notes) {this.notes = notes;}

	public void setOrdering(String ordering) {this.ordering = ordering;}

	public void setParent(String parent) {this.parent = parent;}

	/**
	 * Stored as text with no range check, so a value outside 0 to 100 or a non-numeric string
	 * passes through unchanged.
	 */
	public void setPercent_complete(String percent_complete) {this.percent_complete = percent_complete;}

	public void setPhoto(String photo) {this.photo = photo;}

	public void setPic_id(String pic_id) {this.pic_id = pic_id;}

	public void setPic_name(String pic_name) {this.pic_name = pic_name;}

	public void setProblem_count(String problem_count) {this.problem_count = problem_count;}

	public void setProgress_rencana(String progress_rencana) {this.progress_rencana = progress_rencana;}

	public void setProject_id(String project_id) {this.project_id = project_id;}

	public void setRef_id(String ref_id) {this.ref_id = ref_id;}

	public void setStart(String start) {this.start = start;}

	/**
	 * sub_count is never computed from the size of child or sub_tree, so the two can disagree if
	 * only one of them is updated.
	 */
	public void setSub_count(String sub_count) {this.sub_count = sub_count;}

	/**
	 * Keeps the caller's list reference for sub_tree, just as setChild does for child; the two
	 * lists are independent, so setting one leaves the other unchanged.
	 */
	public void setSub_tree(ArrayList<DtoProjectTaskData> sub_tree) {this.sub_tree = sub_tree;}

	public void setType(String type) {this.type = type;}

	public void setType_formatted(String type_formatted) {this.type_formatted = type_formatted;}

	public void setUnit_code(String unit_code) {this.unit_code = unit_code;}

	public void setUnit_id(String unit_id) {this.unit_id = unit_id;}

	public void setUser_creator_photo(String user_creator_photo) {this.user_creator_photo = user_creator_photo;}

	public void setUser_update_photo(String user_update_photo) {this.user_update_photo = user_update_photo;}

	public void setVolume(String volume) {this.volume = volume;}

	public void setVolume_rencana(String volume_rencana) {this.volume_rencana = volume_rencana;}

	public void setWeight(String weight) {this.weight = weight;}

	/**
	 * Parameter order does not match the field declarations: sub_tree sits after checked and
	 * before deviasi, and child comes last. With fifty-two parameters, nearly all Strings, a
	 * shifted argument compiles without error and lands in the wrong field, so calls should be
	 * checked against this signature.
	 */
	public DtoProjectTaskData(String id, String data_type, String ref_id, String bobot_auto, String a, String b, String c, String d, String e, String f, String bobot, String project_id, String name, String type, String input_type, String cost, String type_formatted, String weight, String parent, String start, String end, String info, String sub_count, String percent_complete, String volume, String volume_rencana, String progress_rencana, String duration, String notes, String is_parent, String unit_id, String ordering, String unit_code, String problem_count, String checked, ArrayList<DtoProjectTaskData> sub_tree, String deviasi, String last_comment, String photo, String flag_green, String flag_yellow, String flag_red, String comment_count, String pic_id, String pic_name, String last_update_datetime, String last_update, String day_left, String day_left_invert, String user_creator_photo, String user_update_photo, ArrayList<DtoProjectTaskData> child) {
		this.id = id;
		this.data_type = data_type;
		this.ref_id = ref_id;
		this.bobot_auto = bobot_auto;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.bobot = bobot;
		this.project_id = project_id;
		this.name = name;
		this.type = type;
		this.input_type = input_type;
		this.cost = cost;
		this.type_formatted = type_formatted;
		this.weight = weight;
		this.parent = parent;
		this.start = start;
		this.end = end;
		this.info = info;
		this.sub_count = sub_count;
		this.percent_complete = percent_complete;
		this.volume = volume;
		this.volume_rencana = volume_rencana;
		this.progress_rencana = progress_rencana;
		this.duration = duration;
		this.notes = notes;
		this.is_parent = is_parent;
		this.unit_id = unit_id;
		this.ordering = ordering;
		this.unit_code = unit_code;
		this.problem_count = problem_count;
		this.checked = checked;
		this.sub_tree = sub_tree;
		this.deviasi = deviasi;
		this.last_comment = last_comment;
		this.photo = photo;
		this.flag_green = flag_green;
		this.flag_yellow = flag_yellow;
		this.flag_red = flag_red;
		this.comment_count = comment_count;
		this.pic_id = pic_id;
		this.pic_name = pic_name;
		this.last_update_datetime = last_update_datetime;
		this.last_update = last_update;
		this.day_left = day_left;
		this.day_left_invert = day_left_invert;
		this.user_creator_photo = user_creator_photo;
		this.user_update_photo = user_update_photo;
		// The constructor assigns all fifty-two fields, so any value a caller does not have must
		// be passed explicitly, for example as null.
		this.child = child;
	}

	public String getId() {
		return id;
	}

	public String getData_type() {
		return data_type;
	}

	public String getRef_id() {
		return ref_id;
	}

	public String getBobot_auto() {
		return bobot_auto;
	}

	public String getA() {
		return a;
	}

	public String getB() {
		return b;
	}

	public String getC() {
		return c;
	}

	public String getD() {
		return d;
	}

	public String getE() {
		return e;
	}

	public String getF() {
		return f;
	}

	public String getBobot() {
		return bobot;
	}

	public String getProject_id() {
		return project_id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getInput_type() {
		return input_type;
	}

	public String getCost() {
		return cost;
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

	public String getVolume_rencana() {
		return volume_rencana;
	}

	public String getProgress_rencana() {
		return progress_rencana;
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

	/**
	 * Returns the stored list reference, so a caller that adds or removes items changes this
	 * node's subtree directly; the result may be null.
	 */
	public ArrayList<DtoProjectTaskData> getSub_tree() {
		return sub_tree;
	}

	public String getDeviasi() {
		return deviasi;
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

	public String getPic_id() {
		return pic_id;
	}

	public String getPic_name() {
		return pic_name;
	}

	public String getLast_update_datetime() {
		return last_update_datetime;
	}

	public String getLast_update() {
		return last_update;
	}

	public String getDay_left() {
		return day_left;
	}

	public String getDay_left_invert() {
		return day_left_invert;
	}

	public String getUser_creator_photo() {
		return user_creator_photo;
	}

	public String getUser_update_photo() {
		return user_update_photo;
	}

	/**
	 * Same reference behaviour as getSub_tree, for the child list.
	 */
	public ArrayList<DtoProjectTaskData> getChild() {
		return child;
	}

	/**
	 * Empty node: all fifty String fields and both lists start null, so a tree built through
	 * setters needs setChild or setSub_tree before its lists can be walked.
	 */
	public DtoProjectTaskData() {}
}
