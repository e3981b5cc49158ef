package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.util.Enum;

/** Stand-in for the vendor SDK's callback types. */
public class BFYMethodListener {

    public interface ITenseCityCallback {
        void onShowResult(boolean isTense, boolean isGreyTest, String chinese, String english);
    }

    public interface IUpdateTypeCallback {
        void onResult(Enum.ShowUpdateType showUpdateType);
    }
}
