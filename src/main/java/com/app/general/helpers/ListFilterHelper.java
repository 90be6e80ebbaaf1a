package com.app.general.helpers;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Filter;

import com.jalvono.generalbase.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filters a list by case-insensitive substring match, against either getName() or getContent().
 * Results reach the adapter through onFilterResultCallBack.
 */
public class ListFilterHelper<T extends CustomFilterByName> extends Filter {

    onFilterResultCallBack callBack;
    private List<T> itemList;
    private String filterString = "";
    /**
     * True means match on name, false on content. The default is false, so content is searched
     * until setSearchByName() is called.
     */
    private boolean searchBy;

    public ListFilterHelper(List<T> itemList, onFilterResultCallBack callBack) {
        this.itemList = itemList;
        this.callBack = callBack;
    }

    public String getFilterString() {
        return filterString;
    }

    /**
     * colorChange() highlights this string. publishResults() overwrites it whenever a filter run
     * finds at least one match.
     */
    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    public void setSearchByName() {
        this.searchBy = true;
    }

    public void setSearchByContent() {
        this.searchBy = false;
    }


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty constraint returns the current list unchanged, with its full size as the
        // count.
        if (constraint == null || constraint.length() == 0) {
            results.values = itemList;
            results.count = itemList.size();
            DebugLog.e("" + results.count);
        } else {
            List<T> filteredList = new ArrayList<T>();
            for (T item : itemList) {
                if (searchBy) {
                    if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(item);
                    }
                } else {
                    if (item.getContent().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            DebugLog.e("" + results.count);
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // With zero matches, filterString is kept as it was and only the invalidate callback
        // runs.
        if (results.count == 0) {
            callBack.callNotifyDataSetInvalidated();
        } else {
            // The matches go to the callback only. Every run searches the list passed to the
            // constructor, so a shorter or empty query brings items back.
            filterString = constraint + "";
            callBack.getListAndCallNotifyDataSetChange((List<T>) results.values);
        }
    }

    /**
     * Colours every case-insensitive occurrence of filterString in current with the given color.
     * Overlapping occurrences are not coloured twice, because find() continues after each match.
     */
    public Spannable colorChange(String current, int color) {
        Spannable wordtoSpan = new SpannableStringBuilder(current);
        // the filter text is matched literally, as in performFiltering
        Pattern p = Pattern.compile(Pattern.quote(filterString), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(current);
        wordtoSpan = new SpannableString(current);
        while (m.find()) {
            wordtoSpan.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return wordtoSpan;
    }

    /**
     * Implemented by the adapter that owns this filter. It is called from publishResults() on the
     * UI thread.
     */
    public interface onFilterResultCallBack<T> {
        void callNotifyDataSetInvalidated();

        void getListAndCallNotifyDataSetChange(List<T> filteredList);
    }
}
