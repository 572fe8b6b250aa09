/*
 * Stand-in for the SmartRefreshLayout library's Material header: the round spinner that the layout
 * shows at its top while a refresh runs.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }
}
