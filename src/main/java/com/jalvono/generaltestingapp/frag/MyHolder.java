/*
 * Holds one navigation row's views, looked up once when the holder is created. bind fills the icon
 * and title from a NavItem.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.NavItem;
import com.app.general.general.CustomHolder;
import com.app.general.views.CustomTextView;

public class MyHolder extends CustomHolder {
    ImageView imageView;
    CustomTextView customTextView;
    LinearLayout ll_lll;
    public MyHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.nav_img);
        customTextView = (CustomTextView) itemView.findViewById(R.id.nav_txt);
        ll_lll = (LinearLayout) itemView.findViewById(R.id.ll_lll);
    }

    /**
     * getIcon must be a drawable resource id, since it is passed to setImageResource.
     */
    public void bind(NavItem item) {
        imageView.setImageResource(item.getIcon());
        customTextView.setText(item.getTitle());

    }
}
