/*
 * Holds one record of project item figures as plain values, filled either all at once by the full
 * constructor or one field at a time through setters on an empty instance. Getters and setters
 * only store and return a field, with no checks or conversion, and the fields are public, so other
 * code may also read or write them directly. Every value except offlineId is a String, so any
 * counts, amounts or km values must be parsed by whoever reads them.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectRealisasiData extends DtoParent
{
	/**
	 * offlineId is the only int field and has no String counterpart, unlike id; it stays 0 unless
	 * the full constructor or setOfflineId gives it a value.
	 */
	public int offlineId;
	public String
		id, no, item_name, item_code, hok, anggaran, panjang, jangka_waktu, km_start, notes, km_end,
		project_id, item_id, progress_hok, progress_anggaran, progress_panjang, total_hok,
			total_anggaran, total_panjang, date_added, date_modified;

	/**
	 * Like every setter in this class, stores the value unchanged, so an empty or non-numeric
	 * string is kept as given.
	 */
	public void setAnggaran(String anggaran) {this.anggaran = anggaran;}

	public void setDate_added(String date_added) {this.date_added = date_added;}

	public void setDate_modified(String date_modified) {this.date_modified = date_modified;}

	public void setHok(String hok) {this.hok = hok;}

	public void setId(String id) {this.id = id;}

	public void setItem_code(String item_code) {this.item_code = item_code;}

	public void setItem_id(String item_id) {this.item_id = item_id;}

	public void setItem_name(String item_name) {this.item_name = item_name;}

	public void setJangka_waktu(String jangka_waktu) {this.jangka_waktu = jangka_waktu;}

	public void setKm_end(String km_end) {this.km_end = km_end;}

	public void setKm_start(String km_start) {this.km_start = km_start;}

	public void setNo(String no) {this.no = no;}

	public void setNotes(String notes) {this.notes = notes;}

	public void setOfflineId(int offlineId) {this.offlineId = offlineId;}

	public void setPanjang(String panjang) {this.panjang = panjang;}

	public void setProgress_anggaran(String progress_anggaran) {this.progress_anggaran = progress_anggaran;}

	public void setProgress_hok(String progress_hok) {this.progress_hok = progress_hok;}

	public void setProgress_panjang(String progress_panjang) {this.progress_panjang = progress_panjang;}

	public void setProject_id(String project_id) {this.project_id = project_id;}

	public void setTotal_anggaran(String total_anggaran) {this.total_anggaran = total_anggaran;}

	public void setTotal_hok(String total_hok) {this.total_hok = total_hok;}

	public void setTotal_panjang(String total_panjang) {this.total_panjang = total_panjang;}

	/**
	 * Parameters follow the field declaration order one to one, offlineId first; everything after
	 * it is a String, so two swapped arguments still compile and land in the wrong fields.
	 */
	public DtoProjectRealisasiData(int offlineId, String id, String no, String item_name, String item_code, String hok, String anggaran, String panjang, String jangka_waktu, String km_start, String notes, String km_end, String project_id, String item_id, String progress_hok, String progress_anggaran, String progress_panjang, String total_hok, String total_anggaran, String total_panjang, String date_added, String date_modified) {
		this.offlineId = offlineId;
		this.id = id;
		this.no = no;
		this.item_name = item_name;
		this.item_code = item_code;
		this.hok = hok;
		this.anggaran = anggaran;
		this.panjang = panjang;
		this.jangka_waktu = jangka_waktu;
		this.km_start = km_start;
		this.notes = notes;
		this.km_end = km_end;
		this.project_id = project_id;
		this.item_id = item_id;
		this.progress_hok = progress_hok;
		this.progress_anggaran = progress_anggaran;
		this.progress_panjang = progress_panjang;
		this.total_hok = total_hok;
		this.total_anggaran = total_anggaran;
		this.total_panjang = total_panjang;
		this.date_added = date_added;
		this.date_modified = date_modified;
	}

	public int getOfflineId() {
		return offlineId;
	}

	public String getId() {
		return id;
	}

	public String getNo() {
		return no;
	}

	public String getItem_name() {
		return item_name;
	}

	public String getItem_code() {
		return item_code;
	}

	public String getHok() {
		return hok;
	}

	public String getAnggaran() {
		return anggaran;
	}

	public String getPanjang() {
		return panjang;
	}

	public String getJangka_waktu() {
		return jangka_waktu;
	}

	public String getKm_start() {
		return km_start;
	}

	public String getNotes() {
		return notes;
	}

	public String getKm_end() {
		return km_end;
	}

	public String getProject_id() {
		return project_id;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getProgress_hok() {
		return progress_hok;
	}

	public String getProgress_anggaran() {
		return progress_anggaran;
	}

	public String getProgress_panjang() {
		return progress_panjang;
	}

	public String getTotal_hok() {
		return total_hok;
	}

	public String getTotal_anggaran() {
		return total_anggaran;
	}

	public String getTotal_panjang() {
		return total_panjang;
	}

	public String getDate_added() {
		return date_added;
	}

	public String getDate_modified() {
		return date_modified;
	}

	/**
	 * Leaves every String field null and offlineId 0, for code that builds the record empty and
	 * then fills it through the setters.
	 */
	public DtoProjectRealisasiData() {}
}
