/*
 * Shows a statistics screen with six progress bars, a total percentage, a level with star rating,
 * the user's name and a circular profile picture, all read from shared preferences when the
 * activity is created. Tapping the picture offers camera or gallery through an
 * ImagePickerFragment, whose outcome returns through the ImagePickerCallback methods; tapping the
 * home icon opens a name dialog. Each edit is saved under USERNAME or IMAGEPATH and posted on the
 * bus as a User. Activity and permission results must be forwarded to the picker for the image
 * flow to finish.
 */
package com.jalvono.generaltestingapp.frag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generalbase.MarshMallowHelper;
import com.jalvono.generalimagepicker.ImagePickerCallback;
import com.jalvono.generalimagepicker.ImagePickerFragment;
import com.jalvono.generalpicasso.transformations.CircleTransform;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.TestApp;
import com.jalvono.generaltestingapp.pojo.User;
import com.app.general.general.AbstractFragment;
import com.app.general.helpers.DataToPref;
import com.app.general.utils.Constant.PicassoConsts;
import com.app.general.utils.FileUtils;
import com.app.general.views.CustomTextView;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;

public class StaticsFrg extends AbstractFragment implements ImagePickerCallback {


    ImagePickerFragment mImagePickerFragment;
    /**
     * Resolved from the app injector when the fragment object is constructed, before any lifecycle
     * call.
     */
    MarshMallowHelper helper= TestApp.getInstance().getInjector().provideMarshMallowHelper();

    @Bind(R.id.reting)
    RatingBar reting;
    @Bind(R.id.homes)
    ImageView homes;
    @Bind(R.id.number_progress_bar)
    NumberProgressBar numberProgressBar;
    @Bind(R.id.number_progress_bar_EQU)
    NumberProgressBar numberProgressBarEQU;
    @Bind(R.id.number_progress_bar_COM)
    NumberProgressBar numberProgressBarCOM;
    @Bind(R.id.number_progress_bar_SELF)
    NumberProgressBar numberProgressBarSELF;
    @Bind(R.id.number_progress_bar_RES)
    NumberProgressBar numberProgressBarRES;
    @Bind(R.id.number_progress_bar_HIGH)
    NumberProgressBar numberProgressBarHIGH;
    @Bind(R.id.profilepic)
    ImageView profilepic;
    @Bind(R.id.dash)
    CustomTextView dash;
    @Bind(R.id.tv_name)
    CustomTextView tvName;
    @Bind(R.id.tv_level)
    CustomTextView tvlevel;
    @Bind(R.id.tv_total)
    CustomTextView tvTotal;


    /**
     * Preference keys read back in onActivityCreated and written by the name dialog and the image
     * callback.
     */
    public static final String USERNAME ="USERNAME";
    public static final String IMAGEPATH ="IMAGEPATH" ;
@Override
    public void setTitleForFragment() {

    }

@Override
    public void onBackPress() {
getActivity().onBackPressed();
    }

@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
View mv = inflater.inflate(R.layout.staticstics,container,false);
    // Binding must follow inflation: it fills the @Bind fields from this view, and
    // onActivityCreated relies on them being set.
    ButterKnife.bind(this,mv);
return mv;
}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The picker is created only here, so onTakePhotoClick, onUploadPhotoClick,
        // onActivityResult, onRequestPermissionsResult and onDestroyView all need this to have run
        // first; the crop is square, both sides PROFILE_PIC_HEIGHT_WIDTH.
        mImagePickerFragment = ImagePickerFragment.newInstance(this,helper);
        mImagePickerFragment.setCropEnabled(true);
        mImagePickerFragment.setCropAspectRatio(PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH,PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH);
        int total =0;
        int supTotal=0;


        final String name =DataToPref.getSharedPreferanceData(getActivity(),USERNAME);
        if(!(name.equals(""))){
            tvName.setText(name);
        }


        String filePath =DataToPref.getSharedPreferanceData(getContext(),IMAGEPATH);

        // A path saved by an earlier pick is reloaded with the same crop, resize and circle
        // transform as in onCompleteTakingImage, so the picture looks the same after a restart.
        if(!filePath.equals("")){
            File mFile = new File(filePath);
            mPicasso
                    .load(mFile)
                    .centerCrop()
                    .resize(PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH, PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH)
                    .transform(new CircleTransform(getContext(), 20))
                    .into(profilepic);
        }



        // Reads six counters stored under HomeFrag.VIRTUE plus 0 to 5; a missing value counts as
        // 0, while a non-numeric one makes parseInt throw.
        for(int i=0;i<6;i++){
            String s =DataToPref.getSharedPreferanceData(getActivity(),HomeFrag.VIRTUE + i);

            if(s.equals("")){
                s = "0";
            }
            total = Integer.parseInt(s);
            // 168 is treated as a full score and the division is integer, so 84 gives 50 and 100
            // gives 59; a count above 168 shows a full bar.
            int bar = Math.min(total*100/168, 100);

                // i + 1 picks the bar: key 0 feeds numberProgressBar, then 1 EQU, 2 COM, 3 SELF, 4
                // RES and 5 HIGH.
                switch (i+1) {
                    case 1:
                        numberProgressBar.setProgress(bar);
                        break;

                    case 2:
                        numberProgressBarEQU.setProgress(bar);
                        break;
                    case 3:
                        numberProgressBarCOM.setProgress(bar);
                        break;

                    case 4:
                        numberProgressBarSELF.setProgress(bar);
                        break;

                    case 5:
                        numberProgressBarRES.setProgress(bar);
                        break;

                    case 6:
                        numberProgressBarHIGH.setProgress(bar);
                        break;
                }


            // The raw count is summed, not the capped bar value, so a counter above 168 adds its
            // full amount.
            supTotal = supTotal + total;


        }

        // 1176 is six times 168, the sum of six full counters: a supTotal of 588 gives 50.00, and
        // sums above 1176 show more than 100.
        float sup = supTotal*100f/1176;

        // String.format uses the default locale, so the decimal separator can be a comma.
        String fomateed =  String.format("%.2f", sup);


        tvTotal.setText(fomateed+" % ");

        // Bands are 168 wide from 169 up: a supTotal of 0 is NOVICE with 0 stars, 400 falls in 337
        // to 504 and gives ADEPT with 2, and anything from 1009 up is SUPERA SELF with 6.
        if(supTotal<169){
            tvlevel.setText("LEVEL : NOVICE");
            reting.setRating(0);
        }else if(supTotal>=169 && supTotal<337){
            tvlevel.setText("LEVEL : APPRENTICE");
            reting.setRating(1);
        }else if(supTotal>=337 && supTotal<505){
            tvlevel.setText("LEVEL : ADEPT");
            reting.setRating(2);
        }else if(supTotal>=505 && supTotal<673){
            tvlevel.setText("LEVEL : MAVEN");
            reting.setRating(3);
        }else if(supTotal>=673 && supTotal<841){
            tvlevel.setText("LEVEL : MASTER");
            reting.setRating(4);
        }else if(supTotal>=841 && supTotal<1009){
            tvlevel.setText("LEVEL : GRAND MASTER");
            reting.setRating(5);
        }else{
            tvlevel.setText("LEVEL : SUPERA SELF");
            reting.setRating(6);
        }




    }



    /**
     * Both entry points pass this fragment as the callback the picker reports to, through
     * onCompleteTakingImage, onCancelTakingImage or onErrorTakingImage.
     */
    public void onTakePhotoClick() {
        mImagePickerFragment.captureImageFromCamera(this);
    }

    public void onUploadPhotoClick() {
        mImagePickerFragment.selectImageFromGallery(this);
    }

    @Override
    public void onCompleteTakingImage(@Nullable Uri uri, boolean isCropped) {
        DebugLog.d("onCompleteTakingImage() called with: imageFile = [" + uri + "]");


        // A null uri changes nothing; otherwise the picture shows at once, its path from
        // FileUtils.getPath is saved under IMAGEPATH for the next onActivityCreated, and a User
        // holding that file is posted on the bus.
        if (uri != null) {

            mPicasso
                    .load(uri)
                    .centerCrop()
                    .resize(PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH, PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH)
                    .transform(new CircleTransform(getContext(), 20))
                    .into(profilepic);
            this.uri = uri;

            imagePath = FileUtils.getPath(getActivity(), uri);

            DataToPref.setSharedPreferanceData(getContext(),IMAGEPATH,imagePath);


            mBus.post(new User(new File(imagePath), false));

        }
    }

    @Override
    public void onCancelTakingImage() {
        DebugLog.d("onCancelTakingImage() called ");
    }

    @Override
    public void onErrorTakingImage(@NonNull String messageToShow, @NonNull Throwable t) {
        DebugLog.e("onErrorTakingImage() called with: messageToShow = [" + messageToShow + "], t = [" +
                t + "]");
        t.printStackTrace();
        showError(messageToShow);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound fields are null, so nothing may touch them until onCreateView binds
        // again.
        ButterKnife.unbind(this);
        mImagePickerFragment.removeCallbacks();
    }

    @OnClick({R.id.homes, R.id.dash, R.id.profilepic, R.id.number_progress_bar, R.id.number_progress_bar_EQU, R.id.number_progress_bar_COM, R.id.number_progress_bar_RES, R.id.number_progress_bar_HIGH, R.id.number_progress_bar_SELF})
    public void onClick(View view) {


        // dash is handled by the no-argument onClick, and the six progress bars have no case here,
        // so their taps do nothing.
        switch (view.getId()){

            case R.id.dash:
                break;
            case R.id.profilepic:
                // The positive button, Camera, captures a new photo and the negative one, Gallery,
                // picks an existing image; both go through the picker.
                AlertUtils.showConfirmationDialog(getActivity(),"Choose Image from...", "Camera", "Gallery", new AlertUtils.AlertUtilsNegativeListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        onTakePhotoClick();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        onUploadPhotoClick();
                    }
                },true);
                break;
            case R.id.homes:
                // The dialog opens on the saved name; confirming saves it, shows it and posts it
                // as a User, while cancelling changes nothing.
                final String name =DataToPref.getSharedPreferanceData(getActivity(),USERNAME);
                AlertUtils.showInputDialog(getActivity(), "ENTER NAME", name, new AlertUtils.AlertUtilsInputListener() {
                    @Override
                    public void onPositiveButtonClick(String input) {
                        DataToPref.setSharedPreferanceData(getActivity(),USERNAME,input);
                        tvName.setText(input);
                        mBus.post(new User(input, true));
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }

                    @Override
                    public void onEditButtonClick(EditText editText) {
                        editText.setEnabled(true);
                    }
                });
                break;

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results for requests the picker started arrive at this fragment, so
        // they are handed on with this as the callback.
        mImagePickerFragment.processActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are forwarded the same way so the picker sees the grant results for
        // its requests.
        mImagePickerFragment.processPermissionResults(requestCode, grantResults, this);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }
    private String imagePath;
    private Uri uri;

    /**
     * Bound to dash alongside onClick(View), this runs second on the same tap; the host activity
     * must be a TestActivity or the cast throws.
     */
    @OnClick(R.id.dash)
    public void onClick() {
        ((TestActivity) getActivity()).clearnAndOpenDeshBoard();
    }
}
