/*
 * Builds a three-tab bus query screen (route name, stop name, and transfers between two stops)
 * over the database of the city stored as the one in use. Each search button first runs a
 * synchronous "like" lookup and shows a single-choice dialog. Choosing an entry writes it back
 * into the input, shows the progress dialog pd1, creates a fresh MyHandler and starts a worker
 * thread. The worker replaces stopChangeList and posts a message code (2 route, 3 stop, 4
 * stop-to-stop) that MyHandler turns into a result dialog. cityEn, routename, hcflag,
 * stopChangeList, handler and pd1 are shared between the UI thread and the workers, so each must
 * be set before the worker starts. A failed lookup re-checks the SD card and either warns or
 * offers to download the city's data app.
 */
package com.elneren;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tab host activity that owns the shared query state; result rendering is done by the inner
 * MyHandler.
 */
public class BusRoute extends TabActivity {

	FrameLayout adlayout;
	private TabHost myTabhost;
	private Button button1; // 按线路查询
	private AutoCompleteTextView editText; // 输入公交路线
	private TextView textView;
	private AutoCompleteTextView editText1; // 用户起点
	private AutoCompleteTextView editText2; // 用户终点
	private Button button2; // 确定查询
	private Button button3; // 确定查询
	private CheckBox ck1;
	private CheckBox ck2;
	private TextView textView3;
	private AutoCompleteTextView editText3;

	private BusDbAdapter busDbAdapter;
	private String cityname = "";
	private String cityEn = "";
	String busroute = "";
	int downloandflag = 0;
	private static final int fileselect = 4;
	private ProgressDialog pd1;

	/**
	 * Transfer mode passed to queryByStopToStop2, recomputed from the two check boxes on every
	 * stop-to-stop click; "1" is the value used until the first click.
	 */
	private String hcflag = "1";

	private static final int update = 1;
	private static final int DIALOG = 1;
	private static final int about = 2;
	private static final int city = 3;
	private static final int tuijian = 5;
	private static final int gold = 6;

	/**
	 * Route name handed to QueryByRoute and used as the title of the route result dialog; set from
	 * editText or from a route picked in the stop results.
	 */
	private String routename = "";

	/**
	 * Replaced by a new MyHandler before every worker start; workers post through this field, so
	 * it must be assigned first.
	 */
	private MyHandler handler = null;
	// 自动补齐需要的
	List<String> allStopList = new ArrayList<String>();
	/**
	 * Auto-complete sources: stop names feed the three stop inputs and route names feed editText,
	 * applied only when MyHandler receives code 1.
	 */
	List<String> allRouteList = new ArrayList<String>();
	List<String> tempCityList = new ArrayList<String>();
	/**
	 * Raw list of maps, each read by its "route" key; rebuilt by every worker and read by the
	 * adapter and the item click listeners by position.
	 */
	List stopChangeList = new ArrayList();

	/**
	 * Builds the tabs, resolves the city, checks the SD card, binds views and wires the three
	 * search buttons; any exception from setup is shown as a toast instead of ending the activity.
	 */
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		try {

			this.myTabhost = this.getTabHost();
			LayoutInflater.from(this).inflate(R.layout.main,
					this.myTabhost.getTabContentView(), true);
			// cityname is still empty when the indicators are built, so the tab labels carry only
			// the query-type text, while the title set later does include the city.
			this.myTabhost
					.addTab(this.myTabhost.newTabSpec("TT1")
							.setIndicator(
									this.cityname + "\n路线查询(线路名称)")
							.setContent(R.id.widget_layout_Blue));
			this.myTabhost.addTab(this.myTabhost.newTabSpec("TT3")
					.setIndicator(
							this.cityname+"\n站点查询(站点名称)")
					.setContent(R.id.widget_layout_Red));
			this.myTabhost.addTab(this.myTabhost.newTabSpec("TT2").setIndicator(
					this.cityname + "\n换乘查询(起点-终点)").setContent(R.id.widget_layout_Green));

			this.busDbAdapter = new BusDbAdapter(this);
			List<String> useCityList = this.busDbAdapter.queryUseCity();
			// 如果没有当前使用城市，则默认使用青岛
			if (useCityList.size() < 2) {
				// queryUseCity is read as index 0 = English code and index 1 = display name; fewer
				// than two entries means no city is stored, so the default is inserted and the
				// list is read again.
				this.busDbAdapter.insertuseCityList("qingdao", "青岛");
				useCityList = this.busDbAdapter.queryUseCity();
			}
			this.cityname = useCityList.get(1);
			this.cityEn = useCityList.get(0);
			this.setTitle("【" + this.cityname + "】公交");

			BusQueryDb busQueryDb = new BusQueryDb();
			// Result "0" continues silently, "1" shows the no-SD-card toast, "2" offers the
			// download dialog, and any other value is ignored; String.valueOf turns a null into
			// "null", so the equals calls cannot throw.
			String sdcardflag = busQueryDb.checkSDcard(this.cityEn);
			if (!String.valueOf(sdcardflag).equals("0")) {
				if (String.valueOf(sdcardflag).equals("1")) {
					Toast.makeText(this, "没有检测到SD卡", Toast.LENGTH_SHORT).show();
				} else if (String.valueOf(sdcardflag).equals("2")) {
		            showDialog(this);
				}
			} else {
				// 数据检查通过后，后台读取自动补齐需要的站点和线路
				this.handler = new MyHandler();
				BusRoute.QueryAllStopAndRoute queryAll = new BusRoute.QueryAllStopAndRoute();
				queryAll.start();
			}

			// 初始化元素
			this.button1 = (Button) findViewById(R.id.widget30);
			// The inputs are AutoCompleteTextView so that the adapters set for message code 1 can
			// attach suggestions to them.
			this.editText = (AutoCompleteTextView) findViewById(R.id.widget34);
			this.textView = (TextView) findViewById(R.id.widget29);
			this.editText1 = (AutoCompleteTextView) findViewById(R.id.widget36);
			this.editText2 = (AutoCompleteTextView) findViewById(R.id.widget37);
			this.button2 = (Button) findViewById(R.id.widget32);
			this.textView3 = (TextView) findViewById(R.id.widget28);
			this.editText3 =  (AutoCompleteTextView) findViewById(R.id.widget35);
			this.button3 = (Button) findViewById(R.id.widget31);

			this.ck1 = (CheckBox) findViewById(R.id.onehc);
			this.ck2 = (CheckBox) findViewById(R.id.twohc);

			//根据路线查询
			this.button1.setOnClickListener(new View.OnClickListener() {
				// Route search: an empty or "null" input only shows a toast, and otherwise the
				// like-matches are offered for the user to pick from before any worker runs.
				public void onClick(View v) {
					if (String.valueOf(BusRoute.this.editText.getText())
							.equals("")
							|| String.valueOf(
									BusRoute.this.editText.getText()).equals(
									"null")) {
						Toast.makeText(BusRoute.this, "请输入所要查询的公交路线", Toast.LENGTH_SHORT)
								.show();
					} else {
						AlertDialog.Builder builder2 = new AlertDialog.Builder(
								BusRoute.this);
						builder2.setTitle("选择线路");

						BusQueryDb busQueryDb = new BusQueryDb();
						List<String> templist = new ArrayList<String>();
						try {
							// The input is trimmed before matching; the picked item is then copied
							// into editText, so routename below holds the exact chosen route name
							// rather than the typed fragment.
							templist = busQueryDb
									.queryAllRouteLike(BusRoute.this.cityEn,
											String.valueOf(
													BusRoute.this.editText
															.getText()).trim());
							final CharSequence[] choices = new CharSequence[templist
									.size()];
							templist.toArray(choices);
							// -1 means nothing is preselected; the query starts only from the item
							// click, not from a confirm button.
							builder2.setSingleChoiceItems(choices, -1,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											BusRoute.this.editText
													.setText(choices[which]);
											dialog.dismiss();
											BusRoute.this.pd1 = ProgressDialog
													.show(
															BusRoute.this,
															"公交信息路线查询",
															"公交信息查询中，请稍后");
											// Created here on the UI thread, so messages from the
											// worker are handled on the main looper.
											BusRoute.this.handler = new MyHandler();
											BusRoute.this.routename = String
													.valueOf(
															BusRoute.this.editText
																	.getText())
													.trim();
											BusRoute.QueryByRoute queryByRoute = new BusRoute.QueryByRoute();
											queryByRoute.start();
										}
									});
							builder2.show();
						} catch (Exception e1) {

							// Any exception from the lookup is treated as missing data: "1" gives
							// the SD-card toast, and every other result, including "0", opens the
							// download prompt.
							String sdcardflag = busQueryDb.checkSDcard(BusRoute.this.cityEn);
							if (String.valueOf(sdcardflag).equals("1")) {
								Toast.makeText(BusRoute.this, "没有检测到SD卡", Toast.LENGTH_SHORT).show();
							} else {
					            showDialog(BusRoute.this);
							}
						}
					}
				}
			});

			//从 站点 到 站点 查询
			this.button2.setOnClickListener(new View.OnClickListener() {
				// Stop-to-stop search in two steps: the start stop is chosen first, and only
				// inside that choice's callback is the end stop looked up and offered; the worker
				// starts only after both are picked.
				public void onClick(View arg0) {

					if (String.valueOf(BusRoute.this.editText1.getText())
							.equals("")
							|| String.valueOf(BusRoute.this.editText1.getText())
									.equals("null")
							|| String.valueOf(BusRoute.this.editText2.getText())
									.equals("")
							|| String.valueOf(BusRoute.this.editText2.getText())
									.equals("null")) {
						Toast.makeText(BusRoute.this, "请输入所要查询的公交站点", Toast.LENGTH_SHORT)
								.show();
					} else {
						// Mapping from check boxes: both checked gives "2", only ck1 gives "1",
						// only ck2 gives "3", and neither stops here with a toast.
						if (BusRoute.this.ck1.isChecked()
								&& BusRoute.this.ck2.isChecked()) {
							BusRoute.this.hcflag = "2";
						} else if (BusRoute.this.ck1.isChecked()
								&& !BusRoute.this.ck2.isChecked()) {
							BusRoute.this.hcflag = "1";
						} else if (!BusRoute.this.ck1.isChecked()
								&& BusRoute.this.ck2.isChecked()) {
							BusRoute.this.hcflag = "3";
						} else {
							Toast.makeText(BusRoute.this, "请至少选择一种换乘方式", Toast.LENGTH_SHORT)
									.show();
							return;
						}

						AlertDialog.Builder builder2 = new AlertDialog.Builder(
								BusRoute.this);
						builder2.setTitle("选择线路");

						BusQueryDb busQueryDb = new BusQueryDb();
						List<String> templist = new ArrayList<String>();
						try {
							templist = busQueryDb
									.queryAllStopLike(BusRoute.this.cityEn,
											String.valueOf(
													BusRoute.this.editText1
															.getText()).trim());
							if (templist.size() > 0) {
								final CharSequence[] choices = new CharSequence[templist
										.size()];
								templist.toArray(choices);
								builder2.setSingleChoiceItems(choices, -1,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												BusRoute.this.editText1
														.setText(choices[which]);
												dialog.dismiss();
												AlertDialog.Builder builder3 = new AlertDialog.Builder(
														BusRoute.this);
												builder3.setTitle("选择线路");
												List<String> templist2 = new ArrayList<String>();
												BusQueryDb busQueryDb = new BusQueryDb();
												// This lookup runs later, inside the first dialog's
												// click callback, so the surrounding try/catch does
												// not cover it.
												templist2 = busQueryDb
														.queryAllStopLike(
																BusRoute.this.cityEn,
																String
																		.valueOf(
																				BusRoute.this.editText2
																						.getText())
																		.trim());
												if (templist2.size() > 0) {
													final CharSequence[] choices = new CharSequence[templist2
															.size()];
													templist2
															.toArray(choices);
													builder3
															.setSingleChoiceItems(
																	choices,
																	-1,
																	new DialogInterface.OnClickListener() {
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																			BusRoute.this.editText2
																					.setText(choices[which]);
																			dialog
																					.dismiss();
																			BusRoute.this.pd1 = ProgressDialog
																					.show(
																							BusRoute.this,
																							"公交信息路线查询",
																							"公交信息查询中，请稍后");
																			BusRoute.this.handler = new MyHandler();
																			// The worker reads editText1 and editText2 directly,
																			// which now hold the two picked stop names.
																			BusRoute.QueryByStopToStop queryByStopToStop = new BusRoute.QueryByStopToStop();
																			queryByStopToStop
																					.start();
																		}
																	});
													builder3.show();
												} else {
													Toast
															.makeText(
																	BusRoute.this,
																	"该站点及类似的站点不存在，请重新输入",
																	Toast.LENGTH_SHORT).show();
												}

											}
										});
								builder2.show();
							} else {
								Toast.makeText(BusRoute.this, "该站点及类似的站点不存在，请重新输入", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e1) {
							String sdcardflag = busQueryDb
									.checkSDcard(BusRoute.this.cityEn);
							if (String.valueOf(sdcardflag).equals("1")) {
								Toast.makeText(BusRoute.this, "没有检测到SD卡", Toast.LENGTH_SHORT)
										.show();
							} else {
								showDialog(BusRoute.this);
							}
						}
					}
				}
			});
			
			//根据站点查询公共汽车
			this.button3.setOnClickListener(new View.OnClickListener() {
				// Stop search: like-matches for editText3 are offered, and the chosen stop name is
				// written back before QueryByStop reads it; no matches gives a toast and no
				// worker.
				public void onClick(View v) {
					if (String.valueOf(BusRoute.this.editText3.getText())
							.equals("")
							|| String.valueOf(
									BusRoute.this.editText3.getText()).equals(
									"null")) {
						Toast.makeText(BusRoute.this, "请输入所要查询的公交站点", Toast.LENGTH_SHORT)
								.show();
					} else {
						BusQueryDb busQueryDb = new BusQueryDb();

						try {
							AlertDialog.Builder builder3 = new AlertDialog.Builder(
									BusRoute.this);
							builder3.setTitle("选择线路");
							List<String> templist2 = new ArrayList<String>();
							templist2 = busQueryDb
									.queryAllStopLike(
											BusRoute.this.cityEn,
											String.valueOf(
													BusRoute.this.editText3
															.getText()).trim());
							if (templist2.size() > 0) {
								final CharSequence[] choices2 = new CharSequence[templist2
										.size()];
								templist2.toArray(choices2);
								builder3.setSingleChoiceItems(choices2, -1,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												BusRoute.this.editText3
														.setText(choices2[which]);
												dialog.dismiss();
												BusRoute.this.pd1 = ProgressDialog
														.show(
																BusRoute.this,
																"公交信息路线查询",
																"公交信息查询中，请稍后");
												BusRoute.this.handler = new MyHandler();
												BusRoute.QueryByStop queryByStop = new BusRoute.QueryByStop();
												queryByStop.start();
											}
										});
								builder3.show();
							} else {
								Toast.makeText(BusRoute.this,
										"该站点及类似的站点不存在，请重新输入", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e1) {
							String sdcardflag = busQueryDb
									.checkSDcard(BusRoute.this.cityEn);
							if (String.valueOf(sdcardflag).equals("1")) {
								Toast.makeText(BusRoute.this, "没有检测到SD卡", Toast.LENGTH_SHORT)
										.show();
							} else {
								showDialog(BusRoute.this);
							}
						}
					}
				}
			});
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Item ids city and about must match the checks in onOptionsItemSelected; the third argument
	 * orders city selection before about.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		// 创建选项菜单
		menu.add(Menu.NONE, city, 1, R.string.selectcity);
		menu.add(Menu.NONE, about, 2, R.string.about);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Both ids are checked independently, and the call always falls through to the superclass
	 * result.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == city) {
			selectCity();
		}

		if (item.getItemId() == about) {
			about();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens city selection; the finally block closes busDbAdapter whether or not the start
	 * succeeded.
	 */
	public void selectCity() {
		try {
			Intent intent = new Intent();
			intent.setClass(BusRoute.this, CitySelectActivity.class);
			BusRoute.this.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		} finally {
			this.busDbAdapter.close();
		}
	}

	/**
	 * Shows the about layout in a dialog; the empty positive listener relies on AlertDialog
	 * dismissing itself when a button is pressed.
	 */
	public void about() {
		LayoutInflater factory = LayoutInflater.from(this);
		View textEntryView = factory.inflate(R.layout.aboutdialog, null);
		AlertDialog.Builder aboutDialog = new AlertDialog.Builder(this).setView(textEntryView);
		aboutDialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		aboutDialog.setIcon(R.drawable.icon);
		aboutDialog.setTitle("关于");
		aboutDialog.show();
	}

	/**
	 * Worker for a single route: it stores the result in stopChangeList before posting code 2, so
	 * the handler always builds its adapter from the new list.
	 */
	private class QueryByRoute extends Thread {
		public void run() {
			BusQueryDb busQueryDb = new BusQueryDb();
			System.out.println("-------zhandian----------" + BusRoute.this.routename);
			System.out.println("-------zhandian----------" + BusRoute.this.routename.length());
			// routename is read on this thread, so it must be set before start(), as every caller
			// does.
			BusRoute.this.stopChangeList = busQueryDb.queryByBusRoute2(BusRoute.this.cityEn,
					BusRoute.this.routename);
			Message message = BusRoute.this.handler.obtainMessage();
			message.what = 2;
			message.sendToTarget();
			BusRoute.this.pd1.dismiss();
		}

	}

	// 查询自动补齐需要的所有站点和线路
	private class QueryAllStopAndRoute extends Thread {
		/**
		 * Worker that fills allStopList and allRouteList, posting code 1.
		 */
		public void run() {
			BusQueryDb busQueryDb = new BusQueryDb();
			BusRoute.this.allStopList = busQueryDb.queryAllStop(BusRoute.this.cityEn);
			BusRoute.this.allRouteList = busQueryDb.queryAllRoute(BusRoute.this.cityEn);
			Message message = BusRoute.this.handler.obtainMessage();
			message.what = 1;
			message.sendToTarget();
		}
	}

	// 查询两个站点之间的换乘方案
	private class QueryByStopToStop extends Thread {
		/**
		 * Worker for transfers between editText1 and editText2 using hcflag, posting code 4 after
		 * the list is replaced.
		 */
		public void run() {
			System.out.println("-----hcflag-----------" + BusRoute.this.hcflag);
			BusQueryDb busQueryDb = new BusQueryDb();
			BusRoute.this.stopChangeList = busQueryDb.queryByStopToStop2(BusRoute.this.cityEn,
					String.valueOf(BusRoute.this.editText1.getText()), String
							.valueOf(BusRoute.this.editText2.getText()),
					BusRoute.this.hcflag);
			Message message = BusRoute.this.handler.obtainMessage();
			message.what = 4;
			message.sendToTarget();
			BusRoute.this.pd1.dismiss();
		}
	}

	// 查询经过该站点的所有公交路线
	private class QueryByStop extends Thread {
		/**
		 * Worker for all routes through the stop in editText3, posting code 3.
		 */
		public void run() {
			BusQueryDb busQueryDb = new BusQueryDb();
			BusRoute.this.stopChangeList = busQueryDb.queryAllRouteByStop2(
					BusRoute.this.cityEn, String.valueOf(BusRoute.this.editText3.getText()));
			Message message = BusRoute.this.handler.obtainMessage();
			message.what = 3;
			message.sendToTarget();
			BusRoute.this.pd1.dismiss();
		}
	}

	// 创建listitem
	private SimpleAdapter buildSimpleAdapter() {

		// Each map in stopChangeList contributes its "route" value to the R.id.listitem text view
		// of R.layout.listitem; keys other than "route" are not shown.
		return new SimpleAdapter(BusRoute.this,
				this.stopChangeList, R.layout.listitem, new String[] { "route" },
				new int[] { R.id.listitem });
	}

    /**
     * Offers the data app for the current city; the market id is "com.longjie" + cityEn + "bus",
     * e.g. cityEn "qingdao" gives com.elneren.
     */
    @SuppressWarnings("deprecation")
	private void showDialog(Context context) {
        try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(this.cityname + "公交下载");
			builder.setMessage("您确定要下载【" + this.cityname + "】的公交吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							Uri marketUri = Uri.parse("market://details?id=com.longjie"
									+ BusRoute.this.cityEn + "bus");
							// 打开应用市场进行下载
							startActivity(new Intent(Intent.ACTION_VIEW).setData(marketUri));

						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder.show();
        } catch (Exception e) {
			Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        }
	}

	/**
	 * Returns null for every id; the dialogs here are built with AlertDialog.Builder and shown
	 * directly.
	 */
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	/**
	 * Runs on the UI thread and dispatches on msg.what: 1 attaches auto-complete adapters, 2 and 4
	 * show copyable result lists, 3 shows routes through a stop, and 5 shows a network-error
	 * toast.
	 */
	@SuppressWarnings("deprecation")
	class MyHandler extends Handler {
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				// Route result dialog titled with routename; tapping an item copies its "route"
				// text to the clipboard.
				SimpleAdapter adapter = BusRoute.this.buildSimpleAdapter();
				LayoutInflater factory = LayoutInflater.from(BusRoute.this);
				View textEntryView = factory.inflate(R.layout.resultdialog,
						null);
				ListView listView = (ListView) textEntryView
						.findViewById(R.id.route_info);
				listView.setAdapter(adapter);
				AlertDialog.Builder resultDialog = new AlertDialog.Builder(BusRoute.this)
						.setView(textEntryView);
				resultDialog.setIcon(R.drawable.icon);
				resultDialog.setTitle(BusRoute.this.routename);
				resultDialog.show();
				listView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								// arg2 is the clicked position, used as an index into
								// stopChangeList; each element is cast to HashMap to read its
								// "route" value.
								String temp = String
										.valueOf(((HashMap) BusRoute.this.stopChangeList
												.get(arg2)).get("route"));
								ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
								clipboard.setText(temp);
								Toast.makeText(BusRoute.this, "路线已经复制到剪贴板", Toast.LENGTH_SHORT)
										.show();
							}
						});

			} else if (msg.what == 1) {
				// Adapters are attached only when both lists have entries; the one stop adapter is
				// shared by editText3, editText1 and editText2.
				if (BusRoute.this.allStopList.size() > 0
						&& BusRoute.this.allRouteList.size() > 0) {
					ArrayAdapter adapter = new ArrayAdapter(BusRoute.this,
							android.R.layout.simple_dropdown_item_1line,
							BusRoute.this.allStopList);

					ArrayAdapter adapter2 = new ArrayAdapter(BusRoute.this,
							android.R.layout.simple_dropdown_item_1line,
							BusRoute.this.allRouteList);
					BusRoute.this.editText3.setAdapter(adapter);
					BusRoute.this.editText1.setAdapter(adapter);
					BusRoute.this.editText2.setAdapter(adapter);
					BusRoute.this.editText.setAdapter(adapter2);
				}
			} else if (msg.what == 3) {
				// Stop result dialog; the shown dialog is kept in routedialog so a click can close
				// it before the follow-up route query starts.
				SimpleAdapter adapter = BusRoute.this.buildSimpleAdapter();
				LayoutInflater factory = LayoutInflater.from(BusRoute.this);
				View textEntryView = factory.inflate(R.layout.resultdialog,
						null);
				ListView listView = (ListView) textEntryView
						.findViewById(R.id.route_info);
				listView.setAdapter(adapter);
				AlertDialog.Builder resultDialog = new AlertDialog.Builder(BusRoute.this)
						.setView(textEntryView);
				resultDialog.setIcon(R.drawable.icon);
				resultDialog.setTitle("【" + BusRoute.this.editText3.getText() + "】站点的公交线路");
				final AlertDialog routedialog = resultDialog.show();
				listView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								routedialog.dismiss();
								String temp = String
										.valueOf(((HashMap) BusRoute.this.stopChangeList
												.get(arg2)).get("route"));
								// The alternation removes every whitespace character, e.g. " 1
								// 路\n" becomes "1路"; the empty matches of \s* replace nothing, so
								// only whitespace is removed.
								String regEx = "\\s*|\t|\r|\n";
								Pattern p = Pattern.compile(regEx);
								Matcher m = p.matcher(temp);
								BusRoute.this.routename = m.replaceAll(""); // 去掉所有空白字符
								BusRoute.this.pd1 = ProgressDialog.show(
										BusRoute.this, "公交信息路线查询", "公交信息查询中，请稍后");
								// Chains into a route query for the tapped entry using the same
								// progress and handler steps as the route button, so code 2
								// follows.
								BusRoute.this.handler = new MyHandler();
								BusRoute.QueryByRoute queryByRoute = new BusRoute.QueryByRoute();
								queryByRoute.start();
							}
						});

			} else if (msg.what == 4) {
				// Transfer result dialog; items copy their "route" text to the clipboard in the
				// same way as code 2.
				SimpleAdapter adapter = BusRoute.this.buildSimpleAdapter();
				LayoutInflater factory = LayoutInflater.from(BusRoute.this);
				View textEntryView = factory.inflate(R.layout.resultdialog,
						null);
				ListView listView = (ListView) textEntryView
						.findViewById(R.id.route_info);
				listView.setAdapter(adapter);
				AlertDialog.Builder resultDialog = new AlertDialog.Builder(BusRoute.this)
						.setView(textEntryView);
				resultDialog.setIcon(R.drawable.icon);
				resultDialog.setTitle("路线搜索结果");
				resultDialog.show();
				listView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								String temp = String
										.valueOf(((HashMap) BusRoute.this.stopChangeList
												.get(arg2)).get("route"));
								ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
								clipboard.setText(temp);
								Toast.makeText(BusRoute.this, "路线已经复制到剪贴板", Toast.LENGTH_SHORT)
										.show();
							}
						});

			} else if (msg.what == 5) {
				// Toast for code 5; after every branch the message is also passed to the
				// superclass handler.
				Toast.makeText(BusRoute.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			}
			super.handleMessage(msg);

		}

	}

	/**
	 * Releases the database adapter before the activity is torn down.
	 */
	protected void onDestroy() {
		this.busDbAdapter.close();

		super.onDestroy();
	}
	
	/**
	 * Back is consumed (true is returned) and only opens the exit confirmation; all other keys use
	 * the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.showExitDialog(BusRoute.this);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	/**
	 * The activity finishes only through the confirm button; cancel leaves it running.
	 */
	@SuppressWarnings("deprecation")
	private void showExitDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(this.getString(R.string.app_name));
		builder.setMessage("您确定要退出吗？");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						BusRoute.this.finish();

					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.setIcon(R.drawable.icon);
		builder.show();
	}
}
