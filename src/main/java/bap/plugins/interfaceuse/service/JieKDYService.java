/*
 * Sends requests to stored HTTP interface configurations and clones those configurations.
 * tongyjkdy picks the caller's or the stored variable parameters, then either answers from the
 * shared cache map or calls onlineTest. onlineTest fills the "##" placeholders of the header,
 * query and body templates, sends the request through HttpUtil and saves a JieKouRiZhi log entry
 * before each return. Answers carry "code": the numeric HTTP status, or a string "1" to "4" for
 * handled failures.
 */
package bap.plugins.interfaceuse.service;

import bap.core.config.util.web.CurrentInfo;
import bap.core.logger.LoggerBox;
import bap.core.service.BaseService;
import bap.plugins.interfacelog.domain.JieKouRiZhi;
import bap.plugins.interfaceuse.domain.JieKouGuanLi;
import bap.plugins.util.ToolsUtil;
import bap.util.StringUtil;
import bap.util.net.HttpUtil;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class JieKDYService extends BaseService {

	// shared by the request threads; holds the most recently used answers, at most HC_MAX
	private static final int HC_MAX = 1000;
	/**
	 * Keys are the record id joined to the parameter text. The true argument selects access order,
	 * so each get moves an entry to the tail, and removeEldestEntry drops the least recently used
	 * entry when a put brings the size to 1001. The lookup and the later put in tongyjkdy are
	 * separate calls, so two threads may both miss and both call the interface.
	 */
	Map<String, JSONObject> hcDataMap = Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, JSONObject> eldest) {
			return size() > HC_MAX;
		}
	});

	/**
	 * A blank keBCSh is replaced by the stored parameters before the key is built. Only records
	 * with shiFHC "0" use the cache. Only an answer whose code prints as "200", which is the
	 * numeric status set by onlineTest, is stored. A cache hit sends no request and writes no log.
	 */
	@Transactional
	public String tongyjkdy(String id, String keBCSh) {
		JSONObject result;
		JieKouGuanLi jieKouGuanLi = baseDao.get(JieKouGuanLi.class, id);
		if (StringUtil.isBlank(keBCSh)) {
			keBCSh = jieKouGuanLi.getKeBCSh();
		}
		if ("0".equals(jieKouGuanLi.getShiFHC())) {
			JSONObject cached = hcDataMap.get(id + keBCSh);
			if (cached != null) {
				result = cached;
			} else {
				result = onlineTest(jieKouGuanLi, keBCSh);
				//如果查询结果返回成功则保存缓存
				if ("200".equals(result.get("code").toString())) {
					hcDataMap.put(id + keBCSh, result);
				}
			}
		} else {
			result = onlineTest(jieKouGuanLi, keBCSh);
		}
		return result.toString();
	}

	/**
	 * Returns "code" with "data", or with "msg" on failure. The log takes the caller's IP from the
	 * current servlet request. keBCSh and the templates are parsed outside the try, so invalid
	 * JSON there throws without saving a log.
	 */
	@Transactional
	public JSONObject onlineTest(JieKouGuanLi jieKouGuanLi, String keBCSh) {
		HttpServletRequest req = CurrentInfo.getRequest();
		String ip = ToolsUtil.getIPAddress(req);
		JieKouRiZhi log = new JieKouRiZhi();
		log.setFaQFip(ip);
		log.setJieKMCh(jieKouGuanLi.getJieKMCh());
		log.setJieKSShLMCh("bap.plugins.interfaceuse.domain.JieKouGuanLi");
		log.setLeiZhJ(jieKouGuanLi.getId());
		if (StringUtil.isBlank(jieKouGuanLi.getId())) {
			log.setBeizhu("当前为在线测试第三方接口");
		}
		log.setQingQLJ(jieKouGuanLi.getJieKDZh());
		log.setQingQCSh(keBCSh);
		JSONObject result = new JSONObject();
		String url = jieKouGuanLi.getJieKDZh();
		int pathStart = url.indexOf("/", "https://".length());
		if (pathStart < 0) {
			pathStart = url.length();
		}
		String host = url.substring(0, pathStart);
		String path = url.substring(pathStart);
		String headerStr = jieKouGuanLi.getQingQTCSh();
		if (StringUtil.isBlank(headerStr)) {
			headerStr = "{}";
		}
		String queryStr = jieKouGuanLi.getJieKDZhCSh();
		if (StringUtil.isBlank(queryStr)) {
			queryStr = "{}";
		}
		String bodyStr = jieKouGuanLi.getJieKCSh();
		if (StringUtil.isBlank(bodyStr)) {
			bodyStr = "{}";
		}
		// The optional arrays "header", "query" and "body" in keBCSh fill the "##" marks of the
		// matching template, in order.
		if (StringUtil.isNotBlank(keBCSh)) {
			JSONObject jsonParam = new JSONObject(keBCSh);
			//判断是否传入请求头可变参数
			if (jsonParam.has("header")) {
				JSONArray headers = jsonParam.getJSONArray("header");
				if (StringUtil.isNotBlank(headerStr)) {
					// Marks are counted as the split parts minus one. '{"a":"##","b":"##"}' splits
					// into 3 parts, so fewer than 2 values returns code "1". Extra values change
					// nothing, since replaceFirst then finds no "##".
					if (headers.length() < headerStr.split("##").length - 1) {
						result.put("code", "1");
						result.put("msg", "请求头可变参数没按规定进行填写");
						log.setQingQJG(result.toString());
						baseDao.save(log);
						return result;
					} else {
						for (int i = 0; i < headers.length(); i++) {
							headerStr = headerStr.replaceFirst("##", jsonText(headers.get(i)));
						}
					}
				}
			}
			//判断是否传入接口地址可变参数
			if (jsonParam.has("query")) {
				JSONArray querys = jsonParam.getJSONArray("query");
				if (StringUtil.isNotBlank(queryStr)) {
					if (querys.length() < queryStr.split("##").length - 1) {
						result.put("code", "1");
						result.put("msg", "接口地址可变参数没按规定进行填写");
						log.setQingQJG(result.toString());
						baseDao.save(log);
						return result;
					} else {
						for (int i = 0; i < querys.length(); i++) {
							queryStr = queryStr.replaceFirst("##", jsonText(querys.get(i)));
						}
					}
				}
			}
			//判断是否传入接口可变参数
			if (jsonParam.has("body")) {
				JSONArray bodys = jsonParam.getJSONArray("body");
				if (StringUtil.isNotBlank(bodyStr)) {
					if (bodys.length() < bodyStr.split("##").length - 1) {
						result.put("code", "1");
						result.put("msg", "接口可变参数没按规定进行填写");
						log.setQingQJG(result.toString());
						baseDao.save(log);
						return result;
					} else {
						for (int i = 0; i < bodys.length(); i++) {
							bodyStr = bodyStr.replaceFirst("##", jsonText(bodys.get(i)));
						}
					}
				}
			}
		}
		// The separate protocol field is checked, not the address scheme, and only after the
		// placeholders.
		if (!("http".equals(jieKouGuanLi.getXieY()) || "https".equals(jieKouGuanLi.getXieY()))) {
			result.put("code", "2");
			result.put("msg", "目前不支持非http、https的接口协议");
			log.setQingQJG(result.toString());
			baseDao.save(log);
			return result;
		}
		Map<String, String> headers = jsonStr2Map(headerStr);
		Map<String, String> querys = jsonStr2Map(queryStr);
		Map<String, String> bodys = jsonStr2Map(bodyStr);
		try {
			HttpResponse response = null;
			// GET and DELETE merge the body fields into the query map, with a body key overwriting
			// a query key of the same name. POST and PUT send the filled body text. Any other
			// method leaves response null, giving code "4".
			if ("GET".equals(jieKouGuanLi.getQingQFSh())) {
				querys.putAll(bodys);
				response = HttpUtil.doGet(host, path, "GET", headers, querys);
			} else if ("POST".equals(jieKouGuanLi.getQingQFSh())) {
				response = HttpUtil.doPost(host, path, "POST", headers, querys, bodyStr);
			} else if ("PUT".equals(jieKouGuanLi.getQingQFSh())) {
				response = HttpUtil.doPut(host, path, "POST", headers, querys, bodyStr);
			} else if ("DELETE".equals(jieKouGuanLi.getQingQFSh())) {
				querys.putAll(bodys);
				response = HttpUtil.doDelete(host, path, "DELETE", headers, querys);
			}
			if (response != null) {
				result.put("code", response.getStatusLine().getStatusCode());
				HttpEntity httpEntity = response.getEntity();
				if (httpEntity != null) {
					// 按指定编码转换结果实体为String类型
					String responseText = EntityUtils.toString(httpEntity, StandardCharsets.UTF_8);
					// a JSON object or array is kept as such, any other answer as its text
					String trimmed = responseText.trim();
					result.put("data", trimmed.startsWith("{") || trimmed.startsWith("[") ? new JSONTokener(responseText).nextValue() : responseText);
				} else {
					result.put("data", "无返回信息");
				}
			} else {
				result.put("code", "4");
				result.put("msg", "请求响应为空");
			}
		} catch (Exception e) {
			// Failures while sending, reading or parsing the answer give code "3" with the
			// exception message.
			LoggerBox.EXCEPTION_LOGGER.record("请求接口出现异常", e);
			result.put("code", "3");
			result.put("msg", "请求配置的接口时发生错误");
			result.put("error", e.getMessage());
			log.setQingQJG(result.toString());
			baseDao.save(log);
			return result;
		}
		log.setQingQJG(result.toString());
		baseDao.save(log);
		return result;
	}

	/**
	 * Each top-level value is stored via toString, so nested objects and arrays become JSON text.
	 */
	public Map<String, String> json2Map(JSONObject json) {
		Map<String, String> map = new HashMap<>();
		Iterator<String> iterator = json.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			map.put(key, json.get(key).toString());
		}
		return map;
	}

	// a variable parameter's value as the text of a JSON string, ready for replaceFirst
	private String jsonText(Object value) {
		// quote escapes the value, and the substring drops its surrounding quotes so it fits
		// inside an already quoted "##". quoteReplacement stops replaceFirst from reading \ and $.
		// For example, a"b ends up as a\"b in the text.
		String quoted = JSONObject.quote(value.toString());
		return Matcher.quoteReplacement(quoted.substring(1, quoted.length() - 1));
	}

	public Map<String, String> jsonStr2Map(String str) {
		JSONObject json = new JSONObject(str);
		return json2Map(json);
	}

	/**
	 * Saves a copy of the record's settings without its id, with "_克隆" appended to the name. The
	 * platform is kept only when it is present with a non-blank id.
	 */
	@Transactional
	public String clone(String id) {
		JieKouGuanLi jieKouGuanLi = baseDao.get(JieKouGuanLi.class, id);
		JieKouGuanLi newJK = new JieKouGuanLi();

		if(jieKouGuanLi.getJieKPT()!=null && StringUtil.isNotBlank(jieKouGuanLi.getJieKPT().getId())) {
			newJK.setJieKPT(jieKouGuanLi.getJieKPT());
		}else {
			newJK.setJieKPT(null);
		}
		newJK.setJieKMCh(jieKouGuanLi.getJieKMCh() + "_克隆");
		newJK.setXieY(jieKouGuanLi.getXieY());
		newJK.setQingQFSh(jieKouGuanLi.getQingQFSh());
		newJK.setJieKDZh(jieKouGuanLi.getJieKDZh());
		newJK.setQingQTCSh(jieKouGuanLi.getQingQTCSh());
		newJK.setJieKDZhCSh(jieKouGuanLi.getJieKDZhCSh());
		newJK.setJieKCSh(jieKouGuanLi.getJieKCSh());
		newJK.setShiFHC(jieKouGuanLi.getShiFHC());
		newJK.setJieKLX(jieKouGuanLi.getJieKLX());
		newJK.setJieKMSh(jieKouGuanLi.getJieKMSh());
		newJK.setBeiZh(jieKouGuanLi.getBeiZh());
		newJK.setKeBCSh(jieKouGuanLi.getKeBCSh());
		newJK.setXiuGR();
		newJK.setXiuGShJ();
		baseDao.save(newJK);

		return newJK.toJSONString();
	}


}
