package com.raldator.zh.bafenyilib.base;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the vendor SDK's base activity: the apps' own bases extend it. */
public class BFYBaseActivity extends AppCompatActivity {
}
