package com.dalritix.sipakar.android.models;

import java.io.Serializable;

/**
 * Value type of the contacts map that BaseActivity's contacts receiver passes on. No member of it
 * is read anywhere.
 */
public class Contact implements Serializable {
}
