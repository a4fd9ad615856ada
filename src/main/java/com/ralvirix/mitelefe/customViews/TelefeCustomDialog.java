/*
 * General-purpose untitled dialog built from telefe_custom_dialog: a header with image and overlay
 * icon, a bold title, body text, and positive and negative text buttons. Callers fill texts and
 * listeners through the setters and reach the raw views through the getters to restyle them, such
 * as the header image or the card behind the positive text.
 */
package com.ralvirix.mitelefe.customViews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;

public class TelefeCustomDialog extends Dialog{

    private FrameLayout headerContainer;

    private ImageView headerImage;
    private ImageView headerOverlayIcon;

    private TextView customDialogTitle;
    private TextView customDialogMainText;

    private TextView positiveText;
    private TextView negativeText;

    private CardView positiveWrapper;

    public TelefeCustomDialog(@NonNull Context context) {
        super(context);


        // Requested before setContentView, as a Dialog requires; without the system title bar only
        // the layout's title view shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.telefe_custom_dialog);

        headerContainer = (FrameLayout) findViewById(R.id.telefe_custom_dialog_header_container);

        headerImage = (ImageView) findViewById(R.id.telefe_custom_dialog_header_image);
        headerOverlayIcon = (ImageView) findViewById(R.id.telefe_custom_dialog_header_overlay_icon);

        customDialogTitle = (TextView) findViewById(R.id.telefe_custom_dialog_title);
        customDialogTitle.setTypeface(Typeface.DEFAULT_BOLD);
        customDialogMainText = (TextView) findViewById(R.id.telefe_custom_dialog_main_text);

        positiveText = (TextView) findViewById(R.id.telefe_custom_dialog_positive_text);
        negativeText = (TextView) findViewById(R.id.telefe_custom_dialog_negative_text);

        positiveWrapper = (CardView) findViewById(R.id.telefe_custom_dialog_positive_background);
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so text goes to
     * the layout's title view rather than the hidden window title.
     */
    public void setTitle(String text) {
        customDialogTitle.setText(text);
    }

    public void setText(String text) {
        customDialogMainText.setText(text);
    }

    /**
     * The listener sits on the text view only, so taps elsewhere on positiveWrapper do nothing;
     * the dialog stays open unless the listener dismisses it.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveText.setText(text);

        positiveText.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeText.setText(text);
        negativeText.setOnClickListener(listener);
    }

    /**
     * The getters return the live views, so changes made through them show at once.
     */
    public FrameLayout getHeaderContainer() {
        return headerContainer;
    }

    public ImageView getHeaderImage() {
        return headerImage;
    }

    public ImageView getHeaderOverlayIcon() {
        return headerOverlayIcon;
    }

    public TextView getCustomDialogTitle() {
        return customDialogTitle;
    }

    public TextView getCustomDialogMainText() {
        return customDialogMainText;
    }

    public TextView getPositiveText() {
        return positiveText;
    }

    public TextView getNegativeText() {
        return negativeText;
    }

    public CardView getPositiveWrapper() {
        return positiveWrapper;
    }
}
