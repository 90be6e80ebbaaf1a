package com.jalvono.generalthirdparty.expandable_recycleview;

import java.util.List;

/**
 * Children come back as List<?>, so each caller must cast the elements to its own child type.
 */
public interface ParentListItem {
    /**
     * Get the list of children associated with this parent.
     *
     * @return Returns a List of instances of the Child generic type that are associated with this
     * parent.
     */
    List<?> getChildItemList();

    /**
     * Whether or not the parent should be initialized with the list of children
     * to be expanded.
     * <p/>
     * Note that this is an optional property. In some cases, you may want to initialize
     * the list of children without expanding. If you would like to start your {@link ParentViewHolder}
     * expanded, ensure that this method returns {@code true}.
     *
     * @return true if the parent should be expanded upon initialization, false otherwise
     */
    boolean isInitiallyExpanded();
}
