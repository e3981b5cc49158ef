package com.raldator.zh.bafenyilib.util;

/** Stand-in for the vendor SDK's enums. */
public class Enum {

    public enum ShowUpdateType {ShowUpdateTypeNone, ShowUpdateTypeNormal}

    public enum UrlType {UrlTypeUserAgreement, UrlTypePrivacy}
}
