/*
 * Static helpers that show custom dialogs built from one layout. One is a confirmation with yes
 * and no buttons and a close icon; the other is an input variant that shows an editable text box
 * in place of the message. Both build a Dialog with no title bar and a transparent background,
 * fill the title from a string resource when none is given, and wire the buttons to listener
 * callbacks. The static confirmationDialog field is shared by both kinds, so a new request returns
 * silently while one is showing. The shorter showConfirmationDialog overloads fill in defaults and
 * delegate to the full version.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvono.generaltestingapp.R;

import org.apache.commons.lang3.StringUtils;

public class AlertUtils {

    /**
     * Held statically so the next call can check whether a dialog is still up.
     */
    private static Dialog confirmationDialog;
    AlertUtilsListener callback;

    /**
     * msg fills the title slot and input prefills the text box. The labels come from R.string.yes
     * and R.string.no, and the dialog cannot be cancelled.
     */
    public static void showInputDialog(Context mContext, String msg,String input,
                                       AlertUtilsInputListener callback) {
        showInputDialog(mContext, msg, input, mContext.getString(R.string.yes),
                mContext.getString(R.string.no), callback, false);
    }



    public static void showInputDialog(final Context mContext, @Nullable String title,String msg,
                                       String positiveButtonText, String negetiveButtonText,
                                       final AlertUtilsInputListener callback, final boolean isCancelable) {
        // With a null context, nothing is shown and no callback fires.
        if (mContext != null) {
            // When a dialog is already showing, this returns without any callback, so the caller's
            // listener never hears about this request.
            if (confirmationDialog != null && confirmationDialog.isShowing()) {
                return;
            }
            confirmationDialog = new Dialog(mContext);
            confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmationDialog.setCancelable(isCancelable);
            confirmationDialog.setContentView(R.layout.dialog_error_single);
            confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            TextView tvTitle = (TextView) confirmationDialog.findViewById(R.id.tv_title);
            // StringUtils.isEmpty treats null and "" alike, and both show the R.string.alert text.
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText(mContext.getString(R.string.alert));
            }
            TextView text = (TextView) confirmationDialog.findViewById(R.id.tv_msg);
            // The plain message view is hidden, so the text appears only in the editable field.
            text.setVisibility(View.GONE);

            final EditText editMsg = (EditText) confirmationDialog.findViewById(R.id.etv_msg);
            editMsg.setText(msg);
            editMsg.setVisibility(View.VISIBLE);
            confirmationDialog.setCancelable(isCancelable);
            confirmationDialog.findViewById(R.id.ll_confirm).setVisibility(View.VISIBLE);
            Button dialogYesButton = (Button) confirmationDialog.findViewById(R.id.buttonYes);
            Button dialogNoButton = (Button) confirmationDialog.findViewById(R.id.buttonNo);
            dialogYesButton.setText(positiveButtonText);
            dialogYesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first frees the shared slot, so the listener can open another
                    // dialog. The EditText can still be read after dismissal.
                    confirmationDialog.dismiss();
                    if (callback != null) {
                        callback.onPositiveButtonClick(editMsg.getText().toString());
                    }
                }
            });
            dialogNoButton.setText(negetiveButtonText);
            // This button only dismisses; it calls no listener method.
            dialogNoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmationDialog.dismiss();
                    if (callback != null) {
                    }
                }
            });

            confirmationDialog.show();

            // Wired after show. The icon leaves the dialog open and passes the EditText itself to
            // onEditButtonClick, which can read or change it in place.
            ImageView dialogButton = (ImageView) confirmationDialog.findViewById(R.id.buttonSubmit);
            dialogButton.setVisibility(View.VISIBLE);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onEditButtonClick(editMsg);
                    }

                }
            });
        }

    }



    /**
     * No title, yes/no labels from resources, not cancelable.
     */
    public static void showConfirmationDialog(Context context, String msg,
                                              AlertUtilsNegativeListener callback) {
        showConfirmationDialog(context, null,msg, context.getString(R.string.yes),
                context.getString(R.string.no), callback, false);
    }

    /**
     * Same defaults, but the caller chooses whether the dialog can be cancelled.
     */
    public static void showConfirmationDialog(Context context, String msg,
                                              AlertUtilsNegativeListener callback, boolean isCancelable) {
        showConfirmationDialog(context, null,msg, context.getString(R.string.yes),
                context.getString(R.string.no), callback, isCancelable);
    }

    /**
     * Caller-supplied button labels, no title.
     */
    public static void showConfirmationDialog(Context context, String msg,
                                              String positiveBtnText,
                                              String negativeBtnText,
                                              AlertUtilsNegativeListener callback,
                                              boolean isCancelable) {
        showConfirmationDialog(context, null,msg, positiveBtnText,
                negativeBtnText, callback, isCancelable);
    }

    /**
     * Full version that every overload delegates to. The title falls back to R.string.alert when
     * null or empty, and msg goes into the plain message view.
     */
    public static void showConfirmationDialog(final Context mContext, @Nullable String title,String msg,
                                              String positiveButtonText, String negetiveButtonText,
                                              final AlertUtilsNegativeListener callback, final boolean isCancelable) {
        if (mContext != null) {
            if (confirmationDialog != null && confirmationDialog.isShowing()) {
                return;
            }
            confirmationDialog = new Dialog(mContext);
            confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmationDialog.setCancelable(isCancelable);
            confirmationDialog.setContentView(R.layout.dialog_error_single);
            confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            TextView tvTitle = (TextView) confirmationDialog.findViewById(R.id.tv_title);
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText(mContext.getString(R.string.alert));
            }
            TextView text = (TextView) confirmationDialog.findViewById(R.id.tv_msg);
            text.setText(msg);
            confirmationDialog.setCancelable(isCancelable);
            confirmationDialog.findViewById(R.id.ll_confirm).setVisibility(View.VISIBLE);
            Button dialogYesButton = (Button) confirmationDialog.findViewById(R.id.buttonYes);
            Button dialogNoButton = (Button) confirmationDialog.findViewById(R.id.buttonNo);
            dialogYesButton.setText(positiveButtonText);
            dialogYesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before the callback frees the shared slot, so the callback may
                    // show a new dialog.
                    confirmationDialog.dismiss();
                    if (callback != null) {
                        callback.onPositiveButtonClick();
                    }
                }
            });
            dialogNoButton.setText(negetiveButtonText);
            // Each button dismisses and then reports, so one press fires one callback.
            dialogNoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmationDialog.dismiss();
                    if (callback != null) {
                        callback.onNegativeButtonClick();
                    }
                }
            });

            confirmationDialog.show();

            ImageView dialogButton = (ImageView) confirmationDialog.findViewById(R.id.buttonSubmit);
            dialogButton.setVisibility(View.VISIBLE);
            // The close icon only dismisses and calls neither listener method.
            dialogButton.setImageResource(R.drawable.ic_close_white_24dp);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmationDialog.dismiss();
                    if (callback != null) {

                    }

                }
            });
        }

    }

    public interface AlertUtilsListener {
        void onButtonClick();
    }

    /**
     * Listener for confirmation dialogs. Each method is called after the dialog has been
     * dismissed.
     */
    public interface AlertUtilsNegativeListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }
    /**
     * Listener for the input dialog. onPositiveButtonClick gets the text as entered, and
     * onEditButtonClick gets the live EditText while the dialog stays open.
     */
    public interface AlertUtilsInputListener {
        void onPositiveButtonClick(String text);

        void onNegativeButtonClick();

        void onEditButtonClick(EditText text);
    }

}
