/*
 * Follows a city change from BusRoute's menu through CitySelectActivity and back: item 3 starts
 * the selector, a province and then a city are picked, and the intent that the selector starts
 * builds the new BusRoute. The card holds no Nanjing data, so the new BusRoute offers its
 * download, and a later plain start still names Nanjing.
 */
package com.elneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CitySelectTest extends AppRun {

	/**
	 * Clicks the row whose text equals name; the selector swaps its list after the province click,
	 * so each call reads the adapter anew.
	 */
	private static void pickItem(CitySelectActivity select, String name) {
		ListAdapter adapter = select.getListAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (name.equals(adapter.getItem(i))) {
				select.getListView().performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(name + " is not listed");
	}

	@Test
	public void pickingJiangsuNanjingMakesItTheCityInUse() {
		BusRoute activity = startWithData();
		shadowOf((Activity) activity).clickMenuItem(3);
		// Building the selector from the intent that item 3 started runs its onCreate, which lists
		// the provinces.
		Intent intent = shadowOf((Activity) activity).getNextStartedActivity();
		CitySelectActivity select = Robolectric.buildActivity(CitySelectActivity.class, intent)
				.setup().get();
		pickItem(select, "江苏");
		pickItem(select, "南京");
		assertTrue(select.isFinishing());
		Intent restart = shadowOf(select).getNextStartedActivity();
		assertEquals(BusRoute.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		BusRoute nanjing = Robolectric.buildActivity(BusRoute.class, restart).setup().get();
		assertEquals("【南京】公交", nanjing.getTitle().toString());
		assertEquals("南京公交下载",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.longjienanjingbus",
				shadowOf((Activity) nanjing).getNextStartedActivity().getDataString());
		// A fresh start without the restart intent still names Nanjing, so the pick is stored
		// through the database, not carried in the intent.
		assertEquals("【南京】公交", start().getTitle().toString());
	}
}
