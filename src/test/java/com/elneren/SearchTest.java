/*
 * Drives BusRoute's three searches as a user would: text is set into the inputs, a search button
 * is clicked, a name is picked from the suggestion dialog and the result dialog that a worker's
 * message shows is read. Result rows are the values under the key route in the route_info list;
 * tapping a route or plan row copies it to the clipboard with a toast, while tapping a row of a
 * stop's routes closes that dialog and runs the route search. The last tests check the warnings on
 * empty or unknown input and on no plan type chosen, and the download offer when the city's data
 * file is gone.
 */
package com.elneren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppRun {
	/**
	 * Each row starts with two line breaks; this one is the BusQueryDb route text without its
	 * final newline.
	 */
	static final String ROUTE_1 = "\n\n去程：\n火车站-->中山路-->市政府-->五四广场-->台东\n回程：\n"
			+ "台东-->五四广场-->市政府-->中山路-->火车站\n运行时间：6:00-22:00 \n\n票价：1元 ";
	/**
	 * Heading and plan share one line here, while BusQueryDb's text puts a line break between
	 * them.
	 */
	static final String DIRECT = "\n\n直达路线：第1种方案:乘坐【1】直达,总共【3】站！";

	private BusRoute activity;

	private void type(int id, String text) {
		((TextView) this.activity.findViewById(id)).setText(text);
	}

	private void click(int id) {
		this.activity.findViewById(id).performClick();
	}

	/**
	 * Reads the clipboard text that a tap on a result row leaves.
	 */
	private CharSequence clipboard() {
		return this.activity.getSystemService(ClipboardManager.class).getText();
	}

	@Test
	public void routeSearchShowsBothLegsTimeAndFareAndCopiesThem() {
		this.activity = startWithData();
		// Despite the spaces around 1, the picker offers 1, 11 and 12, the routes whose names hold
		// 1, and not 25.
		type(R.id.widget34, " 1 ");
		click(R.id.widget30);
		assertArrayEquals(new CharSequence[] { "1", "11", "12" },
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
		// pick returns the picker, so waitForResult waits until the latest dialog is neither that
		// picker nor a progress dialog.
		AlertDialog result = waitForResult(pick(0));
		assertEquals("1", shadowOf(result).getTitle().toString());
		ListView list = routeInfo(result);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(ROUTE_1, row(list, 0));
		tap(list, 0);
		assertEquals(ROUTE_1, clipboard().toString());
		assertEquals("路线已经复制到剪贴板", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stopSearchListsTheRoutesAndATapShowsThatRoute() {
		this.activity = startWithData();
		// A partial name is matched by the picker, here to the one stop 火车站.
		type(R.id.widget35, "火车");
		click(R.id.widget31);
		assertArrayEquals(new CharSequence[] { "火车站" },
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
		AlertDialog stops = waitForResult(pick(0));
		assertEquals("【火车站】站点的公交线路", shadowOf(stops).getTitle().toString());
		ListView list = routeInfo(stops);
		assertEquals(2, list.getAdapter().getCount());
		// Each row is a route name after the two line breaks.
		assertEquals("\n\n1", row(list, 0));
		assertEquals("\n\n11", row(list, 1));
		// Tapping route 11 closes the stop dialog and starts a route search, whose dialog then
		// follows the stop dialog.
		tap(list, 1);
		assertTrue(shadowOf(stops).hasBeenDismissed());
		AlertDialog route = waitForResult(stops);
		assertEquals("11", shadowOf(route).getTitle().toString());
		assertEquals("\n\n去程：\n火车站-->栈桥-->八大关-->海洋大学\n回程：\n海洋大学-->八大关-->栈桥-->火车站"
				+ "\n运行时间：6:30-21:00 \n\n票价：1元 ", row(routeInfo(route), 0));
	}

	/** Runs a stop to stop search with the boxes set as given and returns the result list. */
	private ListView stopToStop(String from, String to, boolean direct, boolean transfer) {
		type(R.id.widget36, from);
		type(R.id.widget37, to);
		((CheckBox) this.activity.findViewById(R.id.onehc)).setChecked(direct);
		((CheckBox) this.activity.findViewById(R.id.twohc)).setChecked(transfer);
		// onehc asks for direct plans and twohc for one-transfer plans; the two pickers that
		// follow, one for each stop, each take their first match, after which the worker runs.
		click(R.id.widget32);
		pick(0);
		AlertDialog result = waitForResult(pick(0));
		assertEquals("路线搜索结果", shadowOf(result).getTitle().toString());
		return routeInfo(result);
	}

	@Test
	public void stopToStopGivesDirectTransferOrBothPlansAndCopiesThem() {
		this.activity = startWithData();
		String transfer = "\n\n换乘一趟车:第1种方案：在【火车站】乘坐【11】,在【海洋大学】换乘【25】到 【五四广场】下车，总共【4】站";
		// Direct only: route 1 runs from 火车站 to 五四广场 in three stops.
		ListView direct = stopToStop("火车站", "五四广场", true, false);
		assertEquals(1, direct.getAdapter().getCount());
		assertEquals(DIRECT, row(direct, 0));
		tap(direct, 0);
		assertEquals(DIRECT, clipboard().toString());

		// Transfer only: route 1 from 中山路 to 台东 is three stops, and 12 on to 李村 makes five in all.
		ListView once = stopToStop("中山路", "李村", false, true);
		assertEquals(1, once.getAdapter().getCount());
		assertEquals("\n\n换乘一趟车:第1种方案：在【中山路】乘坐【1】,在【台东】换乘【12】到 【李村】下车，总共【5】站",
				row(once, 0));

		ListView both = stopToStop("火车站", "五四广场", true, true);
		// With both boxes checked, the direct plan comes first and the transfer plan second.
		assertEquals(2, both.getAdapter().getCount());
		assertEquals(DIRECT, row(both, 0));
		assertEquals(transfer, row(both, 1));
		tap(both, 1);
		assertEquals(transfer, clipboard().toString());
	}

	@Test
	public void searchesWarnOnEmptyInputNoBoxAndUnknownStops() {
		this.activity = startWithData();
		// These warnings come before any picker: an empty route box, an empty stop box, and a stop
		// to stop search with only the from stop filled.
		click(R.id.widget30);
		assertEquals("请输入所要查询的公交路线", ShadowToast.getTextOfLatestToast());
		click(R.id.widget31);
		assertEquals("请输入所要查询的公交站点", ShadowToast.getTextOfLatestToast());
		type(R.id.widget36, "火车站");
		click(R.id.widget32);
		assertEquals("请输入所要查询的公交站点", ShadowToast.getTextOfLatestToast());

		type(R.id.widget37, "李村");
		((CheckBox) this.activity.findViewById(R.id.onehc)).setChecked(false);
		// With both stops filled and both boxes unchecked, the search warns that no plan type is
		// chosen.
		click(R.id.widget32);
		assertEquals("请至少选择一种换乘方式", ShadowToast.getTextOfLatestToast());

		String unknown = "该站点及类似的站点不存在，请重新输入";
		((CheckBox) this.activity.findViewById(R.id.onehc)).setChecked(true);
		type(R.id.widget37, "机场");
		click(R.id.widget32);
		// One pick is made for the from stop 火车站, and the toast follows because 机场 has no match.
		pick(0);
		assertEquals(unknown, ShadowToast.getTextOfLatestToast());
		// Clearing the toast lets the next assertion see only a new one.
		ShadowToast.reset();
		type(R.id.widget36, "机场");
		click(R.id.widget32);
		// With the from stop unknown too, the toast appears and no pick is made first.
		assertEquals(unknown, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		type(R.id.widget35, "机场");
		click(R.id.widget31);
		assertEquals(unknown, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchOnMissingDataOffersTheCitysDataFromTheMarket() {
		this.activity = startWithData();
		// The data file is deleted after the start, so the search's data check fails and the
		// download offer appears in place of a picker.
		new File(SDCARD, "qingdaobus/data.db3").delete();
		type(R.id.widget34, "1");
		click(R.id.widget30);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("青岛公交下载", shadowOf(offer).getTitle().toString());
		assertEquals("您确定要下载【青岛】的公交吗？", shadowOf(offer).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf((Activity) this.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The positive button starts a view intent for the city's market page.
		assertEquals("market://details?id=com.longjieqingdaobus", market.getDataString());
	}
}
