/*
 * Calls BusQueryDb and BusDbAdapter directly on the shipped data, without the UI. The first test
 * checks the text of a route, of a stop's routes and of direct or one-transfer plans between two
 * stops, with the fixed messages for unknown input, and then the four indexes that createIndex
 * leaves in the city's data file. The second lists the cities, adds its own stop to route table to
 * the app's database, and checks the stop query on it and its removal by deleteDataByCity.
 */
package com.elneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calls that the two classes offer to other callers, on the shipped data. */
@RunWith(RobolectricTestRunner.class)
public class QueryCallsTest extends AppRun {

	@Test
	public void busQueryDbTextFormsAndIndexes() {
		// The first use of the app's database puts the shipped data in place.
		new BusDbAdapter(RuntimeEnvironment.getApplication()).queryUseCity();
		BusQueryDb busQueryDb = new BusQueryDb();
		// The text holds the outbound and return stops joined by arrows, then running time and
		// fare; an unknown route gives a fixed message, not an empty string.
		assertEquals("去程：\n火车站-->中山路-->市政府-->五四广场-->台东\n回程：\n"
				+ "台东-->五四广场-->市政府-->中山路-->火车站\n运行时间：6:00-22:00 \n\n票价：1元 \n",
				busQueryDb.queryByBusRoute("qingdao", "1"));
		assertEquals("没有查到相关信息", busQueryDb.queryByBusRoute("qingdao", "99"));
		assertEquals(" 【火车站】站点的公交线路有：\n\n\n【1】路,【11】路",
				busQueryDb.queryAllRouteByStop("qingdao", "火车站"));
		assertEquals("没有此站点，请重新根据提示输入站点！", busQueryDb.queryAllRouteByStop("qingdao", "机场"));
		// Route 1 goes 火车站, 中山路, 市政府, 五四广场: three stops. The transfer plan takes 11 to 海洋大学, three
		// stops, then 25 on to 五四广场, four in all.
		assertEquals("\n\n直达路线：\n第1种方案:乘坐【1】直达,总共【3】站！\n 换乘一趟车:\n"
				+ "第1种方案：在【火车站】乘坐【11】,在【海洋大学】换乘【25】到 【五四广场】下车，总共【4】站\n",
				busQueryDb.queryByStopToStop("qingdao", "火车站", "五四广场"));
		assertEquals("没有找到相关线路或者线路需要换乘两趟车以上！",
				busQueryDb.queryByStopToStop("qingdao", "火车站", "机场"));

		// The indexes are checked by reading sqlite_master of the data file on the card, opened
		// read only, for the four names that end in the city.
		busQueryDb.createIndex("qingdao");
		SQLiteDatabase data = SQLiteDatabase.openDatabase(
				new File(SDCARD, "qingdaobus/data.db3").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = data.rawQuery("select count(*) from sqlite_master where type='index'"
				+ " and name in (?,?,?,?)", new String[] { "cnbus1_qingdao", "cnbus2_qingdao",
				"cnbusw1_qingdao", "cnbusw2_qingdao" });
		cursor.moveToFirst();
		assertEquals(4, cursor.getInt(0));
		data.close();
	}

	@Test
	public void busDbAdapterCitiesAndStopRouteTable() {
		Context context = RuntimeEnvironment.getApplication();
		BusDbAdapter busDbAdapter = new BusDbAdapter(context);
		List<String> cities = busDbAdapter.queryAllCity();
		// Both cities are listed, and the set comparison shows that no name comes twice.
		assertTrue(cities.contains("qingdao") && cities.contains("nanjing"));
		assertEquals(cities.size(), new HashSet<String>(cities).size());

		// The caller's own table, as deleteDataByCity's comment has it.
		SQLiteDatabase data = SQLiteDatabase.openDatabase(context.getDatabasePath("data").getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
		// The table lives in the app's own database named data, not in the file on the card; route
		// 25, stored with position -1, is not in the result below.
		data.execSQL("create table qingdao_stop_route (stop text, route text, position text)");
		for (String[] row : new String[][] { { "火车站", "1", "1" }, { "火车站", "11", "1" },
				{ "火车站", "25", "-1" }, { "台东", "12", "1" } }) {
			data.execSQL("insert into qingdao_stop_route values (?,?,?)", row);
		}
		data.close();
		assertEquals(" 【火车站】站点的公交线路有：\n\n\n【1】路,【11】路",
				busDbAdapter.open().queryAllRouteByStop("qingdao", "火车站"));
		// After deleteDataByCity, 台东, which the table listed, is reported as an unknown stop.
		busDbAdapter.open().deleteDataByCity("qingdao");
		assertEquals("没有此站点，请重新根据提示输入站点！",
				busDbAdapter.open().queryAllRouteByStop("qingdao", "台东"));
	}
}
