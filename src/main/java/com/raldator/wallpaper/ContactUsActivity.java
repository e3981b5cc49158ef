/*
 * Contact screen: shows the contact address and closes when the back icon is tapped.
 */
package com.raldator.wallpaper;

import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.wallpaper.core.base.util.ContactUtil;

/** Contact: the address to write to, and back. */
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The explicit type argument lets setText be chained directly onto the generic
        // findViewById call.
        this.<TextView>findViewById(R.id.tv_email).setText(ContactUtil.getEmail());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
