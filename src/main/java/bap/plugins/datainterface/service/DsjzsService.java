/*
 * Serves stored SQL queries as text responses. Each public method finds a query and its connection
 * settings, binds comma-separated parameters, and runs the query through BaseDaoJdbc. The rows are
 * then rendered with a FreeMarker template or written straight to JSON. selSql returns all rows;
 * search_dataPage and search_dataYm add a count query and a driver-specific paging wrapper;
 * onlin_test runs a caller-supplied query and template against a stored ShuJuYuan. Every method
 * fills a JieKouRiZhi from the current request, puts the final response text in it and saves it
 * through baseDao before returning. Lookup misses and template failures come back as a JSON object
 * with code "500" and a msg, not as exceptions.
 */
package bap.plugins.datainterface.service;

import bap.core.config.util.web.CurrentInfo;
import bap.core.logger.LoggerBox;
import bap.core.service.BaseService;
import bap.plugins.datainterface.domain.ShuJuYuan;
import bap.plugins.datainterface.domain.SqlPZh;
import bap.plugins.datainterface.jdbc.BaseDaoJdbc;
import bap.plugins.datainterface.util.FreemarkerTemplateUtil;
import bap.plugins.interfacelog.domain.JieKouRiZhi;
import bap.plugins.util.ToolsUtil;
import bap.util.StringUtil;
import bap.util.freemarker.FreeMarkerUtil;
import bap.util.freemarker.FreeMarkerUtilFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.sql.DataSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DsjzsService extends BaseService{
	
	/**
	 * Runs the SqlPZh whose id is code over all its rows and returns the filled template, or an
	 * error JSON. A non-empty tiaoj replaces the stored default parameters entirely.
	 */
	@Transactional
	public String selSql(String code, String tiaoj) {
		HttpServletRequest req = CurrentInfo.getRequest();
		String ip = ToolsUtil.getIPAddress(req);
		JieKouRiZhi log=new JieKouRiZhi();
		log.setFaQFip(ip);
		log.setJieKSShLMCh("bap.plugins.datainterface.domain.SqlVer");
		log.setLeiZhJ(code);
		log.setBeizhu("");
		// Records the path with the raw parameters as received; QingQCSh is overwritten further
		// down once the parameters are transformed or defaulted.
		log.setQingQLJ("rest/dsjzs/search_data?code="+code+"&tiaoj="+tiaoj);
		log.setQingQCSh(tiaoj);
		String jsonArray="";
		
		if(StringUtil.isNotEmpty(code)){
			SqlPZh pZh=baseDao.get(SqlPZh.class, code);
			if(pZh!=null){
				log.setJieKMCh(pZh.getSqlname());
				// Example: "a*b=c" becomes "a,b%c", which the split below binds as two parameters,
				// "a" and "b%c".
				if (StringUtil.isNotEmpty(tiaoj)) {
					// 将参数中的*号替换为逗号，=号替换为百分号
					tiaoj = tiaoj.replace("*", ",");
					tiaoj = tiaoj.replace("=", "%");
				} else {
					tiaoj = pZh.getTiaoj();
				}
				log.setQingQCSh(tiaoj);
				// oarr stays null for blank parameters, so the query runs with no bind values.
				// Otherwise each comma-separated piece binds one ? in order, as a String.
				Object[] oarr = null;
				if (StringUtil.isNotBlank(tiaoj)) {
					oarr = tiaoj.split(",");
				}
				String sqlStr = pZh.getSqlStr();
				// The driver, URL and credentials come from the ShuJuYuan linked to this SqlPZh.
				DataSource dataSource = BaseDaoJdbc.getDataSource(pZh.getShuJY().getDriver(),
						pZh.getShuJY().getUrlstr(), pZh.getShuJY().getUsername(),
						pZh.getShuJY().getUserpassword());
				List<Map<String,Object>>  list= BaseDaoJdbc.findBySql2Map(dataSource,sqlStr, oarr);
				// Templates see the result under the variable data, a list of column-to-value
				// maps.
				Map<String, Object> mapFM = new HashMap<String, Object>();
				mapFM.put("data", list);
				// A template stored on the SqlPZh takes priority; without one, a file named code +
				// ".ftl" is loaded from disk.
				if(StringUtil.isNotBlank(pZh.getTemplate())){
					try {
						jsonArray=FreemarkerTemplateUtil.fillInTemplate(pZh.getTemplate(), mapFM);
					} catch (Exception e) {
						JSONObject json=new JSONObject();
						json.put("code", "500");
						json.put("msg", "接口模板与数据合并时发生错误");
						jsonArray=json.toString();
						LoggerBox.EXCEPTION_LOGGER.record("freemarker模板数据填充出现错误", e);
					}
				}else{
					// UnsupportedEncodingException is an IOException, so the inner handler catches
					// path-decoding failures first and the outer one catches template loading and
					// processing failures. Both return the same error JSON and differ only in the
					// logged message.
					try {
						String rootPath;
						try {
							// The classpath root is URL-decoded so escapes such as %20 become real
							// characters, then cut just before WEB-INF/classes. For example,
							// /app/WEB-INF/classes/ gives /app/, and templates are read from
							// /app/WEB-INF/classes/templates/.
							rootPath = URLDecoder.decode(this.getClass().getResource("/").getPath(), "UTF-8");
							rootPath = rootPath.substring(0,rootPath.indexOf("WEB-INF/classes"));
							FreeMarkerUtil freeMarkerUtil = FreeMarkerUtilFactory.INSTANCE.getUtil4File(rootPath +"WEB-INF/classes/templates/");
							jsonArray = freeMarkerUtil.process2Str(code+".ftl", mapFM);
						} catch (UnsupportedEncodingException e) {
							JSONObject json=new JSONObject();
							json.put("code", "500");
							json.put("msg", "接口模板与数据合并时发生错误");
							jsonArray=json.toString();
							LoggerBox.EXCEPTION_LOGGER.record("获取项目路径出现异常", e);
						}
					} catch (IOException e) {
						JSONObject json=new JSONObject();
						json.put("code", "500");
						json.put("msg", "接口模板与数据合并时发生错误");
						jsonArray=json.toString();
						LoggerBox.EXCEPTION_LOGGER.record("指定freemarker模板文件出现异常", e);
					}
					
				}
				
			}else{
				// code was given but no SqlPZh has that id.
				JSONObject json=new JSONObject();
				json.put("code", "500");
				json.put("msg", "接口参数code无效，无法找到接口信息");
				jsonArray=json.toString();
			}
		}else{
			JSONObject json=new JSONObject();
			json.put("code", "500");
			json.put("msg", "接口参数code不能为空");
			jsonArray=json.toString();
		}
		// The log is saved on every path, errors included, and holds exactly the text returned to
		// the caller.
		log.setQingQJG(jsonArray);//请求结果
		baseDao.save(log);
		return jsonArray;
	}

	/**
	 * Runs a caller-supplied SQL and template against the ShuJuYuan with id shujyid, without any
	 * SqlPZh. Unlike selSql, tiaoj is split on commas as given, with no * or = substitution and no
	 * stored default. The template is always used, with no file fallback.
	 */
	@Transactional
	public String onlin_test(String shujyid, String sql, String tiaoj, String template) {
		HttpServletRequest req = CurrentInfo.getRequest();
		String ip = ToolsUtil.getIPAddress(req);
		JieKouRiZhi log=new JieKouRiZhi();
		log.setFaQFip(ip);
		log.setJieKSShLMCh("bap.plugins.datainterface.domain.SqlVer");
		log.setLeiZhJ("");
		log.setBeizhu("当前为在线测试接口");
		log.setQingQLJ("rest/dsjzs/onlin_test?sql="+sql+"&shujyid="+shujyid+"&tiaoj="+tiaoj+"&template="+template);
		log.setQingQCSh(tiaoj);
		log.setJieKMCh("");
		String jsonArray="";
		Object[] oarr = null;
		if (StringUtil.isNotBlank(tiaoj)) {
			oarr = tiaoj.split(",");
		}
		ShuJuYuan shuJuYuan=baseDao.get(ShuJuYuan.class, shujyid);
		DataSource dataSource = BaseDaoJdbc.getDataSource(shuJuYuan.getDriver(),
				shuJuYuan.getUrlstr(), shuJuYuan.getUsername(),
				shuJuYuan.getUserpassword());
		List<Map<String,Object>>  list= BaseDaoJdbc.findBySql2Map(dataSource, sql, oarr);
		Map<String, Object> mapFM = new HashMap<String, Object>();
		mapFM.put("data", list);
		// Any exception thrown while filling the template becomes the error JSON and is logged.
		try {
			jsonArray=FreemarkerTemplateUtil.fillInTemplate(template, mapFM);
		} catch (Exception e) {
			JSONObject json=new JSONObject();
			json.put("code", "500");
			json.put("msg", "接口模板与数据合并时发生错误");
			jsonArray=json.toString();
			LoggerBox.EXCEPTION_LOGGER.record("freemarker模板数据填充出现错误", e);
		}
		log.setQingQJG(jsonArray);//请求结果
		baseDao.save(log);
		return jsonArray;
	}

	/**
	 * Returns one page of the SqlPZh rows as {"total":N,"data":...}, where N counts all matching
	 * rows and data is the template output for the page. page and pageSize fall back to 1 and 10
	 * when blank or not numeric.
	 */
	@Transactional
	public String search_dataPage(String code, String tiaoj, String page, String pageSize) {
		HttpServletRequest req = CurrentInfo.getRequest();
		String ip = ToolsUtil.getIPAddress(req);
		JieKouRiZhi log=new JieKouRiZhi();
		log.setFaQFip(ip);
		log.setJieKSShLMCh("bap.plugins.datainterface.domain.SqlVer");
		log.setLeiZhJ(code);
		log.setBeizhu("当前为分页获取数据接口");
		log.setQingQLJ("rest/dsjzs/search_data_page?code="+code+"&tiaoj="+tiaoj+"&page="+page+"&pageSize="+pageSize);
		log.setQingQCSh(tiaoj);
		
		String jsonArray="";
		String total="0";
		if(StringUtil.isNotEmpty(code)){
			SqlPZh pZh=baseDao.get(SqlPZh.class, code);
			if(pZh!=null){
				log.setJieKMCh(pZh.getSqlname());
				Map<String, Object> mapFM = new HashMap<String, Object>();
				// shujy is loaded again by id, and only its driver string is read, to choose the
				// paging wrapper; the connection itself uses the fields of pZh.getShuJY().
				ShuJuYuan shujy=baseDao.get(ShuJuYuan.class, pZh.getShuJY().getId());
				DataSource dataSource = BaseDaoJdbc.getDataSource(pZh.getShuJY().getDriver(),
						pZh.getShuJY().getUrlstr(), pZh.getShuJY().getUsername(), pZh.getShuJY().getUserpassword());
				if (StringUtil.isNotEmpty(tiaoj)) {
					// 将参数中的*号替换为逗号，=号替换为百分号
					tiaoj = tiaoj.replace("*", ",");
					tiaoj = tiaoj.replace("=", "%");
				} else {
					tiaoj = pZh.getTiaoj();
				}
				log.setQingQCSh(tiaoj);
				Object[] oarr = null;
				if (StringUtil.isNotBlank(tiaoj)) {
					oarr = tiaoj.split(",");
				}
				String sqlStr=pZh.getSqlStr();//可能是直线SQL语句，为了计算总条数，需要拼接成select count(1) from (SQL) 的格式
				// Wrapping the stored SQL as a derived table lets the same parameters bind
				// unchanged. This makes total count every matching row rather than one page. total
				// stays "0" when the count query returns no row.
				List<Map<String,Object>>  listTotal=BaseDaoJdbc.findBySql2Map(dataSource, "select count(1) as total from (" + sqlStr + ") bhzjdcxyj ", oarr);
				if(listTotal!=null&&listTotal.size()>0){
					total=listTotal.get(0).get("total").toString();
				}
				if(StringUtil.isBlank(page)||!StringUtil.isNumeric(page))
					page="1";
				if(StringUtil.isBlank(pageSize)||!StringUtil.isNumeric(pageSize))
					pageSize="10";
				// Paging bounds go after the user parameters because each wrapper below places the
				// inner SQL, with its own ? marks, before the two paging ? marks. If the driver
				// matches none of the three names, oarrNew keeps only the user parameters and the
				// query runs unwrapped.
				Object[] oarrNew=oarr;
				if(oarr!=null&&oarr.length>0){
					int arrLength=oarr.length;
					if (shujy.getDriver().indexOf("oracle.jdbc")>-1){
						oarrNew=new Object[arrLength+2];
					}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
						oarrNew=new Object[arrLength+2];
					}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
						oarrNew=new Object[arrLength+2];
					}
					for(int i=0;i<arrLength;i++){
						oarrNew[i]=oarr[i];
					}
					// Example with page=3 and pageSize=10, each giving rows 21 to 30: Oracle binds
					// 30 then 20 (rownum<=30, listdatanum>20); MySQL binds 20 then 10 (limit 20,
					// 10); SQL Server binds 20 then 31 (listdatanum>20 and <31).
					if(shujy.getDriver().indexOf("oracle.jdbc")>-1){
						oarrNew[arrLength]=Integer.valueOf(page)*Integer.valueOf(pageSize);
						oarrNew[arrLength+1]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
						oarrNew[arrLength]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[arrLength+1]=Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
						oarrNew[arrLength]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[arrLength+1]=Integer.valueOf(page)*Integer.valueOf(pageSize)+1;
					}
				}else{
					// With no user parameters, the array holds just the two bounds, in the same
					// order for each dialect as above.
					if (shujy.getDriver().indexOf("oracle.jdbc")>-1){
						oarrNew=new Object[2];
						oarrNew[0]=Integer.valueOf(page)*Integer.valueOf(pageSize);
						oarrNew[1]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
						oarrNew=new Object[2];
						oarrNew[0]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[1]=Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
						oarrNew=new Object[2];
						oarrNew[0]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[1]=Integer.valueOf(page)*Integer.valueOf(pageSize)+1;
					}
				}
				// Driver class names are matched by substring, checked in Oracle, MySQL, SQL
				// Server order. Oracle applies rownum<=upper in the inner query and filters the
				// numbered column in the outer one, since rownum cannot be compared with a lower
				// bound directly. SQL Server orders ROW_NUMBER by the constant column wgqldn, so
				// rows are numbered in whatever order the engine returns them.
				if (shujy.getDriver().indexOf("oracle.jdbc")>-1){
					sqlStr="select listdata2.* from (select listdata1.*,rownum as listdatanum from ("+sqlStr+") listdata1 where rownum<=? ) listdata2 where listdata2.listdatanum > ? ";
				}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
					sqlStr="select listdata1.* from ("+sqlStr+") listdata1 limit ?, ?  ";
				}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
					sqlStr="select listdata3.* from ( select listdata2.*,ROW_NUMBER() OVER (order by listdata2.wgqldn) as listdatanum from (select listdata1.*,1 as wgqldn from ("+sqlStr+") listdata1 ) listdata2 ) listdata3 where listdata3.listdatanum > ? and listdata3.listdatanum < ? ";
				}
				List<Map<String,Object>>  list= BaseDaoJdbc.findBySql2Map(dataSource,sqlStr, oarrNew);
				mapFM.put("data", list);
				if(StringUtil.isNotBlank(pZh.getTemplate())){
					try {
						jsonArray=FreemarkerTemplateUtil.fillInTemplate(pZh.getTemplate(), mapFM);
						// Built by plain string concatenation: total is written unquoted and the
						// template output is inserted as it is, so the response is valid JSON only
						// if the template emits JSON.
						jsonArray="{\"total\":"+total+",\"data\":"+jsonArray+"}";
					} catch (Exception e) {
						JSONObject json=new JSONObject();
						json.put("code", "500");
						json.put("msg", "接口模板与数据合并时发生错误");
						jsonArray=json.toString();
						LoggerBox.EXCEPTION_LOGGER.record("freemarker模板数据填充出现错误", e);
					}
				}else{
					// Here a single IOException handler covers both path decoding and template
					// file errors.
					try {
						String rootPath = URLDecoder.decode(this.getClass().getResource("/").getPath(), "UTF-8");
						rootPath = rootPath.substring(0,rootPath.indexOf("WEB-INF/classes"));
						FreeMarkerUtil freeMarkerUtil = FreeMarkerUtilFactory.INSTANCE.getUtil4File(rootPath +"WEB-INF/classes/templates/");
						jsonArray = freeMarkerUtil.process2Str(code+".ftl", mapFM);
						jsonArray="{\"total\":"+total+",\"data\":"+jsonArray+"}";
					} catch (IOException e) {
						JSONObject json=new JSONObject();
						json.put("code", "500");
						json.put("msg", "接口模板与数据合并时发生错误");
						jsonArray=json.toString();
						LoggerBox.EXCEPTION_LOGGER.record("指定freemarker模板文件出现异常", e);
					}
				}
				
			}else{
				JSONObject json=new JSONObject();
				json.put("code", "500");
				json.put("msg", "接口参数code无效，无法找到接口信息");
				jsonArray=json.toString();
			}
		}else{
			JSONObject json=new JSONObject();
			json.put("code", "500");
			json.put("msg", "接口参数code不能为空");
			jsonArray=json.toString();
		}
		log.setQingQJG(jsonArray);//请求结果
		baseDao.save(log);
		return jsonArray;
	}

	/**
	 * Uses the same lookup, parameter handling, count and paging as search_dataPage. The rows are
	 * serialized straight to JSON with no template, giving {"total":"N","data":[[...],...]}.
	 */
	@Transactional
	public String search_dataYm(String code, String tiaoj, String page, String pageSize) {
		HttpServletRequest req = CurrentInfo.getRequest();
		String ip = ToolsUtil.getIPAddress(req);
		JieKouRiZhi log=new JieKouRiZhi();
		log.setFaQFip(ip);
		log.setJieKSShLMCh("bap.plugins.datainterface.domain.SqlVer");
		log.setLeiZhJ(code);
		log.setBeizhu("当前为统一接口页面获取数据接口");
		log.setQingQLJ("rest/dsjzs/search_data_ym?code="+code+"&tiaoj="+tiaoj+"&page="+page+"&pageSize="+pageSize);
		log.setQingQCSh(tiaoj);
		
		String jsonArray="";
		String total="0";
		if(StringUtil.isNotEmpty(code)){
			SqlPZh pZh=baseDao.get(SqlPZh.class, code);
			if(pZh!=null){
				log.setJieKMCh(pZh.getSqlname());
				Map<String, Object> mapFM = new HashMap<String, Object>();
				ShuJuYuan shujy=baseDao.get(ShuJuYuan.class, pZh.getShuJY().getId());
				DataSource dataSource = BaseDaoJdbc.getDataSource(pZh.getShuJY().getDriver(),
						pZh.getShuJY().getUrlstr(), pZh.getShuJY().getUsername(), pZh.getShuJY().getUserpassword());
				if (StringUtil.isNotEmpty(tiaoj)) {
					// 将参数中的*号替换为逗号，=号替换为百分号
					tiaoj = tiaoj.replace("*", ",");
					tiaoj = tiaoj.replace("=", "%");
				} else {
					tiaoj = pZh.getTiaoj();
				}
				log.setQingQCSh(tiaoj);
				Object[] oarr = null;
				if (StringUtil.isNotBlank(tiaoj)) {
					oarr = tiaoj.split(",");
				}
				String sqlStr=pZh.getSqlStr();
				List<Map<String,Object>>  listTotal=BaseDaoJdbc.findBySql2Map(dataSource, "select count(1) as total from ("+sqlStr+") bhzjdcxyj", oarr);
				if(listTotal!=null&&listTotal.size()>0){
					total=listTotal.get(0).get("total").toString();
				}
				if(StringUtil.isBlank(page)||!StringUtil.isNumeric(page))
					page="1";
				if(StringUtil.isBlank(pageSize)||!StringUtil.isNumeric(pageSize))
					pageSize="10";
				Object[] oarrNew=oarr;
				if(oarr!=null&&oarr.length>0){
					int arrLength=oarr.length;
					if (shujy.getDriver().indexOf("oracle.jdbc")>-1){
						oarrNew=new Object[arrLength+2];
					}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
						oarrNew=new Object[arrLength+2];
					}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
						oarrNew=new Object[arrLength+2];
					}
					for(int i=0;i<arrLength;i++){
						oarrNew[i]=oarr[i];
					}
					if(shujy.getDriver().indexOf("oracle.jdbc")>-1){
						oarrNew[arrLength]=Integer.valueOf(page)*Integer.valueOf(pageSize);
						oarrNew[arrLength+1]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
						oarrNew[arrLength]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[arrLength+1]=Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
						oarrNew[arrLength]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[arrLength+1]=Integer.valueOf(page)*Integer.valueOf(pageSize)+1;
					}
				}else{
					if (shujy.getDriver().indexOf("oracle.jdbc")>-1){
						oarrNew=new Object[2];
						oarrNew[0]=Integer.valueOf(page)*Integer.valueOf(pageSize);
						oarrNew[1]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
						oarrNew=new Object[2];
						oarrNew[0]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[1]=Integer.valueOf(pageSize);
					}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
						oarrNew=new Object[2];
						oarrNew[0]=(Integer.valueOf(page)-1)*Integer.valueOf(pageSize);
						oarrNew[1]=Integer.valueOf(page)*Integer.valueOf(pageSize)+1;
					}
				}
				if (shujy.getDriver().indexOf("oracle.jdbc")>-1){
					sqlStr="select listdata2.* from (select listdata1.*,rownum as listdatanum from ("+sqlStr+") listdata1 where rownum<=? ) listdata2 where listdata2.listdatanum > ? ";
				}else if(shujy.getDriver().indexOf("com.mysql.jdbc")>-1){
					sqlStr="select listdata1.* from ("+sqlStr+") listdata1 limit ?, ?  ";
				}else if(shujy.getDriver().indexOf("com.microsoft.sqlserver")>-1){
					sqlStr="select listdata3.* from ( select listdata2.*,ROW_NUMBER() OVER (order by listdata2.wgqldn) as listdatanum from (select listdata1.*,1 as wgqldn from ("+sqlStr+") listdata1 ) listdata2 ) listdata3 where listdata3.listdatanum > ? and listdata3.listdatanum < ? ";
				}
				// findBySql2List yields each row as a list of column values, so data is an array
				// of arrays without column names.
				List<List<Object>>  list= BaseDaoJdbc.findBySql2List(dataSource,sqlStr, oarrNew);
				JSONArray array=new  JSONArray(list);
				JSONObject jsonObject=new JSONObject();
				// total is put as a String, so in this response it appears quoted, unlike the
				// number written by search_dataPage.
				jsonObject.put("total", total);
				jsonObject.put("data", array);
				jsonArray=jsonObject.toString();
			}else{
				JSONObject json=new JSONObject();
				json.put("code", "500");
				json.put("msg", "接口参数code无效，无法找到接口信息");
				jsonArray=json.toString();
			}
		}else{
			JSONObject json=new JSONObject();
			json.put("code", "500");
			json.put("msg", "接口参数code不能为空");
			jsonArray=json.toString();
		}
		log.setQingQJG(jsonArray);//请求结果
		baseDao.save(log);
		return jsonArray;
	}

}
