/*
 * Keeps a bus app's reference data in SQLite: a seeded table of cities (romanized key, display
 * name, province code and province name), a table holding the chosen city, and per-city
 * stop-to-route tables that are read and cleared by name. The nested helper creates and seeds the
 * first two tables when the schema is built or its version changes, then copies a packaged asset
 * into a folder on external storage and passes it to FileUtil. A caller constructs the adapter,
 * calls open(), then runs one operation, which closes the handle when it finishes. queryProvince,
 * queryCity, deleteDataByCity and queryAllRouteByStop need that prior open(); the other operations
 * open for themselves.
 */
package com.elneren;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.elneren.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Every public query or write ends by closing mDb, so the adapter is used as open-then-one-call.
 * Before the next call, either the caller runs open() again or the method runs it itself. Nothing
 * is cached between calls: mDbHelper and mDb are both replaced on each open(), and results are
 * built fresh into new lists or strings every time.
 */
public class BusDbAdapter {

	/**
	 * Schema version handed to SQLiteOpenHelper. Raising it makes the next open() run onUpgrade,
	 * which drops and rebuilds both seeded tables. Any usecity row added by insertuseCityList or
	 * changed by updateuseCityList is then reset to the single qingdao entry.
	 */
	private static final int DATABSE_VERSION = 5;

	/**
	 * Serves two roles. It is the helper's database name, which SQLiteOpenHelper resolves inside
	 * the app's own database directory. It is also the file name of the asset copy under
	 * DATABASE_PATH, and copyDataBase appends ".zip" to it to name the packaged asset.
	 */
	private static final String DATABASE_NAME = "data";

	/**
	 * Computed once, when the class is initialized, from the external storage root plus a fixed
	 * folder. The trailing slash lets DATABASE_PATH + DATABASE_NAME form a file path directly: a
	 * root of /sdcard gives the folder /sdcard/qingdaobus/ and the file /sdcard/qingdaobus/data.
	 */
	private static final String DATABASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/qingdaobus/";

	/**
	 * Set anew by every open(), so close() reaches only the helper from the most recent open(). It
	 * stays null until open() has run once.
	 */
	private DatabaseHelper mDbHelper;

	/**
	 * Writable handle from the latest open(). Every query and write closes it at the end, so it
	 * cannot be used again until open() runs.
	 */
	private SQLiteDatabase mDb;

	/**
	 * Kept so that each open() can build a new DatabaseHelper; that helper in turn uses the
	 * context to read the packaged asset.
	 */
	private final Context mtx;

	/**
	 * Only stores the context. No database or file work happens until open() is called.
	 */
	public BusDbAdapter(Context ctx) {
		this.mtx = ctx;
	}

	/**
	 * Returns this so calls can be chained, as in new BusDbAdapter(ctx).open().queryProvince(). On
	 * the first getWritableDatabase on a device, or after DATABSE_VERSION changes, the helper's
	 * onCreate or onUpgrade runs, including the asset copy to external storage, so this call can
	 * take noticeably longer that time.
	 */
	public BusDbAdapter open() {
		// A fresh helper per call means the self-opening methods get a usable handle even after an
		// earlier method closed mDb.
		mDbHelper = new DatabaseHelper(mtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Requires at least one prior open(), since mDbHelper starts out null. It closes the database
	 * through the most recent helper; a handle that a query already closed is closed again.
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * Returns each province name once, for rows whose province code is non-empty, ordered by that
	 * code. Needs a prior open() and closes mDb before returning.
	 */
	public List<String> queryProvince() {
		List<String> cityList = new ArrayList<String>();
		// GROUP BY provincename collapses duplicates, and the WHERE drops empty codes, so a
		// province appears only if at least one of its rows has a code. In the seeded rows each
		// such name has one distinct code, so ordering by the grouped code is unambiguous. Codes
		// are text, so they sort as '1' < '10' < '11' < '2' < '20': 直辖市 ('1') comes first and 山东
		// ('10') sorts ahead of 江苏 ('2').
		String sql = " select provincename from city where province!=''  "
				+ " and provincename is not null  "
				+ " group by provincename order by  province ";
		// Runs on mDb exactly as open() left it. If an earlier call closed it and no open()
		// followed, this throws instead of returning an empty list.
		Cursor cursor = mDb.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			// Index 0 is provincename, the only selected column.
			cityList.add(cursor.getString(0));
		}
		// The cursor is released before the database handle it reads from.
		cursor.close();
		// Closing here rather than in the caller is why the next call that does not open for
		// itself must be preceded by open().
		mDb.close();
		// When no rows match, the result is an empty list, never null.
		return cityList;
	}

	/**
	 * Returns the display names of all cities in one province; city is selected too but not read.
	 * Needs a prior open() and closes mDb afterwards.
	 */
	public List<String> queryCity(String provincename) {
		// There is no ORDER BY, so names come back in whatever order SQLite scans the table.
		String sql = " select city,cityname from  city where provincename=? ";
		List<String> citynameList = new ArrayList<String>();
		// String.valueOf turns a null argument into the text "null" rather than binding null. That
		// text matches no seeded province, so the result is an empty list.
		Cursor cursor = mDb.rawQuery(sql,
				new String[] { String.valueOf(provincename) });
		while (cursor.moveToNext()) {
			// Index 1 is cityname, so for 江苏 the list holds names such as 南京, 苏州 and 常州, not keys
			// such as nanjing.
			citynameList.add(cursor.getString(1));
		}
		cursor.close();
		mDb.close();
		return citynameList;
	}

	/**
	 * Opens for itself, so it can follow any method that closed mDb. Returns every distinct city
	 * key. Keys that differ only by a suffix, such as suzhou and suzhou2, stay separate entries.
	 */
	public List<String> queryAllCity() {
		this.open();
		// GROUP BY city removes repeated keys; SQLite decides the order of the groups.
		String sql = " select city from  city group by city ";
		List<String> citynameList = new ArrayList<String>();
		Cursor cursor = mDb.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			citynameList.add(cursor.getString(0));
		}
		cursor.close();
		mDb.close();
		return citynameList;
	}

	/**
	 * Maps a display name to its key, e.g. 苏州 gives suzhou and 宿州 gives suzhou2. Opens for itself
	 * and closes mDb afterwards.
	 */
	public String queryCityByName(String cityname) {
		this.open();
		// Returned unchanged when no row matches, so callers must treat an empty string as not
		// found.
		String city = "";
		String sql = " select city from  city where cityname=?  ";
		// A null name is bound as the text "null" and so finds nothing, returning the empty
		// default.
		Cursor cursor = mDb.rawQuery(sql,
				new String[] { String.valueOf(cityname) });
		// Each row overwrites city, so if several rows shared a display name the last row the
		// cursor returns would win.
		while (cursor.moveToNext()) {
			city = cursor.getString(0);
		}
		cursor.close();
		mDb.close();
		return city;
	}

	/**
	 * Flattens each usecity row into two list entries, key then display name, so results come in
	 * pairs. With only the seeded row the list is [qingdao, 青岛]; in general index 2k is a key and
	 * 2k+1 is its name.
	 */
	public List<String> queryUseCity() {
		this.open();
		List<String> useCityList = new ArrayList<String>();
		// Reads all rows regardless of flag, so any rows added by insertuseCityList also appear as
		// extra pairs.
		String sql = " select city,cityname from  usecity   ";
		Cursor cursor = mDb.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			useCityList.add(cursor.getString(0));
			useCityList.add(cursor.getString(1));
		}
		cursor.close();
		mDb.close();
		return useCityList;
	}

	/**
	 * Adds a row with flag '1', the same flag the seeded row carries and updateuseCityList
	 * matches, so after one insert two rows are flagged. Opens for itself and closes mDb
	 * afterwards.
	 */
	public void insertuseCityList(String city, String cityname) {
		this.open();
		mDb.execSQL(" insert into usecity(city,cityname,flag) values(?,?,'1');",
				new Object[] { String.valueOf(city), String.valueOf(cityname) });
		mDb.close();
	}

	/**
	 * Overwrites key and name in every row whose flag is '1'. Every row written by this class
	 * carries that flag, so all usecity rows end up identical: after choosing nanjing each row
	 * reads nanjing, 南京.
	 */
	public void updateuseCityList(String city, String cityname) {
		this.open();
		// city and cityname are bound parameters, while the flag is a literal in the statement.
		mDb.execSQL(" update usecity  set city=?,cityname=? where flag='1' ;",
				new Object[] { String.valueOf(city), String.valueOf(cityname) });
		mDb.close();
	}

	/**
	 * Empties the stop-to-route table of one city. Needs a prior open(), closes mDb afterwards,
	 * and fails if the opened database has no such table.
	 */
	public void deleteDataByCity(String cityen) {
		// Table names cannot be bound as parameters, so the name is built by concatenation: the
		// argument qingdao targets qingdao_stop_route. The argument therefore has to be a plain
		// key like the values in city.city.
		String sql = " delete from " + cityen + "_stop_route; ";
		// With no WHERE clause every row is deleted, but the table itself remains.
		mDb.execSQL(sql);
		mDb.close();
	}

	/**
	 * 查询线路
	 */
	public String queryAllRouteByStop(String cityen, String stop) {
		// Builds one display string listing every route that serves a stop, reading the city's
		// _stop_route table and skipping rows whose position is '-1'. Needs a prior open() and
		// closes mDb before formatting the result.
		String sql = " select route from  " + cityen
				+ "_stop_route where stop=? and position!='-1' ";
		// Header holding the bracketed stop name and three line breaks. It is kept only when at
		// least one route is found; otherwise it is replaced entirely.
		String routeinfo = " 【" + stop + "】站点的公交线路有：\n\n\n";
		String temp = "";
		// The stop is bound as a parameter; only the table name is concatenated.
		Cursor cursor = mDb.rawQuery(sql, new String[] { String.valueOf(stop) });
		while (cursor.moveToNext()) {
			// Each route becomes 【route】路 followed by a comma. Routes 1 and 26 give 【1】路,【26】路,
			// including a trailing comma.
			temp += "【" + cursor.getString(0) + "】路,";
		}
		cursor.close();
		mDb.close();
		// temp starts as "" and only grows, so this test chooses between the not-found prompt and
		// the route list.
		if (String.valueOf(temp).equals("")
				|| String.valueOf(temp).equals("null")) {
			// The not-found prompt replaces the header, so callers get either this prompt or the
			// header plus routes, never both.
			routeinfo = "没有此站点，请重新根据提示输入站点！";
		} else {
			// This branch runs only when temp holds at least one entry, so length() - 1 is never
			// negative. "【1】路,【26】路," becomes "【1】路,【26】路", and the result reads "
			// 【X】站点的公交线路有：\n\n\n【1】路,【26】路".
			temp = temp.substring(0, temp.length() - 1);
			routeinfo += temp;
		}
		return routeinfo;
	}

	/**
	 * Owns creation and upgrade of the database named DATABASE_NAME. onCreate builds and seeds
	 * city and usecity and then runs the external-storage asset step; onUpgrade rebuilds
	 * everything by calling onCreate. The class is static, so it holds no reference to the adapter
	 * and keeps its own Context instead.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Used only by copyDataBase to reach getAssets(); set once by the constructor.
		 */
		private Context mContext = null;

		DatabaseHelper(Context context) {
			// A null CursorFactory means default cursors. DATABSE_VERSION decides whether the next
			// getWritableDatabase calls onCreate, onUpgrade or neither.
			super(context, DATABASE_NAME, null, DATABSE_VERSION);
			this.mContext = context;

		}

		/**
		 * Runs when the database is first created and again from onUpgrade, inside the transaction
		 * the helper opens. It recreates city and fills it with a fixed list, recreates usecity
		 * with qingdao as the chosen city, then makes sure the asset copy exists on external
		 * storage and hands it to FileUtil.Ectract. That file work is not part of the transaction.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Needed because onUpgrade also reaches here. On a new database the table does not
			// exist, and IF EXISTS makes this a no-op.
			db.execSQL(" DROP TABLE IF EXISTS city");
			// All columns are text. province holds a short code or an empty string, and
			// useoffenflag may be null; no insert below sets it.
			db
					.execSQL("create table city (city text not null,"
							+ "cityname text not null,"
							+ "province text not null," + // 1 直辖市 2 江苏 ...
							"provincename text not null," + "useoffenflag text ); ");

			// Each insert supplies key, display name, province code and province name. The code is
			// non-empty for every 江苏 and 直辖市 row and for exactly one row in each other province,
			// and queryProvince lists a province only through such a row.
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'nanjing','南京','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shanghai','上海','1','直辖市');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'tianjin','天津','1','直辖市');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'hangzhou','杭州','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xian','西安','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'beijing','北京','1','直辖市');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'kunming','昆明','5','云南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'guangzhou','广州','3','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'dalian','大连','','辽宁');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xiamen','厦门','','福建');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'chengdu','成都','4','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'lanzhou','兰州','','甘肃');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shenyang','沈阳','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'wuhan','武汉','','湖北');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'suzhou','苏州','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shenzhen','深圳','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'chongqing','重庆','1','直辖市');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'haerbin','哈尔滨','','黑龙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'hefei','合肥','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'changzhou','常州','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'changchun','长春','','吉林');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'lianyungang','连云港','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'nantong','南通','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jiaxing','嘉兴','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'maanshan','马鞍山','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'wulumuqi','乌鲁木齐','','新疆');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xuzhou','徐州','2','江苏');");
			// queryProvince compares codes as text, so '28' here sorts after '2' and '27' but
			// before '3'.
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'qiqihaer','齐齐哈尔','28','黑龙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'taizhou','泰州','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'ningbo','宁波','17','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yangzhou','扬州','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'wuxi','无锡','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zhenjiang','镇江','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huaian','淮安','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yancheng','盐城','2','江苏');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'suqian','宿迁','2','江苏');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huzhou','湖州','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shaoxing','绍兴','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'wenzhou','温州','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zhoushan','舟山','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jinhua','金华','','浙江');");
			// Key suffixed with 2 because taizhou is already used for 泰州. queryAllCity groups by
			// key, so without the suffix the two cities would merge into one entry.
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'taizhou2','台州','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'quzhou','衢州','','浙江');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'lishui','丽水','','浙江');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zhuhai','珠海','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shijiazhuang','石家庄','15','河北');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'taiyuan','太原','','山西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huhehaote','呼和浩特','','内蒙古');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'haikou','海口','18','海南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jinan','济南','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'changsha','长沙','','湖南');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zhengzhou','郑州','16','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'fuzhou','福州','','福建');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'ningde','宁德','','福建');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'putian','莆田','','福建');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'sanming','三明','','福建');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'nanping','南平','','福建');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'quanzhou','泉州','','福建');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zhangzhou','漳州','','福建');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'longyan','龙岩','','福建');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'nanchang','南昌','','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shangrao','上饶','14','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jiujiang','九江','','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jian','吉安','','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yichun','宜春','','江西');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'fuzhou2','抚州','','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xinyu','新余','','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jingdezhen','景德镇','','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'pingxiang','萍乡','','江西');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'ganzhou','赣州','','江西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yingtan','鹰潭','','江西');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yinchuan','银川','','宁夏');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'nanning','南宁','','广西');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'lasa','拉萨','','西藏');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'guilin','桂林','','广西');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xining','西宁','27','青海');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'guiyang','贵阳','','贵州');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'dongguan','东莞','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zhongshan','中山','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'foshan','佛山','','广东');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huizhou','惠州','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jiangmen','江门','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'maoming','茂名','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'meizhou','梅州','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shantou','汕头','','广东');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'heyuan','河源','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'chaozhou','潮州','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zhaoqing','肇庆','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yangjiang','阳江','','广东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shaoguan','韶关','','广东');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'dandong','丹东','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'fushun','抚顺','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'chaoyang','朝阳','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'benxi','本溪','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'panjin','盘锦','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yingkou','营口','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huludao','葫芦岛','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'liaoyang','辽阳','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'tieling','铁岭','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jinzhou','锦州','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'fuxin','阜新','','辽宁');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'anshan','鞍山','','辽宁');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'nanchong','南充','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yibin','宜宾','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'guangyuan','广元','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'deyang','德阳','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'luzhou','泸州','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'mianyang','绵阳','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zigong','自贡','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xichang','西昌','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'dazhou','达州','','四川');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yaan','雅安','','四川');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shiyan','十堰','19','湖北');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yichang','宜昌','','湖北');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'enshi','恩施','','湖北');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jingzhou','荆州','','湖北');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jingmen','荆门','','湖北');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xiangfan','襄樊','','湖北');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huanggang','黄冈','','湖北');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xianyang','咸阳','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'shangluo','商洛','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'ankang','安康','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'baoji','宝鸡','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yanan','延安','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yulin','榆林','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'hanzhong','汉中','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'weinan','渭南','','陕西');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'tongchuan','铜川','','陕西');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'dongying','东营','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'linyi','临沂','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'weihai','威海','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'dezhou','德州','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'zaozhuang','枣庄','','山东');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'taian','泰安','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jining','济宁','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'weifang','潍坊','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'yantai','烟台','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'liaocheng','聊城','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'heze','菏泽','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'qingdao','青岛','','山东');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'rizhao','日照','','山东');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'liuan','六安','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'anqing','安庆','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xuancheng','宣城','','安徽');");
			// Same suffix scheme: queryCityByName returns suzhou2 for 宿州 and suzhou for 苏州.
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'suzhou2','宿州','','安徽');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'chaohu','巢湖','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'chizhou','池州','9','安徽');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huaibei','淮北','','安徽');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huainan','淮南','','安徽');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'chuzhou','滁州','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'wuhu','芜湖','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'bengbu','蚌埠','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'tongling','铜陵','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'fuyang','阜阳','','安徽');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'huangshan','黄山','','安徽');");

			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'sanmenxia','三门峡','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xinyang','信阳','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'nanyang','南阳','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'anyang','安阳','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'pingdingshan','平顶山','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'kaifeng','开封','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xinxiang','新乡','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'luoyang','洛阳','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'luohe','漯河','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'puyang','濮阳','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'jiaozuo','焦作','','河南');");
			db
					.execSQL("insert into city(city,cityname,province,provincename) values(" + "'xuchang','许昌','','河南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hebi','鹤壁',"
					+ "'','河南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'baoding','保定',"
					+ "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tangshan','唐山',"
					+ "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'langfang','廊坊',"
					+ "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhangjiakou','张家口',"
					+ "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'chengde','承德',"
					+ "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'cangzhou','沧州',"
					+ "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qinhuangdao','秦皇岛',"
					+ "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hengshui','衡水'," + "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xingtai','邢台'," + "'','河北');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'handan','邯郸'," + "'','河北');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'loudi','娄底'," + "'20','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yueyang','岳阳'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'changde','常德'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhangjiajie','张家界',"
					+ "'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'huaihua','怀化'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhuzhou','株洲'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yongzhou','永州'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yiyang','益阳'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hengyang','衡阳'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shaoyang','邵阳'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'chenzhou','郴州'," +

					"'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zibo','淄博'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yining','伊宁'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'changle','长乐',"
					+ "'','福建');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'panzhihua','攀枝花',"
							+ "'','四川');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'zunyi','遵义'," + "'','贵州');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'liupanshui','六盘水',"
					+ "'','贵州');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'anshun','安顺'," + "'','贵州');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yili','伊犁'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kelamayi','克拉玛依',"
					+ "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tulufan','吐鲁番'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hami','哈密'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tacheng','塔城'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shihezi','石河子',"
					+ "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'akesu','阿克苏'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'lvliang','吕梁'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'datong','大同'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xinzhou','忻州'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jincheng','晋城'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shuozhou','朔州'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yuncheng','运城'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'changzhi','长治'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yangquan','阳泉'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'lincang','临沧'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'lijiang','丽江'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'dali','大理'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qujing','曲靖'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'chuxiong','楚雄'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yuxi','玉溪'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shangqiu','商丘'," + "'','河南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wuzhou','梧州'," + "'','广西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'neijiang','内江'," + "'','四川');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'gejiu','个旧'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kaiyuan','开远'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tengchong','腾冲'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'bozhou','亳州'," + "'','安徽');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xiangtan','湘潭'," + "'','湖南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yiwu','义乌'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yuyao','余姚'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'cixi','慈溪'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'haining','海宁'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tongxiang','桐乡'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiashan','嘉善'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhuji','诸暨'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'pinghu','平湖'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'fuyang2','富阳'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yuhuan','玉环'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wenling','温岭'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'ruian','瑞安'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shangyu','上虞'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yongkang','永康'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'fenghua','奉化'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xiangshan','象山'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'dongyang','东阳'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'linan','临安'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tonglu','桐庐'," + "'','浙江');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'baoshan','保山'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhaotong','昭通'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'simao','思茅'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jinghong','景洪'," + "'','云南');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'luxi','潞西'," + "'','云南');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'hetian','和田'," + "'13','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kashen','喀什'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'changji','昌吉'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'bole','博乐'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kuitun','奎屯'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kuerle','库尔勒'," + "'','新疆');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'rikaze','日喀则'," + "'','西藏');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'guangan','广安'," + "'','四川');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'leshan','乐山'," + "'','四川');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'suining','遂宁'," + "'','四川');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'meishan','眉山'," + "'','四川');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'bazhong','巴中'," + "'','四川');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'huadu','花都'," + "'','广东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'chenggu','城固'," + "'','陕西');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'mianxian','勉县'," + "'26','陕西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jinzhong','晋中'," + "'11','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiexiu','介休'," + "'','山西');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiaozhou','胶州'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'binzhou','滨州'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'laiwu','莱芜'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'rongcheng','荣成'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wendeng','文登'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jimo','即墨'," + "'','山东');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'jiaonan','胶南'," + "'10','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'pingdu','平度'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhangqiu','章丘'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'laizhou','莱州'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tengzhou','滕州'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yanzhou','兖州'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'feicheng','肥城'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhucheng','诸城'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'rushan','乳山'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'penglai','蓬莱'," + "'','山东');");

			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'laixi','莱西'," + "'','山东');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'guyuan','固原'," + "'8','宁夏');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'baotou','包头'," + "'6','内蒙古');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'jining2','集宁'," + "'','内蒙古');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'chifeng','赤峰'," + "'','内蒙古');");

			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'tongliao','通辽'," + "'','内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'haicheng','海城',"
					+ "'','辽宁');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'wafangdian','瓦房店',"
							+ "'','辽宁');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'pulandian','普兰店',"
							+ "'','辽宁');");
			// 江苏省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kunshan','昆山','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiangyin','江阴','2',"
					+ "'江苏');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'zhangjiagang','张家港','2',"
							+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'changshu','常熟','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'taicang','太仓','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wujiang','吴江','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yixing','宜兴','2'," + "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'danyang','丹阳','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'haimen','海门','2'," + "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tongzhou','通州','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qidong','启东','2'," + "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiangdu','江都','2'," + "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'taixing','泰兴','2'," + "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'liyang','溧阳','2'," + "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jingjiang','靖江','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jintan','金坛','2'," + "'江苏');");
			// 吉林省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jilin','吉林','7'," + "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yanji','延吉','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'siping','四平','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'baishan','白山','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'liaoyuan','辽源','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'dunhua','敦化','',"
					+ "'吉林');");
			// 湖北省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'huangshi','黄石','',"
					+ "'湖北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xianning','咸宁','',"
					+ "'湖北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'chibi','赤壁','',"
					+ "'湖北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'suizhou','随州','',"
					+ "'湖北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xiantao','仙桃','',"
					+ "'湖北');");
			// 黑龙江省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'mudanjiang','牡丹江','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'daqing','大庆','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yichun2','伊春','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiamusi','佳木斯','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shuangyashan','双鸭山','',"
					+ "'黑龙江');");
			// 河南省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhoukou','周口','',"
					+ "'河南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhumadian','驻马店','',"
					+ "'河南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'gongyi','巩义','',"
					+ "'河南');");
			// 海南省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'sanya','三亚','',"
					+ "'海南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qionghai','琼海','',"
					+ "'海南');");
			// 贵州省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xingyi','兴义','',"
					+ "'贵州');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kaili','凯里','',"
					+ "'贵州');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'douyun','都匀','',"
					+ "'贵州');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'chishui','赤水','',"
					+ "'贵州');");
			// 广西壮族族自治区
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'liuzhou','柳州','12',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'beihai','北海','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yulin2','玉林','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qinzhou','钦州','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'guigang','贵港','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'laibin','来宾','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'chongzuo','崇左','',"
					+ "'广西');");
			// 广东省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhanjiang','湛江','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qingyuan','清远','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zengcheng','增城','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'puning','普宁','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'kaiping','开平','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'conghua','从化','',"
					+ "'广东');");
			// 甘肃省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tianshui','天水','21',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wuwei','武威','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhangye','张掖','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'baiyin','白银','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiuquan','酒泉','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'pingliang','平凉','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qingyang','庆阳','',"
					+ "'甘肃');");
			// 福建省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jinjiang','晋江','22',"
					+ "'福建');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'nanan','南安','',"
					+ "'福建');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shishi','石狮','',"
					+ "'福建');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'longhai','龙海','',"
					+ "'福建');");
			// 山东省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shouguang','寿光','',"
					+ "'山东');");
			// 青海省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'geermu','格尔木','',"
					+ "'青海');");
			// 辽宁省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'lvshun','旅顺','',"
					+ "'辽宁');");
			// 山东省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qingzhou','青州','',"
					+ "'山东');");
			// 云南省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'anning','安宁','',"
					+ "'云南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xianggelila','香格里拉','',"
					+ "'云南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shilin','石林','',"
					+ "'云南');");
			// 江苏省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'gaoyou','高邮','2',"
					+ "'江苏');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'linfen','临汾','',"
							+ "'山西');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'wuhai','乌海','',"
							+ "'内蒙古');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'linhe','临河','',"
							+ "'内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yakeshi','牙克石','',"
					+ "'内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wulanhaote','乌兰浩特','',"
					+ "'内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'eerduosi','鄂尔多斯','',"
					+ "'内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'ganyu','赣榆','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'rugao','如皋','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shuyang','沭阳','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'suyu','宿豫','2',"
					+ "'江苏');");

			// 吉林省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'meihekou','梅河口','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'baicheng','白城','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'songyuan','松原','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yanbian','延边','',"
					+ "'吉林');");
			// 湖南省
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xiangxiang','湘乡','',"
					+ "'湖南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jishou','吉首','',"
					+ "'湖南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tianmen','天门','',"
					+ "'湖北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhaodong','肇东','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jixi','鸡西','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'lingbao','灵宝','',"
					+ "'河南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xiangcheng','项城','',"
					+ "'河南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tongren','铜仁','',"
					+ "'贵州');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qiannan','黔南','',"
					+ "'贵州');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiyuan','济源','',"
					+ "'河南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'fangchenggang','防城港','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'liling','醴陵','',"
					+ "'湖南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'linxia','临夏','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jurong','句容','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'changhai','长海','25',"
					+ "'辽宁');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'mingguang','明光','',"
					+ "'安徽');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'linhai','临海','',"
					+ "'浙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tianchang','天长','',"
					+ "'安徽');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'dingxi','定西','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiayuguan','嘉峪关','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jinchang','金昌','',"
					+ "'甘肃');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'gaozhou','高州','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jieyang','揭阳','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'lechang','乐昌','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'lianzhou','连州','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shanwei','汕尾','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'shunde','顺德','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'sihui','四会','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'taishan','台山','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yangchun','阳春','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yunfu','云浮','',"
					+ "'广东');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'baise','百色','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hechi','河池','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hezhou','贺州','',"
					+ "'广西');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'bijie','毕节','',"
					+ "'贵州');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'qingzhen','清镇','24',"
							+ "'贵州');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qianan','迁安','',"
					+ "'河北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wuan','武安','',"
					+ "'河北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hegang','鹤岗','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'heihe','黑河','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'suihua','绥化','',"
					+ "'黑龙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xiaogan','孝感','',"
					+ "'湖北');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xiangxi','湘西','',"
					+ "'湖南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiangyan','姜堰','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'pizhou','邳州','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xinghua','兴化','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'xinyi','新沂','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yangzhong','扬中','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'yizheng','仪征','2',"
					+ "'江苏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'tonghua','通化','',"
					+ "'吉林');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'bayannaoer','巴彦淖尔','',"
					+ "'内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hulunbeier','呼伦贝尔','',"
					+ "'内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wulanchabu','乌兰察布','',"
					+ "'内蒙古');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'wuzhong','吴忠','',"
					+ "'宁夏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'dujiangyan','都江堰','',"
					+ "'四川');");
			// Filed under 直辖市 with code '1', so queryCity("直辖市") returns 香港 together with 上海, 天津,
			// 北京 and 重庆.
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'hongkong','香港','1',"
					+ "'直辖市');");
			db
					.execSQL("insert into city(city,cityname,"
							+ "province,provincename) values(" + "'shannan','山南','23',"
							+ "'西藏');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'nujiang','怒江','',"
					+ "'云南');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'jiande','建德','',"
					+ "'浙江');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'zhuanghe','庄河','',"
					+ "'辽宁');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'ziyang','资阳','',"
					+ "'四川');");
			db.execSQL("insert into city(city,cityname,"
					+ "province,provincename) values(" + "'qixian','祁县','',"
					+ "'山西');");

			// On a new database there is nothing to drop. When reached from onUpgrade, the table
			// was already dropped there, so the outcome is the same either way.
			db.execSQL(" DROP TABLE IF EXISTS usecity");

			// flag has no declared type, so the '1' written by every insert here and in the
			// adapter is stored as text, which is what updateuseCityList matches with flag='1'.
			db.execSQL(" create table usecity (city text not null,"
					+ "cityname text not null," + "flag not null ); ");

			// Seeds the chosen city, so queryUseCity returns [qingdao, 青岛] until updateuseCityList
			// or insertuseCityList changes the table.
			db.execSQL("insert into usecity(city,cityname,flag) values("
					+ "'qingdao','青岛','1');");

			// Runs after the seeding SQL but works on a separate file under DATABASE_PATH, not on
			// db. It copies the asset only when that file cannot be opened as a database.
			createDataBase();
			FileUtil fileUtil = new FileUtil();

			// Called on every onCreate, whether or not createDataBase copied anything. It receives
			// the copied file path and its folder, e.g. /sdcard/qingdaobus/data and
			// /sdcard/qingdaobus/.
			fileUtil.Ectract(DATABASE_PATH + DATABASE_NAME, DATABASE_PATH);
		}

		/**
		 * Ignores oldVersion and newVersion: any upgrade drops both seeded tables and reruns
		 * onCreate, which loses the stored chosen city. Tables other than city and usecity are not
		 * dropped here.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL(" DROP TABLE IF EXISTS city");
			db.execSQL(" DROP TABLE IF EXISTS usecity");
			// onCreate drops the same tables again; with IF EXISTS that second drop does nothing.
			onCreate(db);
		}

		/**
		 * Reports whether DATABASE_PATH + DATABASE_NAME opens as a read-only SQLite database. Only
		 * SQLiteException counts as absent. Any other exception propagates out of createDataBase,
		 * because this call sits outside its try block.
		 */
		private boolean checkDataBase() {
			SQLiteDatabase checkDB = null;
			String myPath = DATABASE_PATH + DATABASE_NAME;
			try {
				// Opening the file is the existence test: if the file or its folder is missing,
				// openDatabase throws SQLiteException and checkDB stays null.
				checkDB = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READONLY);

			} catch (SQLiteException e) {
				// database does’t exist yet.
			}
			if (checkDB != null) {
				// The handle is closed at once; only whether it was obtained matters.
				checkDB.close();

			}
			return checkDB != null;
		}

		/**
		 * 创建数据库，如果不存在
		 */
		public void createDataBase() {
			// The copy runs only when the file does not open, so a working file is left alone on
			// every later onCreate.
			boolean dbExist = checkDataBase();
			if (!dbExist) {
				try {
					File dir = new File(DATABASE_PATH);
					if (!dir.exists()) {
						// mkdirs also creates missing parent folders. Its result is ignored, so a
						// failure shows up only when copyDataBase cannot open its output, which it
						// reports and handles itself.
						dir.mkdirs();
					}

					File dbf = new File(DATABASE_PATH + DATABASE_NAME);
					if (dbf.exists()) {
						// A file that exists but did not open as a database is removed before the
						// fresh copy.
						dbf.delete();
					}

					copyDataBase();
				} catch (Exception e) {
					// Errors are printed to standard output and swallowed, so onCreate goes on and
					// still calls Ectract.
					System.out.println("------e-------" + e.getMessage());
				}

			}
		}

		/**
		 * Streams the packaged asset byte for byte to DATABASE_PATH + DATABASE_NAME. The content
		 * is written exactly as stored, with no decompression in this method.
		 */
		private void copyDataBase() {
			
			

						try {
							// The asset must be packaged as "data.zip". If it is missing, or the
							// write fails, the catch below reports it and removes any partial
							// file, so Ectract finds no archive to unpack.
							InputStream myInput = mContext.getAssets().open(DATABASE_NAME+".zip");
							// This is the path checkDataBase probes, so later onCreate runs check
							// this same file.
							String outFileName = DATABASE_PATH + DATABASE_NAME;

							// FileOutputStream creates the file or truncates an existing one, so
							// nothing from an earlier partial write remains.
							OutputStream myOutput = new FileOutputStream(outFileName);

							// Reads up to 4096 bytes at a time: a 10000-byte asset is copied as
							// 4096, 4096 and 1808 bytes.
							byte[] buffer = new byte[4096];
							int temp;
							// read returns -1 only at end of stream. Writing exactly temp bytes
							// keeps the last, shorter chunk from carrying leftover buffer bytes.
							while ((temp = myInput.read(buffer)) != -1) {
								myOutput.write(buffer, 0, temp);
							}

							// The output is flushed and closed before the input, so the whole file
							// is written out before onCreate passes it to Ectract.
							myOutput.flush();
							myOutput.close();
							myInput.close();
						} catch (Exception e) {
							System.out.println("------e-------" + e.getMessage());
							new File(DATABASE_PATH + DATABASE_NAME).delete();
						}
						
				
				

		}

	}
}
