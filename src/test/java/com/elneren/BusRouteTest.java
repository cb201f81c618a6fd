/*
 * Checks BusRoute's start, menu and back key under Robolectric, on the SD card that AppRun empties
 * and mounts before each test. Most tests start through startWithData, so the data is unpacked and
 * the route box's suggestions are loaded before any assertion; the storage test instead unmounts
 * the card before the start and checks that nothing is loaded. Dialogs are read back through
 * Robolectric's shadows, and their buttons are pressed through press, which idles the main looper
 * so that the listeners have run before the next assertion.
 */
package com.elneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusRouteTest extends AppRun {

	@Test
	public void firstStartShowsCityAndTabsAndUnpacksTheData() {
		BusRoute activity = startWithData();
		assertEquals("【青岛】公交", activity.getTitle().toString());
		// The eleven ids take in the inputs, buttons and check boxes that SearchTest drives; a
		// missing view would make findViewById return null and fail here.
		assertEquals(3, activity.getTabHost().getTabWidget().getTabCount());
		for (int id : new int[] { R.id.widget29, R.id.widget34, R.id.widget30, R.id.widget28,
				R.id.widget35, R.id.widget31, R.id.widget36, R.id.widget37, R.id.onehc,
				R.id.twohc, R.id.widget32 }) {
			assertNotNull(activity.findViewById(id));
		}
		// The title names 青岛, and on a first start the data file is unpacked under qingdaobus on
		// the fresh card.
		assertTrue(new File(SDCARD, "qingdaobus/data.db3").isFile());
		// No toast and no dialog: neither the missing storage warning nor the download offer that
		// a city without data gets was shown.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void inputsSuggestTheStopAndRouteNamesOfTheData() {
		BusRoute activity = startWithData();
		// The three stop boxes share one suggestion list in this order, and the route box gets the
		// route names instead.
		List<String> stops = Arrays.asList("中山路", "五四广场", "八大关", "台东", "啤酒街", "崂山",
				"市政府", "李村", "栈桥", "海洋大学", "火车站");
		for (int id : new int[] { R.id.widget35, R.id.widget36, R.id.widget37 }) {
			assertEquals(stops, items(((AutoCompleteTextView) activity.findViewById(id)).getAdapter()));
		}
		assertEquals(Arrays.asList("1", "11", "12", "25"),
				items(((AutoCompleteTextView) activity.findViewById(R.id.widget34)).getAdapter()));
	}

	/**
	 * Copies the adapter's items in position order, so that a whole suggestion list compares in
	 * one assertEquals.
	 */
	private static List<Object> items(ListAdapter adapter) {
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++) {
			list.add(adapter.getItem(i));
		}
		return list;
	}

	@Test
	public void startWithoutStorageWarnsAndLoadsNothing() {
		// Set after freshSdcard has mounted the card, so BusRoute's data check sees removed
		// storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		BusRoute activity = start();
		assertEquals("没有检测到SD卡", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(((AutoCompleteTextView) activity.findViewById(R.id.widget34)).getAdapter());
	}

	@Test
	public void backAsksBeforeExit() {
		BusRoute activity = startWithData();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// onKeyDown returns true, so back is consumed and the activity only asks before exiting.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("您确定要退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		// A second back press shows a new dialog, and press acts on the latest one.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuOffersCityAndAboutWhichOpensTheAboutDialog() {
		BusRoute activity = startWithData();
		// RoboMenu keeps the items that onCreateOptionsMenu adds, so they can be looked up by the
		// ids 3 and 2.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("选择城市", menu.findItem(3).getTitle().toString());
		assertEquals("关于", menu.findItem(2).getTitle().toString());
		shadowOf((Activity) activity).clickMenuItem(2);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("关于", shadowOf(about).getTitle().toString());
		assertEquals(R.drawable.icon, shadowOf(about).getIconId());
		assertTrue(shadowOf(about).getView() instanceof TextView);
	}
}
