package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.Activity;

public class GooglePrintActivity extends Activity {
}
