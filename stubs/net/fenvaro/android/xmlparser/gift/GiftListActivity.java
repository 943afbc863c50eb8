// Stand-in for the gift wall page of the gift library (net.fenvaro.android.xmlparser), which no registry
// serves: a plain page listing the gift list that the app was given (none, here).
package net.fenvaro.android.xmlparser.gift;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.equalizer11.R;

import java.util.List;

import unnamed.AppHelper;

public class GiftListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.stub_gift_title);
        List<Object> gifts = AppHelper.getGiftList();
        if (gifts.isEmpty()) {
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            TextView empty = new TextView(this);
            empty.setId(android.R.id.empty);
            empty.setPadding(pad, pad, pad, pad);
            empty.setTextSize(16);
            empty.setText(R.string.stub_gift_empty);
            setContentView(empty);
        } else {
            ListView list = new ListView(this);
            list.setId(android.R.id.list);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, gifts));
            setContentView(list);
        }
    }
}
