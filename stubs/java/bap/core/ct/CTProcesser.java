// Stand-in for the host platform's bap.core.ct.CTProcesser (the platform is not part of this project).
package bap.core.ct;

import bap.core.config.util.web.CurrentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * The list screens send searchCondition as a JSON object of property path to value, such as
 * {"name":"abc","feiL.id":"x1","paiX":3}: a text value matches where the property contains it,
 * any other value where it is equal; empty values are left out. orderCondition is an order-by
 * list such as "paiX desc,name".
 */
public class CTProcesser {
	private static final String PATH = "[A-Za-z_][A-Za-z0-9_.]*";

	public static WhereStatementWrapper parseWhere2Wrapper(String searchCondition, String initialWhereStr,
			Object[] initialParams) {
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		if (StringUtils.isNotBlank(searchCondition)) {
			for (Map.Entry<String, Object> e : new JSONObject(searchCondition).toMap().entrySet()) {
				Object value = e.getValue();
				if (value == null || "".equals(value)) {
					continue;
				}
				if (!e.getKey().matches(PATH)) {
					throw new IllegalArgumentException("不能按此属性查询: " + e.getKey());
				}
				where.append(" and ").append(e.getKey());
				if (value instanceof String) {
					where.append(" like ?");
					params.add("%" + value + "%");
				} else {
					where.append(" = ?");
					params.add(value);
				}
			}
		}
		where.append(StringUtils.defaultString(initialWhereStr));
		for (Object param : initialParams) {
			params.add(param);
		}
		String statement = where.length() == 0 ? "" : " where 1=1" + where;
		return new WhereStatementWrapper(statement, params.toArray());
	}

	public static String rewriteOrderStr(String orderCondition, String initialOrderStr) {
		if (StringUtils.isNotBlank(orderCondition)) {
			if (!orderCondition.matches("[A-Za-z0-9_., ]+")) {
				throw new IllegalArgumentException("不能按此排序: " + orderCondition);
			}
			return " order by " + orderCondition;
		}
		return StringUtils.isBlank(initialOrderStr) ? "" : " order by " + initialOrderStr;
	}

	/** Hidden inputs that carry the current request's parameters into the page. */
	public static String generateRequestHtml() {
		StringBuilder html = new StringBuilder();
		HttpServletRequest request = CurrentInfo.getRequest();
		for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet()) {
			for (String value : e.getValue()) {
				html.append("<input type=\"hidden\" name=\"").append(escape(e.getKey())).append("\" value=\"")
						.append(escape(value)).append("\"/>\n");
			}
		}
		return html.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
