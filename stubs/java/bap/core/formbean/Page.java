// Stand-in for the host platform's bap.core.formbean.Page (the platform is not part of this project).
package bap.core.formbean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONString;

/**
 * A page request bound from the request parameters page, pageSize, searchCondition and
 * orderCondition, and the page of results that the services fill in.
 */
public class Page implements JSONString {
	public int page = 1;
	public int pageSize = 10;
	public String searchCondition;
	public String orderCondition;
	public Long total = 0L;
	@SuppressWarnings("rawtypes")
	public List data;

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setSearchCondition(String searchCondition) {
		this.searchCondition = searchCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	/** {"total":N,"data":[...]}, each row written by its own toJSONString. */
	@Override
	public String toJSONString() {
		JSONObject json = new JSONObject();
		json.put("total", total);
		json.put("data", data == null ? new JSONArray() : new JSONArray(data));
		return json.toString();
	}
}
