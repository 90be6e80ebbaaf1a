/*
 * Drives StaticsFrg inside a Robolectric TestActivity, reached by clicking HomeFrag's imgStat in
 * openFromHome, which also subscribes the test to the fragment's bus so that every posted User
 * lands in events. Counts and saved values are written to shared preferences before the screen
 * opens. Permission answers, gallery picks, camera shots and crops are fed back with receiveResult
 * on the activity. After each click, idle() drains the main looper so that fragment changes and
 * dialogs are in place before any assertion.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.general.helpers.DataToPref;
import com.app.general.utils.FileUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.pojo.User;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * StaticsFrg as the app opens it: bars, total and level from stored counts, the name dialog, the
 * picture from the gallery or the camera through ImagePickerFragment, and the dash button.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticsFrgTest {

    private TestActivity activity;
    /**
     * The HomeFrag that was current before StaticsFrg opened, kept so later checks can tell a new
     * home from this one.
     */
    private HomeFrag home;
    /**
     * Filled by onUser once openFromHome has registered this test on the fragment's bus; JUnit
     * builds a new instance for each test, so it starts empty every time.
     */
    private final List<User> events = new ArrayList<>();

    @After
    public void closeDialog() {
        // AlertUtils keeps one static dialog and drops new ones while it shows; ButterKnife's
        // debouncer re-enables clicks on the main looper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Runs the dismissal and the debouncer's pending re-enable before the next test starts.
        idle();
    }

    @Test
    public void barsTotalAndLevelFromStoredCounts() {
        // Above 168 the bar is full.
        store(84, 100, 250, 0, 1, 50);
        // The counts 84, 100, 250, 0, 1 and 50 go to the six bars in order; each bar shows
        // count*100/168 truncated, so 100 gives 59, 50 gives 29 and 1 gives 0.
        StaticsFrg frg = openFromHome();
        int[] bars = {R.id.number_progress_bar, R.id.number_progress_bar_EQU, R.id.number_progress_bar_COM,
                R.id.number_progress_bar_SELF, R.id.number_progress_bar_RES, R.id.number_progress_bar_HIGH};
        int[] shown = new int[6];
        for (int i = 0; i < 6; i++) {
            shown[i] = ((NumberProgressBar) frg.getView().findViewById(bars[i])).getProgress();
        }
        assertArrayEquals(new int[]{50, 59, 100, 0, 0, 29}, shown);
        // 485 * 100 / 1176 = 41.241...
        assertEquals("41.24 % ", frg.tvTotal.getText().toString());
        // A total of 485 falls in the 337 to 672 band checked by the level test, hence ADEPT and
        // two stars.
        assertEquals("LEVEL : ADEPT", frg.tvlevel.getText().toString());
        assertEquals(2f, frg.reting.getRating(), 0f);

        // The drawer's Profile row (6) opens the same screen.
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.nav_drawer).findViewById(R.id.my_recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 6
        // must fit in the drawer as first drawn.
        drawer.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        // Even while StaticsFrg is showing, the drawer replaces it with a new instance.
        assertNotSame(frg, current());
        assertTrue(current() instanceof StaticsFrg);
    }

    @Test
    public void levelBandsAndStarsAtTheirEdges() {
        // Each pair is a total and its expected stars, taken at the band edges: 168 is still
        // NOVICE with none, 169 starts APPRENTICE, 337 ADEPT and 1009 the top band with six.
        int[][] sums = {{168, 0}, {169, 1}, {336, 1}, {337, 2}, {673, 4}, {1008, 5}, {1009, 6}};
        String[] levels = {"NOVICE", "APPRENTICE", "APPRENTICE", "ADEPT", "MASTER", "GRAND MASTER", "SUPERA SELF"};
        // One activity serves every row; openstatte puts a new StaticsFrg in the container each
        // time, so it shows the counts just stored.
        activity = Robolectric.setupActivity(TestActivity.class);
        for (int i = 0; i < sums.length; i++) {
            // The other five counts are 1 each, so the first count is the total minus 5: a total
            // of 169 stores 164.
            store(sums[i][0] - 5, 1, 1, 1, 1, 1);
            activity.openstatte();
            idle();
            StaticsFrg frg = (StaticsFrg) current();
            assertEquals("LEVEL : " + levels[i], frg.tvlevel.getText().toString());
            assertEquals(sums[i][1], frg.reting.getRating(), 0f);
        }
    }

    @Test
    public void nameDialogStoresAndShowsTheNameHereAndAtHome() {
        // Stored before opening, so the dialog can be checked for the name already saved.
        DataToPref.setSharedPreferanceData(app(), StaticsFrg.USERNAME, "Ann");
        StaticsFrg frg = openFromHome();
        click(frg.homes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ENTER NAME", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        EditText input = (EditText) dialog.findViewById(R.id.etv_msg);
        assertEquals("Ann", input.getText().toString());
        // Submit is pressed before typing, and the field is expected to stay enabled afterwards;
        // Yes then saves the new text.
        click(dialog.findViewById(R.id.buttonSubmit));
        assertTrue(input.isEnabled());
        input.setText("Bob");
        click(dialog.findViewById(R.id.buttonYes));

        assertEquals("Bob", DataToPref.getSharedPreferanceData(app(), StaticsFrg.USERNAME));
        assertEquals("Bob", frg.tvName.getText().toString());
        // The fragment posts a User on its bus, and nameOrFile is expected to be true for a name
        // change.
        assertEquals("Bob", events.get(0).name);
        assertTrue(events.get(0).nameOrFile);
        // Going back shows HomeFrag, which must show the new name too.
        activity.onBackPressed();
        idle();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void galleryPickAfterPermissionStoresPathAndShowsThePictureHereAndAtHome() throws Exception {
        StaticsFrg frg = openFromHome();
        click(frg.profilepic);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Choose Image from...", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("Camera", ((Button) dialog.findViewById(R.id.buttonYes)).getText().toString());
        assertEquals("Gallery", ((Button) dialog.findViewById(R.id.buttonNo)).getText().toString());
        // Gallery asks only for the storage write permission before it opens the picker.
        click(dialog.findViewById(R.id.buttonNo));
        answerPermissions(true, "android.permission.WRITE_EXTERNAL_STORAGE");
        // The pick is the next recorded start after the permission request, which
        // answerPermissions has already consumed.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // No crop screen on this device: the picked file arrives uncropped.
        File picture = new File(app().getCacheDir(), "picked.png");
        // The file has to be a real PNG so that Picasso can decode it.
        writePng(picture);
        // The result carries a file Uri, and that file's own path is what gets stored.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(picture.getPath(), DataToPref.getSharedPreferanceData(app(), StaticsFrg.IMAGEPATH));
        assertEquals(picture, events.get(0).file);
        awaitPicture(frg.profilepic);
        activity.onBackPressed();
        idle();
        awaitPicture((ImageView) activity.findViewById(R.id.img_profie));
    }

    @Test
    public void galleryPickFromAPhotoAppsOwnProviderStoresACopy() throws Exception {
        // A content Uri with no file behind it; the shadow resolver serves these five bytes for
        // it, and the app is expected to copy them into its files directory.
        final byte[] photo = {1, 2, 3, 4, 5};
        Uri uri = Uri.parse("content://photos.app/pictures/7");
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(photo));
        choose(openFromHome(), R.id.buttonNo);
        answerPermissions(true, "android.permission.WRITE_EXTERNAL_STORAGE");
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        File copy = new File(DataToPref.getSharedPreferanceData(app(), StaticsFrg.IMAGEPATH));
        assertEquals(app().getFilesDir(), copy.getParentFile());
        assertArrayEquals(photo, Files.readAllBytes(copy.toPath()));
        assertEquals(copy, events.get(0).file);
    }

    @Test
    public void cameraCropsAt500AndEndsInTheStoredPath() throws Exception {
        // Registers a provider under the media authority so that MediaStore content Uris can
        // resolve in this test; it is shut down at the end.
        FakeMediaProvider media = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        choose(openFromHome(), R.id.buttonYes);
        // The camera asks for CAMERA and then for storage write, in that order, because
        // answerPermissions compares the lists in order.
        answerPermissions(true, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes to this EXTRA_OUTPUT Uri and returns no data, so the fragment must
        // keep the Uri until the result arrives.
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Without a crop activity that resolves, the shot would skip cropping as in the gallery
        // test; this registers one for the shot's Uri.
        allowCrop(shot);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(shot, crop.intent.getData());
        assertEquals(500, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(500, crop.intent.getIntExtra("aspectY", 0));
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Nothing is stored while the crop is still open.
        assertEquals("", DataToPref.getSharedPreferanceData(app(), StaticsFrg.IMAGEPATH));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The stored path is the crop output, resolved through FileUtils.getPath, not the camera
        // shot.
        String path = FileUtils.getPath(activity, cropped);
        assertTrue(path.endsWith(".jpg"));
        assertEquals(path, DataToPref.getSharedPreferanceData(app(), StaticsFrg.IMAGEPATH));
        assertEquals(new File(path), events.get(0).file);
        media.shutdown();
    }

    @Test
    public void cancelKeepsEverythingAndFailuresShowTheirMessage() {
        // An earlier picture that none of the failing paths below may overwrite.
        DataToPref.setSharedPreferanceData(app(), StaticsFrg.IMAGEPATH, "/old.png");
        StaticsFrg frg = openFromHome();
        choose(frg, R.id.buttonYes);
        // After a denial the test expects a toast and no camera start.
        answerPermissions(false, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        choose(frg, R.id.buttonYes);
        // The second try grants both permissions, and the grant stays in the shadow application
        // for the rest of this test.
        answerPermissions(true, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled camera result must keep the stored path and post no User.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("/old.png", DataToPref.getSharedPreferanceData(app(), StaticsFrg.IMAGEPATH));
        assertTrue(events.isEmpty());

        // Storage write was granted above, so Gallery opens the picker at once with no permission
        // request in between; calling answerPermissions here would fail.
        choose(frg, R.id.buttonNo);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // An OK result with no data Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals("No image was returned", ShadowToast.getTextOfLatestToast());
        assertEquals("/old.png", DataToPref.getSharedPreferanceData(app(), StaticsFrg.IMAGEPATH));
        assertTrue(events.isEmpty());
    }

    @Test
    public void dashReturnsToAFreshHome() {
        StaticsFrg frg = openFromHome();
        // Dash replaces StaticsFrg with a new HomeFrag instead of going back to the old one.
        click(frg.dash);
        assertTrue(current() instanceof HomeFrag);
        assertNotSame(home, current());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // This test stores no counts, so the home level reads NOVICE.
        assertEquals("LEVEL : NOVICE", ((TextView) activity.findViewById(R.id.tvlevel)).getText().toString());
    }

    /**
     * Sets up a new TestActivity, whose first fragment in the container must be HomeFrag, and
     * opens StaticsFrg by clicking imgStat. Registering on mBus is what routes the fragment's User
     * posts to onUser; a screen opened any other way sends no events here.
     */
    private StaticsFrg openFromHome() {
        activity = Robolectric.setupActivity(TestActivity.class);
        home = (HomeFrag) current();
        click(home.imgStat);
        StaticsFrg frg = (StaticsFrg) current();
        frg.mBus.register(this);
        return frg;
    }

    /**
     * Camera (buttonYes) or Gallery (buttonNo) in the "Choose Image from..." dialog.
     */
    private void choose(StaticsFrg frg, int button) {
        click(frg.profilepic);
        // The first click's idle must have shown the dialog already, or getLatestDialog returns an
        // older dialog or null.
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /**
     * Otto calls this for each User posted on the bus this test registered on, in posting order,
     * and the tests read events.get(0).
     */
    @Subscribe
    public void onUser(User user) {
        events.add(user);
    }

    /**
     * The request MarshMallowHelper made must name these permissions; the answer comes back the
     * platform's way, through the activity to StaticsFrg's onRequestPermissionsResult.
     */
    private void answerPermissions(boolean grant, String... permissions) {
        // The request appears as a started activity for result that carries the permission names,
        // so it comes off the same queue as the pick and camera intents and must be read before
        // them.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Lists are compared, so both the names and their order must match.
        assertEquals(Arrays.asList(permissions), Arrays.asList(asked));
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The grant is made in the shadow application before the answer is delivered, so any later
        // permission check sees it; a denial grants nothing.
        if (grant) {
            shadowOf(app()).grantPermissions(permissions);
        }
        // The answer goes to the request's own intent, so the activity routes it to the permission
        // callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    private void allowCrop(Uri source) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.camera";
        info.activityInfo.name = "CropImage";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*"), info);
    }

    /**
     * Writes a black 40x30 RGB PNG with the desktop ImageIO of the JVM that runs these tests.
     */
    private static void writePng(File file) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        FileOutputStream out = new FileOutputStream(file);
        ImageIO.write(image, "png", out);
        out.close();
    }

    /**
     * Picasso decodes on its own threads and batches its results on Robolectric's clock; the
     * 40x30 picture arrives resized to 500x500 (then cut round).
     */
    private static void awaitPicture(ImageView view) throws InterruptedException {
        // Runs up to 200 rounds of a 50 ms sleep for Picasso's threads plus 100 ms of looper time,
        // about 10 s in all, and stops once the drawable is a bitmap 500 wide.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 500); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        // If the wait ran out, this line fails the test, either at the cast or at the height
        // check.
        assertEquals(500, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
    }

    private void store(int... counts) {
        for (int i = 0; i < counts.length; i++) {
            // Index i becomes the key VIRTUE+i in bar order and is stored as a string; keys beyond
            // counts.length keep whatever was stored before.
            DataToPref.setSharedPreferanceData(app(), HomeFrag.VIRTUE + i, "" + counts[i]);
        }
    }

    private void click(android.view.View view) {
        view.performClick();
        // Idling after the click runs posted fragment transactions and dialog shows before the
        // caller looks at them.
        idle();
    }

    private android.support.v4.app.Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward; delayed
        // work needs idleFor, as in awaitPicture.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
