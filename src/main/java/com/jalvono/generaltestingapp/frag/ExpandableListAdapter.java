/*
 * Adapter for an ExpandableListView. Its groups are header strings, and each group's children are
 * found in a map keyed by that header text. Rows are recycled through convertView, and each call
 * rewrites only the text and, for headers, the background colour. The caller sets
 * isExpandedPosition and redraws to move the highlight; the adapter itself never changes that
 * value.
 */
package com.jalvono.generaltestingapp.frag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.jalvono.generaltestingapp.R;
import com.app.general.views.CustomTextView;

import java.util.HashMap;
import java.util.List;

/**
 * Exercise headers (list_group) with their texts as children (list_item), the children looked up
 * by header text.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mInflater;
    private final List<String> mHeaders;
    /**
     * Every header must be a key in this map, because getChildrenCount and getChild call size()
     * and get() on the looked-up list. Two equal headers share one child list.
     */
    private final HashMap<String, List<String>> mChildren;
    /**
     * The open group, -1 for none. Its header is drawn in the selected colour on the next redraw.
     */
    public int isExpandedPosition = -1;

    public ExpandableListAdapter(Context context, List<String> headers, HashMap<String, List<String>> children) {
        mInflater = LayoutInflater.from(context);
        mHeaders = headers;
        mChildren = children;
    }

    @Override
    public int getGroupCount() {
        return mHeaders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, headers ["Run"] with map {"Run": ["a","b"]} gives group 0 two children.
        return mChildren.get(mHeaders.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mHeaders.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildren.get(mHeaders.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which change when the lists change, so hasStableIds returns
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.list_group, parent, false);
        CustomTextView lblListHeader = (CustomTextView) convertView.findViewById(R.id.lblListHeader);
        // Text and colour are set on every call because a recycled header may still show another
        // group's.
        lblListHeader.setText((String) getGroup(groupPosition));
        // Same colours as the fragment's own headers: selected and not selected.
        lblListHeader.setBackgroundColor(Color.parseColor(groupPosition == isExpandedPosition ? "#C7F010" : "#02aeed"));
        // For example, with isExpandedPosition 2, only group 2 gets the selected colour. The
        // default -1 matches no group.
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Only the text is rewritten, so a recycled child row keeps nothing else from its last
        // group.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.list_item, parent, false);
        ((CustomTextView) convertView.findViewById(R.id.lblListItem)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click listeners fire.
        return true;
    }
}
