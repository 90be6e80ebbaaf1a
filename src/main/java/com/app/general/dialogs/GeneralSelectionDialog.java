/*
 * Shows a list of ISelection items in a RecyclerView inside a dialog, lets the user toggle them,
 * and hands the list back when Done is tapped. Data and callback come through the constructor or
 * setData. setTitle and showAddItemView only take effect if called before onActivityCreated, where
 * they are read once. Each toggle reported by GeneralSelectionAdapter reaches
 * onItemSelectionChanged, which writes the state onto the item itself, so the list given to
 * SelectionCallback carries the choices. An optional row with a text field and button passes typed
 * text to AddNewCallback; the dialog itself does not add anything to the list.
 */
package com.app.general.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.general.R;
import com.app.general.general.AbstractDialog;
import com.app.general.general.GeneralSelectionAdapter;
import com.app.general.utils.ISelection;
import com.app.general.views.CustomEditView;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic dialog to display a list of selectable items.
 * Set showAddItemView to true to display the add item section.
 *
 * @param <T> any model that implements ISelection {@link ISelection}
 */

public class GeneralSelectionDialog<T extends ISelection> extends AbstractDialog
        implements GeneralSelectionAdapter.ItemSelectionListener<T> {

    /**
     * Called once when Done is tapped; if null, Done only dismisses the dialog.
     */
    protected SelectionCallback<T> selectionCallback;
    protected GeneralSelectionAdapter<T> mAdapter;
    /**
     * Data to display in recycler view
     */
    protected List<T> mData;
    /**
     * Set to true to show AddItemView
     */
    private boolean showAddItemView = false;
    private AddNewCallback addNewCallback;
    private boolean isMultipleSelectionDisabled;
    private String title;

    public GeneralSelectionDialog() {
    }

    /**
     * The framework recreates fragments through the no-arg constructor, so data and callback
     * passed here are absent after recreation; onActivityCreated then falls back to an empty list.
     */
    @SuppressLint("ValidFragment")
    public GeneralSelectionDialog(List<T> data, SelectionCallback<T> callback) {
        this.mData = data;
        this.selectionCallback = callback;
        // Back presses and outside taps do not close the dialog, so the user closes it through
        // Done.
        setCancelable(false);
    }

    public void setMultipleSelectionDisabled(boolean multipleSelectionDisabled) {
        isMultipleSelectionDisabled = multipleSelectionDisabled;
    }

    /**
     * Set data to be displayed at recycler view
     *
     * @param mData
     */

    public void setData(List<T> mData) {
        this.mData = mData;
        // Before onActivityCreated there is no adapter yet. The list is read when the adapter is
        // built there; once shown, a new adapter over the new list takes the old one's place.
        if (mAdapter != null) {
            mAdapter = new GeneralSelectionAdapter<T>(getActivity(), mData);
            mAdapter.setItemSelectionListener(this);
            ((RecyclerView) getView().findViewById(R.id.child_container)).setAdapter(mAdapter);
        }
    }

    /**
     * Set Title for this dialog,This title will be displayed top of the dialog
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the no-arg constructor path and a setData(null) made before showing, so the
        // adapter and the Done callback get an empty list instead of null.
        if (mData == null) {
            mData = new ArrayList<>();
        }

        RecyclerView rvItems = (RecyclerView) getView().findViewById(R.id.child_container);
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));

        TextView tvTitle = (TextView) getView().findViewById(R.id.tv_title);
        tvTitle.setText(title);

        TextView tvDone = (TextView) getView().findViewById(R.id.tv_done);
        // A transparent drawable, so only the layout's own background shows.
        getView().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mAdapter = new GeneralSelectionAdapter<T>(getActivity(), mData);
        mAdapter.setItemSelectionListener(this);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, and passes the whole list, not a filtered one;
                // callers tell chosen items apart by the state onItemSelectionChanged set on each.
                GeneralSelectionDialog.this.dismiss();
                if (selectionCallback != null)
                    selectionCallback.onSelectionCompleted(mData);
            }
        });

        rvItems.setAdapter(mAdapter);

        final LinearLayout llAddItem = (LinearLayout) getView().findViewById(R.id.ll_add_item);
        if (isShowAddItemView()) {
            llAddItem.setVisibility(View.VISIBLE);
            final CustomEditView etAddItem = (CustomEditView) llAddItem.findViewById(R.id.et_add_item);
            final Button btnAdd = (Button) llAddItem.findViewById(R.id.btn_add);
            etAddItem.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Any non-empty text enables the button, spaces included; the click handler
                    // trims, so text of only spaces is sent as an empty string.
                    if (s.toString().length() > 0) {
                        btnAdd.setEnabled(true);
                    } else {
                        btnAdd.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyBoard(view);
                    // Without a callback the typed text stays in the field; with one, the field is
                    // cleared after the callback returns.
                    if (addNewCallback != null) {
                        addNewCallback.onAddNewClicked(etAddItem.getText().toString().trim());
                        etAddItem.setText("");
                    }
                }
            });
        } else {
            llAddItem.setVisibility(View.GONE);
        }
    }

    public boolean isShowAddItemView() {
        return showAddItemView;
    }

    /**
     * set true to show AddItemView
     *
     * @param showAddItemView
     */
    public void showAddItemView(boolean showAddItemView, @Nullable AddNewCallback addNewCallback) {
        this.showAddItemView = showAddItemView;
        // Passing null keeps any callback set earlier instead of clearing it.
        if (addNewCallback != null)
            this.addNewCallback = addNewCallback;
    }


    @Override
    public void onItemSelectionChanged(T model, boolean isSelected) {
        // contains relies on the item's equals; an item not in the current mData keeps its old
        // selection state.
        if (mData.contains(model)) {
            model.setSelected((isSelected));
        }
    }


    /**
     * Receives the same list object that was displayed, with the selection state stored on its
     * items.
     */
    public interface SelectionCallback<T> {
        void onSelectionCompleted(List<T> selectedItems);
    }

    public interface AddNewCallback {
        void onAddNewClicked(String value);
    }
}
