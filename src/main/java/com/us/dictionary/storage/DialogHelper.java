/*
 * Static helpers that show a message in a dialog with one OK button, or hand plain text to the
 * system chooser for sharing.
 */
package com.us.dictionary.storage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.us.dictionary.R;

public class DialogHelper {

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sendIntent, null));
    }
}
