/*
 * Holds a user's profile and session data in one class that Realm stores, Gson maps by field name,
 * and an Android Parcel carries between components. The Parcel constructor and writeToParcel must
 * agree field by field: twelve strings, then three booleans written as bytes. A new field has to
 * go in at the same position in both methods. id, token, access, username and jabatan_name have
 * getters only, so they are filled by Gson, Realm or a parcel.
 */
package com.dalritix.sipakar.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * The logged-in user and the rows of DtoUser. Gson reads the server keys by field name (id,
 * token, access, fullname, username, phone, email, photo, jabatan_name) and writes the whole
 * object, password and re_password included, as the profile update. nameInPhone and the three
 * flags are local chat state set at login.
 */
public class User extends RealmObject implements Parcelable {

    private String id;
    private String token;
    private String access;
    private String fullname;
    private String username;
    private String phone;
    private String email;
    private String photo;
    private String jabatan_name;
    /**
     * password and re_password have setters but no getters, so their values leave the object only
     * through Gson serialization or the parcel.
     */
    private String password;
    private String re_password;
    private String nameInPhone;
    private boolean online;
    private boolean selected;
    private boolean typing;

    public User() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch shifts every later value; if
     * phone were left out here, email would be read into phone and the rest would slide by one.
     */
    protected User(Parcel in) {
        id = in.readString();
        token = in.readString();
        access = in.readString();
        fullname = in.readString();
        username = in.readString();
        phone = in.readString();
        email = in.readString();
        photo = in.readString();
        jabatan_name = in.readString();
        password = in.readString();
        re_password = in.readString();
        nameInPhone = in.readString();
        // Each boolean travels as one byte: 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        online = in.readByte() != 0;
        selected = in.readByte() != 0;
        typing = in.readByte() != 0;
    }

    /**
     * Android finds CREATOR by name to rebuild a User from a Parcel; newArray supplies typed
     * arrays when users are parcelled as an array.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(access);
        dest.writeString(fullname);
        dest.writeString(username);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(photo);
        dest.writeString(jabatan_name);
        dest.writeString(password);
        dest.writeString(re_password);
        dest.writeString(nameInPhone);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (typing ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAccess() {
        return access;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getJabatan_name() {
        return jabatan_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRe_password(String re_password) {
        this.re_password = re_password;
    }

    public String getNameInPhone() {
        return nameInPhone;
    }

    public void setNameInPhone(String nameInPhone) {
        this.nameInPhone = nameInPhone;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
