/*
 * Click callback that redeclares View.OnClickListener's single onClick method unchanged.
 */
package com.dalritix.sipakar.android.interfaces;

import android.view.View;

public interface ItemClickListener extends View.OnClickListener {
    void onClick(View view);
}
