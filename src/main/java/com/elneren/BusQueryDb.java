/*
 * Answers bus-route questions from a SQLite file on external storage. The file holds two tables:
 * cnbusw has one row per route (id, busw, shijian, piao, j), and cnbus has rows keyed by xid
 * (zhan, kind, pm, j). Each query method opens the database through open(), runs raw SQL with
 * bound parameters, and builds either a display string or a list of maps that each hold one
 * "route" key, then closes the database. All methods share the single database field and reassign
 * it on every call, so an instance serves one call at a time. checkSDcard returns a status code
 * without touching the database, and createIndex adds indexes on the columns the lookups filter
 * and join on.
 */
package com.elneren;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.elneren.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusQueryDb {
	private SQLiteDatabase database;
	private String SDcardRoot=Environment.getExternalStorageDirectory().getAbsolutePath()					+ File.separator;				

	private void open(){
		// If the file does not exist, openOrCreateDatabase creates an empty database, and the
		// later queries then throw because the tables are absent.
		database=SQLiteDatabase.openOrCreateDatabase(SDcardRoot+"/qingdaobus/data.db3", null);
		
	}
	
	private void close(){
		database.close();
	}
	
/**
 * The route is matched as given or with 路 appended, so "1" finds either "1" or "1路". Its stops
 * with j '0' are then listed in kind-then-pm order: kind '1' stops make the outbound part, and
 * every other kind makes the return part. For example, A, B (kind 1) and C, D (kind 2) give
 * "去程：\nA-->B\n回程：\nC-->D", followed by the running time and fare. Any exception returns whatever
 * text was built so far.
 */
public String queryByBusRoute(String cityen,String route){
	String returnroute="";
	try {
		open();
		String id="";
		String shijian="";
		String piao="";
		// temp acts as a flag: it stays "1" until the first non-outbound stop and then becomes
		// "2", so the return heading is inserted only once.
		String temp="1";
		String sql=" select t.id,t.busw,t.shijian,t.piao from cnbusw t where t.busw=? or t.busw=?  ";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(route), route+"路"});
		if(cursor.getCount()>0){
		returnroute="去程：\n";
		  
		// When several route rows match, each pass overwrites the values, so the last row's id,
		// time and fare win.
		while (cursor.moveToNext()) {
		    id=cursor.getString(0);
		    shijian=cursor.getString(2);
		    piao=cursor.getString(3);
		} 
		String sql1=" select p.zhan,p.kind from cnbus p where p.xid=?  and p.j='0' order by p.kind,p.pm ";
		cursor.close();
		cursor = database.rawQuery(sql1, new String[]{String.valueOf(id)});
		  while (cursor.moveToNext()) {
			  if(String.valueOf(cursor.getString(1)).equals("1")){
			  returnroute+=cursor.getString(0);
			  returnroute+="-->";
			  }else{
				  if(String.valueOf(temp).equals("1")){
				  // Cuts the three-character "-->" left after the last outbound stop before the
				  // return heading starts.
				  returnroute=returnroute.substring(0,returnroute.length()-3);
				  returnroute+="\n回程：\n";
				  }
				  returnroute+=cursor.getString(0);
				  returnroute+="-->";
				  temp="2";
			  }
		  }
		  returnroute=returnroute.substring(0,returnroute.length()-3);
		  returnroute+="\n运行时间："+shijian+" \n";
		  returnroute+="\n票价："+piao+" \n";
		  cursor.close();
		  close();
		  return returnroute;
		  
		}else{
		  cursor.close();
		  close();
		  returnroute="没有查到相关信息";
		  return returnroute;
		}
		
	} catch (Exception e) {
		return returnroute;
	}
}

/**
 * Works like queryByBusRoute but filters stops by the matched route's own j value instead of a
 * fixed '0'. It returns a list holding at most one map, or an empty list when no route or no stop
 * matches or an exception occurs.
 */
public List queryByBusRoute2(String cityen,String route){
	List retList=new ArrayList();
	try {
		open();
		String id="";
		String shijian="";
		String piao="";
		String temp="1";
		String returnroute="";
		String nightflag="0";
		String sql=" select t.id,t.busw,t.shijian,t.piao,t.j from cnbusw t where t.busw=? or t.busw=?  ";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(route), route+"路"});
		if(cursor.moveToFirst()){
		returnroute="\n\n去程：\n";
		  
		do{
		    id=cursor.getString(0);
		    shijian=cursor.getString(2);
		    piao=cursor.getString(3);
		    // Column 4 is t.j. It is bound as the second parameter of sql1, so the stops listed
		    // come from the same j variant as the route row.
		    nightflag=cursor.getString(4);
		} while (cursor.moveToNext());
		String sql1=" select p.zhan,p.kind from cnbus p where p.xid=?  and p.j=? order by p.kind,p.pm ";
		 cursor.close();
		 cursor = database.rawQuery(sql1, new String[]{String.valueOf(id), String.valueOf(nightflag)});
		
		if(cursor.moveToFirst()){
		      HashMap tempMap=new HashMap();
		do{
			  if(String.valueOf(cursor.getString(1)).equals("1")){
			  returnroute+=cursor.getString(0);
			  returnroute+="-->";
			  }else{
				  if(String.valueOf(temp).equals("1")){
				  returnroute=returnroute.substring(0,returnroute.length()-3);
				  returnroute+="\n回程：\n";
				  }
				  returnroute+=cursor.getString(0);
				  returnroute+="-->";
				  temp="2";
			  }
		  }while (cursor.moveToNext());
		  // Drops the arrow after the final stop. The fare line here has no trailing newline,
		  // unlike queryByBusRoute.
		  returnroute=returnroute.substring(0,returnroute.length()-3);
		  returnroute+="\n运行时间："+shijian+" \n";
		  returnroute+="\n票价："+piao+" ";
		   tempMap.put("route", returnroute);
	       retList.add(tempMap);
		}
		}
		cursor.close();
		close();
		return retList;
	} catch (Exception e) {
		return retList;
	}
	
	
}


/**
 * GROUP BY yields each non-empty zhan name once, taken only from kind '1' rows with j '0'. There
 * is no try block, so a database error propagates to the caller.
 */
public List<String> queryAllStop(String cityen){
	open();
	String sql=" select zhan from cnbus where  kind='1' and zhan!=''  and j='0' group by zhan ";
	List<String> zhannameList=new ArrayList<String>();
	Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
		zhannameList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return zhannameList;
}

public List<String> queryAllRoute(String cityen){
	open();
	String sql=" select busw from cnbusw group by busw ";
	List<String> routeList=new ArrayList<String>();
	Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
		routeList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return routeList;
}

public List<String> queryAllRouteLike(String cityen,String busw){
	open();
	String sql=" select busw from cnbusw where busw like ? group by busw ";
	List<String> routeList=new ArrayList<String>();
	// Wrapping the input in % makes this a substring match; any % or _ typed by the user also acts
	// as a wildcard.
	Cursor cursor = database.rawQuery(sql, new String[]{"%"+busw+"%"});
		while (cursor.moveToNext()) {
		routeList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return routeList;
}

public List<String> queryAllStopLike(String cityen,String zhan){
	open();
	// Unlike queryAllStop, this query has no j filter, so stops from rows of any j value are
	// suggested.
	String sql=" select zhan from cnbus where  kind='1' and zhan!=''   and zhan like ? group by zhan ";
	List<String> zhannameList=new ArrayList<String>();
	Cursor cursor = database.rawQuery(sql, new String[]{"%"+zhan+"%"});
		while (cursor.moveToNext()) {
		zhannameList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return zhannameList;
}

public void createIndex(String cityen){
	try {
		open();
		// Index names carry the cityen suffix. A failing statement, such as one creating an index
		// that already exists, skips the remaining statements because the exception is swallowed;
		// the catch still closes the database.
		String sql=" create index cnbus1_"+cityen+" on cnbus(zhan); ";
		database.execSQL(sql);
		sql=" create index cnbus2_"+cityen+" on cnbus(xid); ";
		database.execSQL(sql);
		sql=" create index cnbusw1_"+cityen+" on cnbusw(id); ";
		database.execSQL(sql);
		sql=" create index cnbusw2_"+cityen+" on cnbusw(busw); ";
		database.execSQL(sql);
		close();
	} catch (Exception e) {
		if(database!=null){
		close();
		}
	}
}

/**
 * Returns "1" when external storage is not mounted, "2" when FileUtil.isFileExit reports no
 * data.db3 under the cityen-prefixed "bus/" folder, and "0" otherwise.
 */
public String checkSDcard(String cityen) {
	String flag="";
	String sdcardState=Environment.getExternalStorageState();
    if(!sdcardState.equals(Environment.MEDIA_MOUNTED)){//检查SD卡是否插入手机
    	flag="1";
    }else{
    	FileUtil fileUtils = new FileUtil();
    	if(!fileUtils.isFileExit("data.db3", cityen+"bus/")){//检查数据文件是否存在
   		  flag="2";
    	}else{
    		flag="0";
    	}
    }
    return flag;
}

public String queryAllRouteByStop(String cityen,String stop){
	open();
	// The subquery collects every xid whose cnbus rows include the stop, and the outer query maps
	// those ids to route names.
	String sql=" select t.busw from cnbusw t where t.id in (select xid from cnbus where zhan=? group by xid ) ";
	String routeinfo=" 【"+stop+"】站点的公交线路有：\n\n\n";
	String temp="";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(stop)});
		while (cursor.moveToNext()) {
			temp+="【"+cursor.getString(0)+"】路,";
		}
		cursor.close();
		database.close();
		if(String.valueOf(temp).equals("")||String.valueOf(temp).equals("null")){
			routeinfo="没有此站点，请重新根据提示输入站点！";
		}else{
		// Each route was appended as "【name】路,", so this removes only the final comma.
		temp=temp.substring(0, temp.length()-1);
		close();
		routeinfo+=temp;
		}
	return routeinfo;
}

/**
 * Returns one map per route serving the stop, each value prefixed with two newlines; the list is
 * empty when the stop is unknown.
 */
public List queryAllRouteByStop2(String cityen,String stop){
	open();
	String sql=" select t.busw from cnbusw t where t.id in (select xid from cnbus where zhan=? group by xid ) ";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(stop)});
		List retList=new ArrayList();
		if(cursor.moveToFirst()){
			do{
				HashMap tempMap=new HashMap();			
		       	tempMap.put("route", "\n\n"+cursor.getString(0));
		       	retList.add(tempMap);		
			}while(cursor.moveToNext());			
		}
		cursor.close();
		close();
	return retList;
}

//从A到B
public String queryByStopToStop(String cityen,String startstop,String endstop){
	// Direct options are rows of one xid that share a kind and have the end stop's pm greater than
	// the start's, ordered by fewest stops; pm 3 to pm 8 is reported as 5 stops. One-transfer
	// options come from sql2. The fallback message appears only when both queries return nothing.
	open();
	String returninfo="";
	//先在0换乘中找方案
	String sql=" select t3.busw,t1.pm,t2.pm from cnbus t1,cnbus t2,cnbusw t3 where t1.zhan=? and  t2.zhan=? and t1.xid=t2.xid and t3.id=t1.xid and t1.j='0' and t1.kind=t2.kind and t2.pm>t1.pm  order by t2.pm-t1.pm  ";
	Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(startstop), String.valueOf(endstop)});
	if(cursor.getCount()>0){
		returninfo+="\n\n直达路线：\n";
		int i=1;
		while (cursor.moveToNext()) {
		    returninfo+="第"+i+"种方案:乘坐【"+cursor.getString(0)+"】直达,总共【"+Math.abs(cursor.getInt(2)-cursor.getInt(1))+"】站！\n ";
		    i++;
		}
	}
	// A is the start stop and D the end stop. B is on A's route, and C is a same-named stop on a
	// different xid that carries D. The B and C candidates are limited to stop names found on some
	// route through the start and end stops respectively. stopcount adds the two legs: A pm 2 to B
	// pm 6 and C pm 1 to D pm 4 gives 4+3=7. Rows are ordered by stopcount and capped at 100.
	String sql2="   select (select busw from cnbusw where id=A.xid) as startroute,A.zhan as startstop,B.zhan as zhongzhuan,  (select busw from cnbusw where id=D.xid) as endroute,D.zhan as endstop,(abs(B.pm-A.pm)+abs(D.pm-C.pm)) as stopcount    from cnbus A,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (   select distinct xid from cnbus where zhan=?    )  ) )  B   ,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (  select distinct xid from cnbus where zhan=?    )  ) )  C,cnbus D    where A.zhan=? and D.zhan=? and A.kind='1' and   B.kind='1'  and   C.kind='1'  and  D.kind='1' and A.xid=B.xid and A.kind=B.kind and  B.zhan=C.zhan  and C.xid=D.xid and C.kind=D.kind   and B.zhan!=? and B.zhan!=?   and B.xid!=C.xid  order by stopcount,startroute,endroute limit 100  ";
	// The six parameters follow the placeholders in order: start and end for the B and C
	// subqueries, then A.zhan and D.zhan, then the two B.zhan exclusions.
	Cursor cursor2 = database.rawQuery(sql2, new String[]{String.valueOf(startstop), String.valueOf(endstop), String.valueOf(startstop), String.valueOf(endstop), String.valueOf(startstop), String.valueOf(endstop)});

	int i=1;
		while (cursor2.moveToNext()) {
			// The transfer heading is written only before the first transfer option. Numbering
			// restarts at 1 for this section.
			if(i==1){
			returninfo+="换乘一趟车:\n";
			}
		    returninfo+="第"+i+"种方案：在【"+startstop+"】乘坐【"+cursor2.getString(0)+"】,在【"+cursor2.getString(2)+"】换乘【"+cursor2.getString(3)+"】到 【"+cursor2.getString(4)+"】下车，总共【"+cursor2.getString(5)+"】站\n";
			i++;
		}
		
	
		if(returninfo.length()==0){
			returninfo="没有找到相关线路或者线路需要换乘两趟车以上！";
		}
	
	cursor.close();
	cursor2.close();
	close();
	return returninfo;
	
}



/**
 * hcflag "3" returns only one-transfer options, "2" returns direct options followed by transfer
 * options, and any other value returns only direct options; a null hcflag throws from equals. Each
 * option becomes its own map, with its section heading repeated in the text.
 */
public List queryByStopToStop2(String cityen,String startstop,String endstop,String hcflag){
	List retList=new ArrayList();
	open();
	String returninfo="";
	String sql="";
	if(hcflag.equals("3")){
	sql="   select (select busw from cnbusw where id=A.xid) as startroute,A.zhan as startstop,B.zhan as zhongzhuan,  (select busw from cnbusw where id=D.xid) as endroute,D.zhan as endstop,(abs(B.pm-A.pm)+abs(D.pm-C.pm)) as stopcount    from cnbus A,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (   select distinct xid from cnbus where zhan=?    )  ) )  B   ,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (  select distinct xid from cnbus where zhan=?    )  ) )  C,cnbus D    where A.zhan=? and D.zhan=? and A.kind='1' and   B.kind='1'  and   C.kind='1'  and  D.kind='1' and A.xid=B.xid and A.kind=B.kind and  B.zhan=C.zhan  and C.xid=D.xid and C.kind=D.kind   and B.zhan!=? and B.zhan!=?   and B.xid!=C.xid  order by stopcount,startroute,endroute limit 100  ";
	Cursor cursor2 = database.rawQuery(sql, new String[]{String.valueOf(startstop), String.valueOf(endstop), String.valueOf(startstop), String.valueOf(endstop), String.valueOf(startstop), String.valueOf(endstop)});
	int i=0;
	if(cursor2.moveToFirst()){
	do {
		HashMap tempMap=new HashMap();
		returninfo="\n\n换乘一趟车:";
		returninfo+="第"+(i+1)+"种方案：在【"+startstop+"】乘坐【"+cursor2.getString(0)+"】,在【"+cursor2.getString(2)+"】换乘【"+cursor2.getString(3)+"】到 【"+cursor2.getString(4)+"】下车，总共【"+cursor2.getString(5)+"】站";
		tempMap.put("route", returninfo);
        retList.add(tempMap);
        i++;
	}while(cursor2.moveToNext());
	}
	cursor2.close();
	}else if(hcflag.equals("2")){
	// This differs from queryByStopToStop by requiring the stop row's j to match its route's j,
	// rather than a fixed '0'.
	sql=" select t3.busw,t1.pm,t2.pm from cnbus t1,cnbus t2,cnbusw t3 where t1.zhan=? and  t2.zhan=? and t1.xid=t2.xid and t3.id=t1.xid and t1.j=t3.j and t1.kind=t2.kind and t2.pm>t1.pm  order by t2.pm-t1.pm  ";
	Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(startstop), String.valueOf(endstop)});
	if(cursor.moveToFirst()){
		int i=0;
		do {
			HashMap tempMap=new HashMap();
			returninfo="\n\n直达路线：";
		    returninfo+="第"+(i+1)+"种方案:乘坐【"+cursor.getString(0)+"】直达,总共【"+Math.abs(cursor.getInt(2)-cursor.getInt(1))+"】站！";
		    tempMap.put("route", returninfo);
	        retList.add(tempMap);
	        i++;
		}while(cursor.moveToNext());
		
	}
	sql="   select (select busw from cnbusw where id=A.xid) as startroute,A.zhan as startstop,B.zhan as zhongzhuan,  (select busw from cnbusw where id=D.xid) as endroute,D.zhan as endstop,(abs(B.pm-A.pm)+abs(D.pm-C.pm)) as stopcount    from cnbus A,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (   select distinct xid from cnbus where zhan=?    )  ) )  B   ,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (  select distinct xid from cnbus where zhan=?    )  ) )  C,cnbus D    where A.zhan=? and D.zhan=? and A.kind='1' and   B.kind='1'  and   C.kind='1'  and  D.kind='1' and A.xid=B.xid and A.kind=B.kind and  B.zhan=C.zhan  and C.xid=D.xid and C.kind=D.kind   and B.zhan!=? and B.zhan!=?   and B.xid!=C.xid  order by stopcount,startroute,endroute limit 100  ";
	// The direct-option cursor is closed here because the variable is reassigned to the transfer
	// query on the next line.
	cursor.close();
	cursor = database.rawQuery(sql, new String[]{String.valueOf(startstop), String.valueOf(endstop), String.valueOf(startstop), String.valueOf(endstop), String.valueOf(startstop), String.valueOf(endstop)});
	int i=0;
	if(cursor.moveToFirst()){
		do {
		HashMap tempMap=new HashMap();
		returninfo="\n\n换乘一趟车:";
		returninfo+="第"+(i+1)+"种方案：在【"+startstop+"】乘坐【"+cursor.getString(0)+"】,在【"+cursor.getString(2)+"】换乘【"+cursor.getString(3)+"】到 【"+cursor.getString(4)+"】下车，总共【"+cursor.getString(5)+"】站";
		tempMap.put("route", returninfo);
        retList.add(tempMap);
        i++;
	}while(cursor.moveToNext());
	}	
	cursor.close();
	}else{
		sql=" select t3.busw,t1.pm,t2.pm from cnbus t1,cnbus t2,cnbusw t3 where t1.zhan=? and  t2.zhan=? and t1.xid=t2.xid and t3.id=t1.xid and t1.j=t3.j and t1.kind=t2.kind and t2.pm>t1.pm  order by t2.pm-t1.pm  ";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(startstop), String.valueOf(endstop)});
		if(cursor.moveToFirst()){
			int i=0;
			do {
				HashMap tempMap=new HashMap();
				returninfo="\n\n直达路线：";
			    returninfo+="第"+(i+1)+"种方案:乘坐【"+cursor.getString(0)+"】直达,总共【"+Math.abs(cursor.getInt(2)-cursor.getInt(1))+"】站！";
			    tempMap.put("route", returninfo);
		        retList.add(tempMap);
		        i++;
			}while(cursor.moveToNext());
		}
		cursor.close();
	}
	close();
	return retList;
}

}
