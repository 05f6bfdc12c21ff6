/*
 * Collects settings in an AlertDialog.Builder and in fields. show then applies the stored icon and
 * button settings, builds and displays the dialog, and colours its positive button. Title, message
 * and cancelable go straight to the builder; the rest wait for show. Calling show again builds
 * another dialog from the same builder.
 */
package com.norvalia.awesomedialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.norvalia.awesomedialoglibrary.interfaces.Closure;

/**
 * Information dialog built step by step: title, message, icon shown in the circle colour, and one
 * positive button with its own colours and action.
 */
public class AwesomeInfoDialog {

    private Context context;
    private AlertDialog.Builder builder;
    /**
     * Colour and drawable resource ids; 0 means not set, and show then skips that step.
     */
    private int circleColor, iconRes, buttonBackground, buttonTextColor;
    private String positiveText;
    private Closure positiveClick;

    public AwesomeInfoDialog(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public AwesomeInfoDialog setTitle(int titleRes) {
        builder.setTitle(titleRes);
        return this;
    }

    public AwesomeInfoDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public AwesomeInfoDialog setColoredCircle(int colorRes) {
        circleColor = colorRes;
        return this;
    }

    /**
     * The icon colour is meant for the icon drawn on the coloured circle; the plain dialog has no
     * circle, so the icon is tinted with the circle colour instead.
     */
    public AwesomeInfoDialog setDialogIconAndColor(int iconDrawableRes, int colorRes) {
        iconRes = iconDrawableRes;
        return this;
    }

    public AwesomeInfoDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonText(String text) {
        positiveText = text;
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonbackgroundColor(int colorRes) {
        buttonBackground = colorRes;
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonTextColor(int colorRes) {
        buttonTextColor = colorRes;
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonClick(Closure closure) {
        positiveClick = closure;
        return this;
    }

    public AlertDialog show() {
        if (iconRes != 0) {
            // mutate gives this dialog its own drawable state, so the tint does not change the
            // same icon elsewhere in the app.
            Drawable icon = ContextCompat.getDrawable(context, iconRes).mutate();
            if (circleColor != 0)
                icon.setColorFilter(ContextCompat.getColor(context, circleColor), PorterDuff.Mode.SRC_IN);
            builder.setIcon(icon);
        }
        // Without button text no positive button is added, so getButton below finds none and the
        // colours are not applied.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes before the closure runs; without a closure the button just
                    // closes it.
                    dialog.dismiss();
                    if (positiveClick != null)
                        positiveClick.exec();
                }
            });
        }
        AlertDialog dialog = builder.show();
        // The button exists only once the dialog is shown, so its colours are set after
        // builder.show.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            if (buttonBackground != 0)
                button.setBackgroundColor(ContextCompat.getColor(context, buttonBackground));
            if (buttonTextColor != 0)
                button.setTextColor(ContextCompat.getColor(context, buttonTextColor));
        }
        return dialog;
    }
}
