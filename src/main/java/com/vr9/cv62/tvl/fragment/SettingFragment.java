/*
 * Settings screen that shows the app name, a version line and a marker (iv_point) when the stored
 * privacy value differs from the remote config value. It also wires five tap targets. The update
 * target asks BFYMethod for the update type and then shows a toast or an update dialog. Contact
 * and precautions each start an activity, and terms opens the user agreement URL. The privacy
 * target saves the current config value, hides the marker, posts MessageEvent(1) and opens the
 * privacy URL.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.wallpaper.ContactUsActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;

import lib.app.main.AppConfig;
import lib.app.main.base.BaseFragment;
import wallpaper.core.common.util.AdHelper;
import lib.app.main.util.MessageEvent;
import lib.bus.event.core.MessageBus;
import lib.tools.util.common.AppInfoUtils;
import lib.tools.util.common.ToastUtil;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.tvVersionCode)
    public TextView tvVersionCode;
    @BindView(R.id.text_view_app_name)
    public TextView text_view_app_name;
    @BindView(R.id.iv_point)
    public ImageView iv_point;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Both the stored value and the config value default to "0", so when neither is set they
        // match and the marker is left alone. This code only makes the marker visible; otherwise
        // its layout visibility stays as it is.
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        // Builds the version label and version name joined by a space, then a slash and the rely
        // version that BFYMethod derives from AppConfig.relyVersion.
        tvVersionCode.setText(String.format("%s %s", getString(R.string.version), AppInfoUtils.getVersionName()) + "/" + BFYMethod.getRelyVersion(AppConfig.relyVersion));
        text_view_app_name.setText(AppInfoUtils.getAppName());
        initClickListeners();
    }
    public final void initClickListeners() {
        setClickListeners(new int[]{R.id.push_update, R.id.push_contact, R.id.push_termsofuse, R.id.push_privacy, R.id.push_attention}, v -> {
            if (isFastClick()) return;
            Intent intent;
            // Update, terms and privacy return early; only contact and precautions break out to
            // the shared startActivity call below, so intent is always set when that call is
            // reached.
            switch (v.getId()) {
                case R.id.push_update:
                    // The result arrives through a callback. ShowUpdateTypeNone means there is
                    // nothing newer, so a toast is shown; any other type opens the update dialog.
                    BFYMethod.getUpdateType(false, true, showUpdateType -> {
                        if (showUpdateType == ShowUpdateType.ShowUpdateTypeNone) {
                            ToastUtil.showShort(getResources().getString(R.string.toast_latest_version));
                        } else {
                            AdHelper.showUpdateDialog(requireActivity(), false);
                        }
                    });
                    return;
                case R.id.push_contact:
                    intent = new Intent(requireActivity(), ContactUsActivity.class);
                    break;
                case R.id.push_termsofuse:
                    BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlType.UrlTypeUserAgreement);
                    return;
                case R.id.push_privacy:
                    // Saves the value only when the config value is not "0". For example, with
                    // config value "3", "3" is stored, and the next initView finds the two equal
                    // and leaves the marker alone. The marker is still hidden and the event still
                    // posted on every tap.
                    if (!(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0").equals("0")))
                        PreferenceUtil.put("HomeFragment_point", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
                    iv_point.setVisibility(View.GONE);
                    MessageBus.getInstance().post(new MessageEvent(1));
                    BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlType.UrlTypePrivacy);
                    return;
                case R.id.push_attention:
                    intent = new Intent(requireActivity(), PrecautionsActivity.class);
                    break;
                default:
                    return;
            }
            startActivity(intent);
        });
    }
}
