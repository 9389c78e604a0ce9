/*
 * Supplies the locally known contacts, keyed by string, as a HashMap.
 */
package com.dalritix.sipakar.android.interfaces;

import com.dalritix.sipakar.android.models.Contact;

import java.util.HashMap;

public interface HomeIneractor {
    public HashMap<String, Contact> getLocalContacts();
}
