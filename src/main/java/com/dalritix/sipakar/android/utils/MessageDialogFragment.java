/*
 * Builds a one-button AlertDialog from a title and message stored in the arguments Bundle, with
 * the OK listener that newInstance attaches. The OK handler hands the dialog's positive Button to
 * that listener before the dialog dismisses itself.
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
 * One-button info dialog: shows a title and a message; OK runs the listener and closes it.
 */
public class MessageDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    // Not kept across re-creation; a re-created dialog only closes.
    private View.OnClickListener onOkListener;

    /**
     * Only this factory sets the listener; with a null listener, OK just closes the dialog.
     */
    public static MessageDialogFragment newInstance(String title, String message, View.OnClickListener onOkListener) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.onOkListener = onOkListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments an empty Bundle is used, so the title and message are null and the
        // dialog shows neither.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOkListener != null) {
                            // getButton(which) resolves to the positive Button, which is passed to
                            // the listener as its View.
                            onOkListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .create();
    }
}
