/*
 * Holds app-wide constants and builders for fixed option lists. Each getList method returns a new
 * map with two parallel lists, where "texts" holds the label shown and "ids" holds the value
 * stored, matched by index: texts.get(i) belongs to ids.get(i). Every call builds fresh lists, so
 * a caller may change its copy without affecting others. None of the fields is final.
 */
package com.dalritix.sipakar.android.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class Static {

    /**
     * Menu keys as plain strings; because they are not final, a reassignment anywhere changes what
     * every later reader sees.
     */
    public static String MENU_DASHBOARD = "DASHBOARD";
    public static String MENU_PAKET = "PAKET";
    public static String MENU_LOGOUT = "LOGOUT";
    public static String MENU_SETTING = "SETTING";

    /**
     * Numeric menu ids; settings sits at 2001, apart from the 1000-range entries.
     */
    public static int ID_MENU_DASHBOARD = 1000;
    public static int ID_MENU_PAKET = 1001;
    public static int ID_MENU_SETTING = 2001;

    /**
     * Navigation header ids sit at 100000001 and above, far from the menu ids, so the two sets
     * cannot collide.
     */
    public static int NAV_HEADER_ADD = 100000001;
    public static int NAV_HEADER_MANAGE_ACCOUNT = 100000002;
    public static int NAV_DEFAULT_ACCOUNT = 100000003;

    public static String DEV_EMAIL = "dev@mail.example";
    public static String DEV_PHONE = "123456";
    public static String DEV_GOOGLE_PLUS = "dev@mail.example";
    public static String DEV_CHANNEL_YOUTUBE = "";
    public static String DEV_IG = "";
    public static String DEV_WEBSITE = "https://devsite.example";
    public static String DEV_TWITTER = "";
    public static String DEV_FACEBOOK = "";

    /**
     * Holds the application package name itself rather than a full link.
     */
    public static String DEV_PLAYSTORE_LINK = "com.dalritix.sipakar.android";
    public static String DEV_PLAYSTORE_SHORT_LINK = "https://shortlink.example/online";
    public static String DEV_COMPANY = "Example Studio";
    public static String DEV_LINK_PRIVACY_POLICY = "https://devsite.example/privacy-policy/";
    public static String DEV_LINK_UPDATE_JSON = "http://updates.example/apk-update.json";

    /**
     * Three options whose ids are identical to their labels.
     */
    public static HashMap<String, ArrayList<String>> getListProjectStatus() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //Project Status
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("Swakelola");
        optId.add("Swakelola");

        optLabel.add("Kontraktual Long Segmen");
        optId.add("Kontraktual Long Segmen");

        optLabel.add("Kontraktual Pembangunan");
        optId.add("Kontraktual Pembangunan");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Four worker types; each id repeats its label.
     */
    public static HashMap<String, ArrayList<String>> getListPekerjaType() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //Pekerja type
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("Pekerja");
        optId.add("Pekerja");

        optLabel.add("Tukang");
        optId.add("Tukang");

        optLabel.add("Kepala Tukang");
        optId.add("Kepala Tukang");

        optLabel.add("Mandor");
        optId.add("Mandor");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Here ids differ from labels: choosing index 1 shows "WANITA" and stores "F".
     */
    public static HashMap<String, ArrayList<String>> getListKelamin() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //Kelamin
        optLabel.clear();
        optId.clear();
        optLabel.add("PRIA");
        optId.add("M");

        optLabel.add("WANITA");
        optId.add("F");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Two statuses stored exactly as shown.
     */
    public static HashMap<String, ArrayList<String>> getListProblemStatus() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //Problem status
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("OPEN");
        optId.add("OPEN");

        optLabel.add("CLOSED");
        optId.add("CLOSED");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Two transaction directions; each id equals its label.
     */
    public static HashMap<String, ArrayList<String>> getListTransactionType() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //Transaction type
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("PENERIMAAN");
        optId.add("PENERIMAAN");

        optLabel.add("PENGELUARAN");
        optId.add("PENGELUARAN");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Labels and ids differ for two entries: "PROYEK" is stored as "PAKET" and "PRIBADI" as
     * "USER", while "PINJAMAN" is the same on both sides.
     */
    public static HashMap<String, ArrayList<String>> getListTransactionFunding() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //Transaction funding
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("PROYEK");
        optId.add("PAKET");

        optLabel.add("PRIBADI");
        optId.add("USER");

        optLabel.add("PINJAMAN");
        optId.add("PINJAMAN");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Each label maps to a short code. For example, index 0 "Dengan harga satuan" stores "AHSP",
     * and index 3 stores "PROGRESS".
     */
    public static HashMap<String, ArrayList<String>> getListTaskType() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //tipe task
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("Dengan harga satuan");
        optId.add("AHSP");

        optLabel.add("Volume - tanpa harga satuan");
        optId.add("VOLUME");

        optLabel.add("Checkbox - tanpa harga satuan");
        optId.add("CHECKBOX");

        optLabel.add("Progress - tanpa harga satuan");
        optId.add("PROGRESS");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * The first entry, "GENERAL", has an empty id, so code that matches stored ids against this
     * list must accept the empty string. The other seven ids repeat their labels.
     */
    public static HashMap<String, ArrayList<String>> getListTaskInputType() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //task input type
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("GENERAL");
        optId.add("");

        optLabel.add("PLAT");
        optId.add("PLAT");

        optLabel.add("SIKU");
        optId.add("SIKU");

        optLabel.add("ROUND BAR");
        optId.add("ROUND BAR");

        optLabel.add("SQUARE BAR");
        optId.add("SQUARE BAR");

        optLabel.add("H-BEAM");
        optId.add("H-BEAM");

        optLabel.add("UNP");
        optId.add("UNP");

        optLabel.add("PIPA");
        optId.add("PIPA");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * A yes/no choice stored as the strings "0" and "1", not as numbers or booleans.
     */
    public static HashMap<String, ArrayList<String>> getListBobotAuto() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //bobot auto
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("Tidak");
        optId.add("0");

        optLabel.add("Ya");
        optId.add("1");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Five thicknesses with ids "1" to "5". The labels at 808 and 809 are added before their ids,
     * but the index pairing still holds: index 2 is "6 mm" with "3", and index 3 is "8 mm" with
     * "4".
     */
    public static HashMap<String, ArrayList<String>> getListPlat() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //plat
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("4 mm");
        optId.add("1");

        optLabel.add("5 mm");
        optId.add("2");

        optLabel.add("6 mm");
        optLabel.add("8 mm");
        optId.add("3");
        optId.add("4");

        optLabel.add("20 mm");
        optId.add("5");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Four profile sizes with ids "1" to "4"; the labels keep a comma in values such as "6,5" and
     * are plain text, not parsed numbers.
     */
    public static HashMap<String, ArrayList<String>> getListUnp() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //unp
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("150x75x6,5");
        optId.add("1");

        optLabel.add("200x75x8,5");
        optId.add("2");

        optLabel.add("200x80x7,5");
        optId.add("3");

        optLabel.add("300x90x9");
        optId.add("4");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }

    /**
     * Six sizes from "100" to "350" with ids "1" to "6", so a stored id is the position plus one,
     * never the size itself: "250" is stored as "4".
     */
    public static HashMap<String, ArrayList<String>> getListHBeam() {
        ArrayList<String> optLabel = new ArrayList<>();
        ArrayList<String> optId = new ArrayList<>();
        HashMap<String, ArrayList<String>> hs = new HashMap<>();

        //h-beam
        optLabel.clear();
        optId.clear();
        //put list here
        optLabel.add("100");
        optId.add("1");

        optLabel.add("150");
        optId.add("2");

        optLabel.add("200");
        optId.add("3");

        optLabel.add("250");
        optId.add("4");

        optLabel.add("300");
        optId.add("5");

        optLabel.add("350");
        optId.add("6");

        hs.put("ids", optId);
        hs.put("texts", optLabel);

        return hs;
    }
}
