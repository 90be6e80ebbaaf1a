/*
 * Base RecyclerView adapter that holds a list of items and, on every bind, attaches a click
 * listener to the row view that reports the row position and item to an optional
 * ItemClickedListener. addItem and removeItem change the list, send the matching notify call and
 * then run the subclass hooks onAdded or onRemoved. onClickPerformed is a shared throttle that
 * subclasses can call to ignore clicks arriving closer together than timeBetweenClick
 * milliseconds.
 */
package com.app.general.general;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AbstractRecycleViewAdapter<S, T extends CustomHolder> extends RecyclerView.Adapter<T> {

    /**
     * Minimum gap in milliseconds between two clicks that onClickPerformed accepts.
     */
    public static final int timeBetweenClick = 400;
    private List<S> mList;
    private long mLastClickTime = 0;

    protected Context mContext;
    protected LayoutInflater inflater;
    public ItemClickedListener itemClickedListener;

    public AbstractRecycleViewAdapter(Context context, List<S> list) {
        mContext = context;
        // The caller's list reference is stored as is, so changes made through addItem or
        // removeItem are seen by the caller and the reverse.
        mList = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<S> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        getList().get(position);
        // The position is kept in the view tag and read back when the view is clicked, so the
        // listener uses the value from the latest bind of this recycled view.
        holder.getView().setTag(position);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                S mPojo = getList().get(position);
                // Clicks are dropped when no listener has been set.
                if (itemClickedListener != null) {
                    itemClickedListener.onItemClicked(position, mPojo);
                }
            }
        });
    }

    /**
     * Add new data item to adapter with update
     *
     * @param mData data item
     */
    public void addItem(S mData) {
        mList.add(mData);
        // The item is appended, so its index is size minus one; for example, a list of 3 grows to
        // 4 and index 3 is reported as inserted.
        notifyItemInserted(mList.size() - 1);
        onAdded();
    }

    public abstract void onAdded();

    /**
     * remove data from adapter
     *
     * @param position item position to be removed
     */
    public void removeItem(int position) {
        // A position at or past the end is ignored, and onRemoved is not called.
        if (position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
            onRemoved();
        }
    }

    public abstract void onRemoved();

    @Override
    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickedListener(ItemClickedListener callback) {
        itemClickedListener = callback;
    }

    public interface ItemClickedListener<T> {
        void onItemClicked(int position, T data);
    }


    protected Context getContext() {
        return mContext;
    }

    public boolean onClickPerformed() {
        // Rejected clicks do not move mLastClickTime; for example, if a click is accepted at 1000
        // ms, one at 1300 ms returns false and one at 1400 ms returns true.
        if (SystemClock.elapsedRealtime() - mLastClickTime < timeBetweenClick) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;

    }

}
