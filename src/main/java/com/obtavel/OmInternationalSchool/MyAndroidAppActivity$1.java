package com.obtavel.OmInternationalSchool;

import android.content.DialogInterface;

class MyAndroidAppActivity$1 implements DialogInterface.OnClickListener {
        MyAndroidAppActivity$1() {
        }

        @Override
        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
        }
    }
