// Stand-in for the feedback page of the feedback library (net.fenvaro.android.xmlparser), which no
// registry serves: a plain page that opens an e-mail to the app's feedback address.
package net.fenvaro.android.xmlparser.feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.equalizer11.R;

import unnamed.AppConfigProvider;
import unnamed.FeedbackInfo;
import unnamed.FeedbackTheme;

public class FeedbackActivity extends AppCompatActivity {
    public static final String EXTRA_BACKGROUND = "feedback_background";
    public static final String EXTRA_TEXT_COLOR = "feedback_text_color";

    /** Opens the page in the theme's colours. */
    public static void start(Context context, FeedbackTheme theme) {
        Intent intent = new Intent(context, FeedbackActivity.class)
                .putExtra(EXTRA_BACKGROUND, theme.getBackgroundColor())
                .putExtra(EXTRA_TEXT_COLOR, theme.getTextColor());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private FeedbackInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.stub_feedback_title);
        if (getApplication() instanceof AppConfigProvider) {
            info = ((AppConfigProvider) getApplication()).getFeedbackInfo();
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(getIntent().getIntExtra(EXTRA_BACKGROUND, Color.rgb(0x21, 0x21, 0x21)));

        TextView text = new TextView(this);
        text.setId(android.R.id.text1);
        text.setTextSize(16);
        text.setTextColor(getIntent().getIntExtra(EXTRA_TEXT_COLOR, Color.WHITE));
        text.setText(getString(R.string.stub_feedback_text, info == null ? "" : info.getEmail()));
        root.addView(text);

        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText(R.string.stub_feedback_send);
        send.setEnabled(info != null);
        send.setOnClickListener(v -> sendMail());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(send, lp);

        setContentView(root);
    }

    private void sendMail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + info.getEmail()))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.stub_feedback_subject, info.getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No e-mail app: the address stays on the page.
        }
    }
}
