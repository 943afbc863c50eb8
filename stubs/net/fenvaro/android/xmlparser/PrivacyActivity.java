// Stand-in for the privacy page of the feedback/gift library (net.fenvaro.android.xmlparser), which no
// registry serves: a plain page with the policy's address as a link.
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.equalizer11.R;

public class PrivacyActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "privacy_url";

    /** Opens the page for the policy at url. */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PrivacyActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.stub_privacy_title);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(this);
        text.setText(R.string.stub_privacy_text);
        text.setTextSize(16);
        root.addView(text);

        TextView link = new TextView(this);
        link.setId(android.R.id.text1);
        link.setTextSize(16);
        link.setPadding(0, pad, 0, 0);
        String url = getIntent().getStringExtra(EXTRA_URL);
        link.setText(url == null ? "" : url);
        Linkify.addLinks(link, Linkify.WEB_URLS);
        root.addView(link);

        setContentView(root);
    }
}
