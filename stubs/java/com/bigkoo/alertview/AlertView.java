package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Sai's AlertView: a dialog with title, message and one button per entry
 * (destructive first, then others, then cancel). Any button closes it and reports its position:
 * -1 for cancel, 0.. for the entries.
 */
public class AlertView {
    private static final int CANCELPOSITION = -1;

    public enum Style {
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> entries = new ArrayList<>();
    private final Context context;
    private final OnItemClickListener onItemClickListener;

    /**
     * The style argument is never read and the buttons always stack vertically in a platform
     * AlertDialog, while the library draws its own view and lays it out by style.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            entries.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            entries.addAll(Arrays.asList(others));
        }
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void show() {
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(buttons).create();
        for (int i = 0; i < entries.size(); i++) {
            addButton(buttons, dialog, entries.get(i), i);
        }
        if (cancel != null) {
            addButton(buttons, dialog, cancel, CANCELPOSITION);
        }
        dialog.show();
    }

    private void addButton(LinearLayout buttons, final AlertDialog dialog, String text, final int position) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        buttons.addView(button);
    }
}
