package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;

/**
 * Stand-in for the vendor SDK's entry points (the vendor's server can't be had): answers from the
 * local settings file read by BFYConfig.
 */
public class BFYMethod {

    public static boolean phoneState;

    /** The running application, as the SDK finds it without being handed a Context. */
    public static Context context() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void getTenseCity(String appId, String appSecret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        boolean tense = BFYConfig.getTenseCity();
        callback.onShowResult(tense, false, tense ? "受限地区" : "", tense ? "restricted" : "");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static void report(Activity activity, String event) {
        Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + " " + event);
    }

    public static boolean isShowAdState() {
        return !"false".equals(BFYConfig.getOtherParamsForKey("showAd", "true"));
    }

    public static boolean isReviewState() {
        return "true".equals(BFYConfig.getOtherParamsForKey("review", "false"));
    }

    public static String getRelyVersion(String relyVersion) {
        return relyVersion;
    }

    public static void getUpdateType(boolean force, boolean showDialog, BFYMethodListener.IUpdateTypeCallback callback) {
        int version;
        try {
            version = context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            version = 0;
        }
        boolean newer = Integer.parseInt(BFYConfig.getUpdateVersion()) > version;
        callback.onResult(newer ? Enum.ShowUpdateType.ShowUpdateTypeNormal : Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    /** Opens the configured page in the browser. */
    public static void openUrl(BFYBaseActivity activity, Enum.UrlType type) {
        String key = type == Enum.UrlType.UrlTypePrivacy ? "privacyUrl" : "userAgreementUrl";
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BFYConfig.getOtherParamsForKey(key, "about:blank"))));
    }
}
