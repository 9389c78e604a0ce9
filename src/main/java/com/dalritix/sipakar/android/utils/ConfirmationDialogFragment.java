/*
 * Builds an AlertDialog from a title and message kept in the fragment arguments, with two
 * listeners that only newInstance sets. Each button's handler hands the clicked Button view to its
 * listener, and the AlertDialog then dismisses itself.
 */
package com.dalritix.sipakar.android.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Two-button confirmation dialog: "Ya" runs the yes listener, "Tidak" the no listener; either
 * closes it.
 */
public class ConfirmationDialogFragment extends DialogFragment {

    /**
     * These are argument keys; the title and message survive re-creation because they live in the
     * arguments Bundle.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    // Not kept across re-creation; a re-created dialog only closes.
    private View.OnClickListener yesListener;
    private View.OnClickListener noListener;

    /**
     * Use this factory rather than the constructor, because it is the only place the listeners are
     * set. Either listener may be null, and that button then just closes the dialog.
     */
    public static ConfirmationDialogFragment newInstance(String title, String message, View.OnClickListener yesListener, View.OnClickListener noListener) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.yesListener = yesListener;
        fragment.noListener = noListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty Bundle is used when arguments are missing, so the title and message are null
        // instead of the call failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (yesListener != null) {
                            // getButton(which) turns the BUTTON_POSITIVE constant into the actual
                            // Button, so the listener receives a real View.
                            yesListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (noListener != null) {
                            // The same lookup, with which set to BUTTON_NEGATIVE, gives the
                            // "Tidak" Button.
                            noListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .create();
    }
}
