/*
 * Wraps the app-private SharedPreferences file "http" as a key-value store of strings, ints and
 * booleans. The constructor opens it and keeps one Editor that every setter, remove and clear
 * reuses, committing synchronously after each change. String arrays are stored as one string with
 * '#' after each element.
 */
package com.bradano.httpapi.http;

import android.content.Context;
import android.content.SharedPreferences;

public class HttpShareUtil {
	private Context context;
	private  SharedPreferences sp;
	private  SharedPreferences.Editor editor;
	 
	public HttpShareUtil(Context context){
		   
		this.context=context;
		sp = this.context.getSharedPreferences("http",Context.MODE_PRIVATE);
	    editor = sp.edit();
	  }
	/**
   * 存储数据
   * @param key         存储对应的key
   * @param content 存储的对应的value
   */
  public void SetContent(String key, String content) {
    editor.putString(key,content);
    editor.commit();
  }
  public void SetIntContent(String key, int content) {
	    editor.putInt(key,content);
	    editor.commit();
	  }
  public void SetStatus(String key, boolean content) {
	    editor.putBoolean(key,content);
	    editor.commit();
	  }
  public boolean GetStatus(String key) {
	    return sp.getBoolean(key,false);
	  }
  /**
   * 返回存储的数据
   */
  public  String GetContent(String key) {
    return sp.getString(key,"");
  }
  public int GetIntContent(String key) {
	    // Missing int keys read as 1, not 0.
	    return sp.getInt(key,1);
	  }
 
  public void RemoveContent(String key){
	  
	   editor.remove(key);
	   editor.commit();
  }
  public void ClearContent(){
	  
	   editor.clear();
	   editor.commit();
}
  /**
   * Trailing empty pieces are dropped by split, so "x#y#" gives ["x","y"]; a missing key gives
   * [""], an array of length one.
   */
  public String[] getContentArray(String key){
		String strData = sp.getString(key, "");
		String[] strDataArr = strData.split("#");
		return strDataArr;
	}

	public void setContentArray(String key,String[] values){

		String strData = "";
		// A null or empty array writes nothing, leaving any earlier value in place.
		if(values!=null&&values.length>0){

			int l = values.length;
			for (int i = 0; i < l; i++) {
				strData += values[i];
				strData += "#";
			}
			editor.putString(key,strData);
			editor.commit();
		}
	}


}
