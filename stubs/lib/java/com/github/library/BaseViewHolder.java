// Stand-in for the BaseViewHolder copy in com.github.library: the com.chad.library holder under this package's name.
package com.github.library;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
