// Stand-in for bigkoo PickerView's CustomListener: hands the inflated custom top layout to the caller.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
