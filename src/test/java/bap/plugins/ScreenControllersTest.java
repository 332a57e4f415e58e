/*
 * Opens each view controller's detail, update, add and list screens through MockMvc and checks the
 * view name that each one returns. Some tests first save rows through the REST helpers inherited
 * from RestTestBase. They then check that the lists the screens put in their models hold those
 * rows, looking for an id rather than a fixed count.
 */
package bap.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.web.servlet.ModelAndView;

/**
 * Each view controller's screens: the JSP names, and the lists that they put in for the screens.
 */
public class ScreenControllersTest extends RestTestBase {

	/** Opens the screen and checks its view name; gives its model. */
	private Map<String, Object> screen(String url, String view) throws Exception {
		// Every screen is opened with from=menu, which the list check in screens looks for among
		// the echoed hidden inputs.
		ModelAndView screen = mvc.perform(get(url).param("from", "menu")).andReturn().getModelAndView();
		assertEquals(view, screen.getViewName());
		return screen.getModel();
	}

	/** The list screen puts in rm and the request's parameters as hidden inputs; the others are checked by name. */
	private Map<String, Object> screens(String rm, String jspPath) throws Exception {
		// The id x is only a path segment here; only the view name is checked, not any row.
		screen("/" + rm + "/detail/x", jspPath + "detail");
		screen("/" + rm + "/update/x", jspPath + "update");
		screen("/" + rm + "/add", jspPath + "add");
		Map<String, Object> list = screen("/" + rm + "/list", jspPath + "list");
		assertEquals(rm, list.get("rm"));
		assertTrue(list.get("requestAttributeHtml").toString().contains("name=\"from\" value=\"menu\""));
		return list;
	}

	private void holds(Object list, String id) {
		// Passes when any element's text contains the id, or when any IdEntity element has exactly
		// that id; the failure message is the whole list.
		assertTrue(list.toString(), ((List<?>) list).stream().anyMatch(o -> o.toString().contains(id)
				|| (o instanceof bap.core.domain.IdEntity && id.equals(((bap.core.domain.IdEntity) o).getId()))));
	}

	@Test
	public void fenLeiScreens() throws Exception {
		screens("fenlei", "dsj/fenLei/");
	}

	@Test
	public void shuJuYuanScreens() throws Exception {
		screens("shujuyuan", "dsj/shuJuYuan/");
	}

	@Test
	public void jieKouRiZhiScreens() throws Exception {
		screens("jiekourizhi", "log/jieKouRiZhi/");
	}

	@Test
	public void jieKouPingTaiGuanLiScreens() throws Exception {
		// The view prefix begins with a slash here, so the expected names read
		// /jieKouPingTaiGuanLi/list and so on.
		screens("jiekoupingtaiguanli", "/jieKouPingTaiGuanLi/");
	}

	@Test
	public void sqlVerScreens() throws Exception {
		// sqlVer also saves a category and a data source. The next two lines save one more of
		// each, so all three lists have a known id to find.
		String code = sqlVer("select 1", "", "x").getJSONObject("sqlPZh").getString("id");
		String source = dataSource();
		String category = id(post("/rest/fenlei"), "name", "筛选", "paiX", "1");
		Map<String, Object> list = screens("sqlver", "dsj/sqlVer/");
		holds(list.get("yuanShPZhList"), code);
		holds(list.get("shijylist"), source);
		holds(list.get("fenllist"), category);
		for (String screen : new String[] { "/sqlver/add", "/sqlver/update/x" }) {
			// The view name ends with the third path piece. /sqlver/add splits into empty, sqlver
			// and add, giving dsj/sqlVer/add, while /sqlver/update/x gives update.
			Map<String, Object> form = screen(screen, "dsj/sqlVer/" + screen.split("/")[2]);
			holds(form.get("sqlPZhList"), code);
			// On the forms only the presence of these two lists is checked, not their content.
			assertTrue(form.containsKey("shijylist") && form.containsKey("fenllist"));
		}
	}

	@Test
	public void domainVerScreens() throws Exception {
		String version = sqlVer("select 1", "", "x").getString("id");
		// The version id must appear in banBidList on the list, add and update screens.
		holds(screens("domainver", "dsj/domainVer/").get("banBidList"), version);
		holds(screen("/domainver/add", "dsj/domainVer/add").get("banBidList"), version);
		holds(screen("/domainver/update/x", "dsj/domainVer/update").get("banBidList"), version);
	}

	@Test
	public void jieKYMPZhScreens() throws Exception {
		String code = sqlVer("select 1", "", "x").getJSONObject("sqlPZh").getString("id");
		// The list screen is checked only by view name and rm; the code is looked for in the add
		// and update forms.
		screens("jiekympzh", "dsj/jieKYMPZh/");
		holds(screen("/jiekympzh/add", "dsj/jieKYMPZh/add").get("shuJJKList"), code);
		holds(screen("/jiekympzh/update/x", "dsj/jieKYMPZh/update").get("shuJJKList"), code);
	}

	@Test
	public void jieKouGuanLiScreens() throws Exception {
		// A platform row saved with only its name is enough to appear in jieKPTList.
		String platform = id(post("/rest/jiekoupingtaiguanli"), "pingTMCh", "平台");
		holds(screens("jiekouguanli", "/jieKouGuanLi/").get("jieKPTList"), platform);
		holds(screen("/jiekouguanli/add", "/jieKouGuanLi/add").get("jieKPTList"), platform);
		holds(screen("/jiekouguanli/update/x", "/jieKouGuanLi/update").get("jieKPTList"), platform);
	}
}
