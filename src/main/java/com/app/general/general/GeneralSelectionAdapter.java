/*
 * RecyclerView adapter showing ISelection items as rows with a checkbox, a text, a remove icon and
 * a divider. The adapter never writes selection back to a model. A tap on the checkbox or the row
 * passes the listener the model and the negation of its isSelected, and each bind sets the
 * checkbox from the model again. The remove icon appears only on selected rows while removal is
 * enabled, and a tap on it hands the row's model to the remove listener.
 */
package com.app.general.general;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.general.R;
import com.app.general.utils.ISelection;
import com.app.general.views.CustomTextView;

import java.util.List;

public class GeneralSelectionAdapter<T extends ISelection> extends AbstractRecycleViewAdapter<T, GeneralSelectionAdapter.SelectionViewHolder> {
    private boolean isRemovingItemEnabled;
    private boolean hideDivider = false;
    private ItemSelectionListener<T> itemSelectionListener;
    private Context mContext;
    private RemoveItemListener<T> removeItemListener;

    public GeneralSelectionAdapter(Context context, List<T> list) {
        super(context,list);
        this.mContext = context;
    }

    /**
     * True hides the divider on every row.
     */
    public void hideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_simple_spinner, viewGroup, false);
        return new SelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final T model = getList().get(position);
        holder.tvItem.setText(model.getData());
        holder.cbSelection.setChecked(model.isSelected());
        // The model rides on the views' tags, so the click listeners read the item bound at click
        // time; a recycled holder gets new tags on each bind.
        holder.cbSelection.setTag(model);
        holder.ivRemove.setTag(model);

        holder.cbSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                T model = (T) view.getTag();
                if (itemSelectionListener != null) {
                    // For an unselected model this passes true; the listener must update the model
                    // and rebind for the row to keep the new state.
                    itemSelectionListener.onItemSelectionChanged(model, !model.isSelected());
                }
            }
        });

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row acts like a tap on the checkbox.
                holder.cbSelection.performClick();
            }
        });

        // The icon needs both flags. In the else branch it is hidden explicitly, because a
        // recycled holder may still show it from an earlier row.
        if (isRemovingItemEnabled() && model.isSelected()) {
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (removeItemListener != null) {
                        T model = (T) view.getTag();
                        removeItemListener.onRemoveItem(model);
                    }
                }
            });

        } else {
            holder.ivRemove.setVisibility(View.GONE);
        }

        holder.divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
    }

    /**
     * A null listener keeps the one set before. Rows already bound keep their icon until they are
     * bound again.
     */
    public void setRemoveItemEnabled(boolean removingItem, @Nullable RemoveItemListener<T> removeItemListener) {
        this.isRemovingItemEnabled = removingItem;
        if (removeItemListener != null)
            this.removeItemListener = removeItemListener;
    }

    public boolean isRemovingItemEnabled() {
        return this.isRemovingItemEnabled;
    }

    public void setItemSelectionListener(ItemSelectionListener<T> itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    public interface ItemSelectionListener<T> {
        void onItemSelectionChanged(T model, boolean isChecked);
    }

    public interface RemoveItemListener<T> {
        void onRemoveItem(T model);
    }

    /**
     * Extends the raw CustomHolder; each view is found by id after the ButterKnife bind, and the
     * checkbox is always made visible.
     */
    static class SelectionViewHolder extends CustomHolder {
        View divider;
        CheckBox cbSelection;
        CustomTextView tvItem;
        ImageView ivRemove;
        LinearLayout llRoot;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cbSelection = (CheckBox) itemView.findViewById(R.id.cb_selection);
            cbSelection.setVisibility(View.VISIBLE);
            tvItem = (CustomTextView) itemView.findViewById(R.id.tv_spinner_item);
            ivRemove = (ImageView) itemView.findViewById(R.id.iv_remove);
            llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
            divider = itemView.findViewById(R.id.view_divider);
        }
    }
}
