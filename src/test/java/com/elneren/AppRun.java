package com.elneren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host side of the tests: an SD card that is mounted and empty before each test (one fixed
 * folder, as BusDbAdapter keeps its path from the first class load), BusRoute's start, and waits
 * for its worker threads.
 */
abstract class AppRun {
	static final File SDCARD = new File("target/sdcard").getAbsoluteFile();

	@Before
	public void freshSdcard() {
		deleteAll(SDCARD);
		SDCARD.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		file.delete();
	}

	static BusRoute start() {
		return Robolectric.buildActivity(BusRoute.class).setup().get();
	}

	/** Starts BusRoute where its data check passes, and waits for the auto-complete worker. */
	static BusRoute startWithData() {
		BusRoute activity = start();
		AutoCompleteTextView route = (AutoCompleteTextView) activity.findViewById(R.id.widget34);
		waitFor(() -> route.getAdapter() != null);
		return activity;
	}

	/** Presses a button of the latest alert dialog; its listener runs on the main looper. */
	static void press(int whichButton) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(whichButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an item of the latest single-choice dialog and returns that dialog. */
	static AlertDialog pick(int index) {
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(picker).clickOnItem(index);
		return picker;
	}

	static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Waits for the result dialog that a worker's message shows after the given dialog. */
	static AlertDialog waitForResult(Dialog before) {
		waitFor(() -> ShadowDialog.getLatestDialog() != before
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static ListView routeInfo(AlertDialog dialog) {
		return (ListView) dialog.findViewById(R.id.route_info);
	}

	static String row(ListView list, int position) {
		return String.valueOf(((Map<?, ?>) list.getAdapter().getItem(position)).get("route"));
	}

	static void tap(ListView list, int position) {
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
