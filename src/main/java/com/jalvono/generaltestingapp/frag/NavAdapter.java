/*
 * Binds the navigation menu rows. It inflates one row layout per item and styles each row by its
 * position. Row 0 is a centred header with no icon. Rows 0 and 2 get green text and all other rows
 * get white. Every bound row resets gravity, colour and icon visibility.
 */
package com.jalvono.generaltestingapp.frag;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.NavItem;
import com.app.general.general.AbstractRecycleViewAdapter;

import java.util.List;

class NavAdapter extends AbstractRecycleViewAdapter<NavItem, MyHolder> {

    public NavAdapter(Context context, List<NavItem> mList) {
        super(context, mList);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets LinearLayout params from the layout, and false
        // leaves attaching to the RecyclerView.
        View mView = inflater.inflate(R.layout.row_item_nav, viewGroup, false);
        return new MyHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        NavItem item = getList().get(position);
        // The first row is the centred menu header. Holders are reused, so the other rows set LEFT
        // gravity on the same params objects to undo a centring left by an earlier header binding.
        int gravity = position == 0 ? Gravity.CENTER : Gravity.LEFT;
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.ll_lll.getLayoutParams();
        param.gravity = gravity;
        holder.ll_lll.setLayoutParams(param);

        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) holder.customTextView.getLayoutParams();
        param1.gravity = gravity;
        holder.customTextView.setGravity(gravity);
        holder.customTextView.setLayoutParams(param1);

        // The colour is set in both branches because a reused holder keeps the last colour. With
        // the list NavigationFrag builds, row 2 is "DashBoard".
        if (position == 2 || position == 0)
            holder.customTextView.setTextColor(Color.parseColor("#94C536"));
        else
            holder.customTextView.setTextColor(Color.WHITE);
        holder.bind(item);
        // The header row hides its icon, and every other row shows it again in case its holder
        // last showed the header.
        if (position == 0)
            holder.imageView.setVisibility(View.GONE);
        else
            holder.imageView.setVisibility(View.VISIBLE);
    }
}
