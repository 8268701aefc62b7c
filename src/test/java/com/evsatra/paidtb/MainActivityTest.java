package com.evsatra.paidtb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String FREE_FIRE = "Android/data/com.dts.freefireth/files/contentcache/Compulsory/android/gameassetbundles/";
    private static final String FREE_FIRE_MAX = "Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/";

    @Before
    public void registerProvider() {
        Launch.registerDocumentsProvider();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTitleAndButtonAndSinksTheTitle() {
        ShadowChoreographer.setPaused(true);
        MainActivity activity = start();
        Launch.idleFrames(10);
        MainActivity.TitanicTextView title = activity.findViewById(R.id.title);
        float level = title.getMaskY();
        Launch.idleFrames(10);
        assertEquals("Twister 420", title.getText().toString());
        assertTrue(title.isShown());
        assertTrue(activity.findViewById(R.id.button).isShown());
        assertTrue(activity.titanic.animatorSet.isRunning());
        assertTrue(title.sinking);
        assertTrue("the water rises", title.getMaskY() < level);
        title.draw(new Canvas(Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888)));
        assertNotNull("the text is painted through the water shader", title.getPaint().getShader());
    }

    @Test
    public void mainButtonShowsVersionDialog() {
        start().findViewById(R.id.button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("Twister 420", shadow.getTitle().toString());
        assertEquals("Please Select Your Gamer Version Free Fire & Free Fire Max", shadow.getMessage().toString());
        assertEquals("FREE FIRE", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("FREE FIRE MAX", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertTrue("not sticky: the user may cancel it", shadow.isCancelable());
    }

    /** Opens the version dialog, picks a choice and returns the floating window, or null where none was added. */
    private static View choose(MainActivity activity, int choice) {
        activity.findViewById(R.id.button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(choice).performClick();
        ShadowLooper.idleMainLooper();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.imageview1) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void firstChoiceAddsFloatingWindowWithOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(true);
        View window = choose(start(), DialogInterface.BUTTON_POSITIVE);
        assertNotNull(window);
        assertEquals(View.VISIBLE, window.findViewById(R.id.imageview1).getVisibility());
        assertEquals(View.VISIBLE, window.findViewById(R.id.img1).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.linear1).getVisibility());
    }

    @Test
    public void firstChoiceAsksForOverlayPermissionWithoutIt() {
        MainActivity activity = start();
        assertNull(choose(activity, DialogInterface.BUTTON_POSITIVE));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals(Uri.parse("package:com.evsatra.paidtb"), asked.getData());
    }

    @Test
    public void secondChoiceOpensTheWindowForTheSecondGame() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start();
        View window = choose(activity, DialogInterface.BUTTON_NEUTRAL);
        assertNotNull(window);
        window.findViewById(R.id.button5).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + FREE_FIRE_MAX + "ingame"),
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
    }

    @Test
    public void windowControlsDragOpenCloseAndRemove() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start();
        View window = choose(activity, DialogInterface.BUTTON_POSITIVE);
        View handle = window.findViewById(R.id.imageview1);
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 60, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(30, params.x);
        assertEquals(50, params.y);
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40, 60, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("lifting after a drag keeps the menu shut", View.GONE, window.findViewById(R.id.linear1).getVisibility());

        handle.dispatchTouchEvent(MotionEvent.obtain(30, 30, MotionEvent.ACTION_DOWN, 40, 60, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(30, 40, MotionEvent.ACTION_UP, 40, 60, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, window.findViewById(R.id.linear1).getVisibility());
        assertEquals(View.GONE, handle.getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.img1).getVisibility());
        window.findViewById(R.id.button1).performClick();
        assertEquals(View.GONE, window.findViewById(R.id.linear1).getVisibility());
        assertEquals(View.VISIBLE, handle.getVisibility());
        assertEquals(View.VISIBLE, window.findViewById(R.id.img1).getVisibility());

        window.findViewById(R.id.img1).performClick();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        assertFalse(windows.getViews().contains(window));
    }

    private static File folder(String relative) {
        File folder = new File(Environment.getExternalStorageDirectory(), relative);
        folder.mkdirs();
        return folder;
    }

    private static Uri tree(String relative) {
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void grantedFoldersGetTheAssetPacks() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start();
        File config = folder(FREE_FIRE + "config");
        File ingame = folder(FREE_FIRE + "ingame");
        int grant = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        activity.getContentResolver().takePersistableUriPermission(tree(FREE_FIRE + "config"), grant);
        activity.getContentResolver().takePersistableUriPermission(tree(FREE_FIRE + "ingame"), grant);
        View window = choose(activity, DialogInterface.BUTTON_POSITIVE);

        window.findViewById(R.id.button2).performClick();
        assertEquals("FF placeholder pack\n", read(new File(config, "pack.txt")));
        assertEquals("Active", ShadowToast.getTextOfLatestToast());

        window.findViewById(R.id.button3).performClick();
        String[] names = config.list();
        Arrays.sort(names);
        assertArrayEquals("replaced, not doubled", new String[] {"pack.txt", "settings.txt"}, names);
        assertEquals("FFA placeholder pack\n", read(new File(config, "pack.txt")));
        assertEquals("FFA placeholder settings\n", read(new File(config, "settings.txt")));

        window.findViewById(R.id.button5).performClick();
        assertEquals("IN placeholder pack\n", read(new File(ingame, "pack.txt")));
    }

    @Test
    public void ungrantedFolderOpensPickerAndKeepsTheGrant() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start();
        File config = folder(FREE_FIRE + "config");
        View window = choose(activity, DialogInterface.BUTTON_POSITIVE);

        window.findViewById(R.id.button2).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + FREE_FIRE + "config"),
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        assertEquals(0, config.list().length);

        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        window.findViewById(R.id.button2).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull("a cancelled picker keeps nothing", picker);

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree(FREE_FIRE + "config")));
        window.findViewById(R.id.button2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("FF placeholder pack\n", read(new File(config, "pack.txt")));
    }
}
