/*
 * Shows a message passed in the "empty_message" extra, with a close button that finishes the
 * activity. getIntent builds the launching intent, and onCreate reads the extra before initView
 * sets the text. When the message equals the null_notification_message string, its first five
 * characters are drawn bold; any other message is shown plain.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;

/**
 * Cuando desde backend se configura null para type (section)
 * este activity se lanza con un mensaje
 * específico para este action
 */
public class EmptyMessageActivity extends Activity implements View.OnClickListener {

    private TextView txtNullMessage;
    private ImageView ivClose;
    private String message;

    /**
     * Bold span covers indices 0 to 4, as setSpan treats endIndex 5 as exclusive.
     */
    private final int startIndex = 0;
    private final int endIndex = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_null_notification);

        getExtrasFromBundle();
        initView();
    }

    private void initView() {
        txtNullMessage = (TextView) findViewById(R.id.txtNullMessage);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);

        // Only the known resource message gets the span; setSpan requires the text to be at least
        // endIndex (5) characters long.
        if (message.equals(getString(R.string.null_notification_message))) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(message);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            txtNullMessage.setText(spannable);
        } else
            txtNullMessage.setText(message);
    }

    private void getExtrasFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key falls back to an empty string.
            message = bundle.getString("empty_message", "");
        }
    }

    /**
     * Static two-argument overload; the no-argument getIntent() call in getExtrasFromBundle still
     * resolves to the inherited Activity method.
     */
    public static Intent getIntent(Context context, String message) {
        Intent intent = new Intent(context, EmptyMessageActivity.class);
        intent.putExtra("empty_message", message);
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;

            default:
                break;
        }
    }
}
