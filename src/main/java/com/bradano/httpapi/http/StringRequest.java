/*
 * Turns raw HTTP response bodies into strings for Volley and gives static helpers that read a JSON
 * envelope with "code", "message" and "data" fields. The request decodes the bytes in
 * parseNetworkResponse, and Volley then hands the string to the listener through deliverResponse.
 * The static helpers each parse the string again on their own and share no state. Most of them
 * swallow failures and return an empty string, an empty JsonObject, a default or null instead of
 * throwing. CheckJson and showJsonInfo can show the envelope's message as a Toast.
 */
package com.bradano.httpapi.http;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON解析类
 */

public class StringRequest extends Request<String> {
	/**
	 * Envelope codes: 200 means success, 500 means an error the user should see, and 999 doubles
	 * as the return value for unparseable or unusable input in checkJsonCode.
	 */
	public static final int json_Success = 200;
	public static final int json_Toast = 500;
	public static final int json_Failure = 999;
	private final Response.Listener<String> mListener;

	public StringRequest(int method, String url,
			Response.Listener<String> listener, Response.ErrorListener error) {
		super(method, url, error);
		mListener = listener;
	}

	/**
	 * Uses GET when no method is given.
	 */
	public StringRequest(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		this(Method.GET, url, listener, errorListener);
	}

	@Override
	protected void deliverResponse(String response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		// Decodes with the charset from the response headers and stores cache entries from the
		// same headers, so the cache rules follow the server's headers.
		String parsed;
		try {
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (Exception e) {
			// If the charset lookup or decoding throws, this falls back to the platform default
			// charset, so a response still yields a string.
			parsed = new String(response.data);
		}

		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	/**
	 * 检查json
	 *
	 * @param responseText
	 * @return
	 */
	public static boolean CheckJson(Context context, String responseText) {
		// Returns true only for an object with both "code" and "message" whose code is 200. Any
		// other code returns false, and only code 500 shows the message as a Toast; empty or null
		// text also returns false.
		try {
			if (responseText != null && responseText.length() > 0) {
				JsonParser parser = new JsonParser();
				JsonObject json = parser.parse(responseText).getAsJsonObject();
				if (json != null && json.get("message") != null && json.get("code") != null) {
					int code = json.get("code").getAsInt();
					switch (code) {
					case 200:
						// A code of 200 can still fail:
						// {"code":200,"message":"ok","data":{"error":"x"}} shows "x" as a Toast
						// and returns false.
						if (json.get("data") != null && json.get("data").isJsonObject()) {
							JsonObject jsonobj = json.get("data").getAsJsonObject();
							JsonElement jo = jsonobj.get("error");
							if (jo != null) {
								Toast.makeText(context, jo.getAsString(), Toast.LENGTH_SHORT).show();
								return false;
							}
						}
						return true;
					case 500:
						// 错误，需要提示
						Toast.makeText(context, json.get("message").getAsString(), Toast.LENGTH_SHORT).show();
						return false;
					default:
						return false;
					}
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return false;
	}

	// 判断字符是否是正确的json
	public static boolean isGoodJson(String json) {
		// True for any well-formed JSON value, not only objects or arrays.
		try {
			new JsonParser().parse(json);
			return true;
		} catch (JsonParseException e) {
			System.out.println("bad json: " + json);
			return false;
		}
	}

	// 返回json代码内容
	public static int checkJsonCode(Context context, String responseText, boolean isprint) {
		// With isprint set, an object carrying both "code" and "message" returns its code as is,
		// for example 404 for {"code":404,"message":"m"}. Without those fields, a "data" member
		// that is an object or array yields 200, and anything else yields 999. Without isprint,
		// any JSON object or array yields 200.
		if (isprint) {
			boolean isObject;
			try {
				isObject = new JsonParser().parse(responseText).isJsonObject();
			} catch (Exception e) {
				HttpLog.logResponse("json>error:" + responseText);
				return json_Failure;
			}
			if (responseText != null && responseText.length() > 0 && isObject) {
				JsonObject json = new JsonParser().parse(responseText).getAsJsonObject();
				if (json != null && json.get("message") != null && json.get("code") != null) {
					int code = json.get("code").getAsInt();
					switch (code) {
					case json_Success:
						// 正确
						return json_Success;
					case json_Toast:
						// 错误，需要提示
						return json_Toast;
					case json_Failure:
						// 错误，不提示
						return json_Failure;
					default:
						return code;
					}
				} else {
					// Handles replies that omit the envelope fields: {"data":[1]} counts as
					// success, and {"data":"x"} counts as failure.
					if (json != null && json.get("data") != null) {
						JsonElement data = json.get("data");
						if (data.isJsonObject() || data.isJsonArray()) {
							return json_Success;
						} else {
							return json_Failure;
						}
					}
				}
			}
			return json_Failure;
		} else {
			JsonParser parser = new JsonParser();
			JsonElement json;
			try {
				json = parser.parse(responseText);
			} catch (Exception e) {
				return json_Failure;
			}
			if (json.isJsonObject() || json.isJsonArray()) {
				return json_Success;
			} else {
				return json_Failure;
			}
		}
	}

	/**
	 * 显示json的message字段
	 *
	 * @param context
	 * @param responseText
	 */
	public static void showJsonInfo(Context context, String responseText) {
		// Shows the message only when a "code" field is also present; a syntax error or a
		// non-object body is printed and ignored.
		try {
			if (responseText != null && responseText.length() > 0) {
				JsonParser parser = new JsonParser();
				JsonObject json = parser.parse(responseText).getAsJsonObject();
				if (json != null && json.get("code") != null) {
					JsonElement jo = json.get("message");
					if (jo != null) {
						Toast.makeText(context, jo.getAsString(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		} catch (JsonSyntaxException | IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * gson到哪一层是data返回数据
	 *
	 * @param str
	 *            json数据
	 * @return
	 */
	public static String getJsonArray(String key, String str) {
		JsonParser parser = new JsonParser();
		String jsonarraygetString = "";
		// Returns data[key] as array text, or "" when the body, "data" or the key is missing or of
		// another type; a missing key throws inside the try and is caught.
		try {
			JsonElement json = parser.parse(str);
			JsonObject jsonObj = json.getAsJsonObject();
			json = jsonObj.get("data");
			if (json.isJsonObject()) {
				JsonObject data = json.getAsJsonObject();
				if (data.get(key).isJsonArray()) {
					jsonarraygetString = data.get(key).getAsJsonArray().toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonarraygetString;
	}

	public static JsonObject getJsonObj(String str) {
		JsonParser parser = new JsonParser();
		JsonObject json = new JsonObject();
		// Returns an empty JsonObject, never null, when "data" is absent or not an object, so
		// callers can call get on the result directly.
		try {
			JsonElement data = parser.parse(str).getAsJsonObject().get("data");
			if (data.isJsonObject()) {
				json = data.getAsJsonObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public static JsonObject getJsonObj2(String str) {
		try {
			JsonParser parser = new JsonParser();
			JsonObject json;
			json = parser.parse(str).getAsJsonObject();
			return json;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new JsonObject();
	}

	/**
	 * 获取返回json值code的值
	 *
	 * @param str
	 * @return
	 */
	public static String getJsoncode(String str) {
		JsonParser parser = new JsonParser();
		String code = "";
		// The code is read as a string, so {"code":200} gives "200"; a missing field or an
		// unparseable body gives "".
		try {
			JsonObject json = parser.parse(str).getAsJsonObject();
			JsonElement je = json.get("code");
			if (je != null) {
				code = je.getAsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 获取返回json的message的值
	 *
	 * @param str
	 * @return
	 */
	public static String getJsonMsg(String str) {
		JsonParser parser = new JsonParser();
		String message = "";
		try {
			JsonObject json = parser.parse(str).getAsJsonObject();
			JsonElement je = json.get("message");
			if (je != null) {
				message = je.getAsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * gson到哪一层是data返回数据
	 *
	 * @param str
	 *            json数据
	 * @return
	 */
	public static String getJsonArray(String str) {
		JsonParser parser = new JsonParser();
		String jsonarraygetString = new String();
		try {
			JsonElement json = parser.parse(str);
			JsonObject jsonObj = json.getAsJsonObject();
			json = jsonObj.get("data");
			if (json.isJsonArray()) {
				jsonarraygetString = json.getAsJsonArray().toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonarraygetString;
	}

	public static int getTotalPage(String str) {
		// Defaults to a single page; because getJsonObj returns an empty object on failure, a
		// missing "data" or "page_count" also gives 1.
		int total_page = 1;
		try {
			JsonObject jsonObj = getJsonObj(str);
			JsonElement je = jsonObj.get("page_count");
			if (je != null) {
				total_page = je.getAsInt();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total_page;
	}

	/**
	 * 转成List集合
	 *
	 * @param json
	 * @param type
	 * @return
	 */
	public static <T> List<T> getList(String json, TypeToken<List<T>> type) {
		// Returns null only on a syntax error, so callers must check for null.
		try {
			return new Gson().fromJson(json, type.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 转成bean
	 *
	 * @param json
	 * @param type
	 * @return
	 */
	public static <T> T getBean(String json, TypeToken<T> type) {
		try {
			return new Gson().fromJson(json, type.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
