/*
 * Persists one SQL statement configuration in table dsj_p_sqlpzh: the statement text,
 * comma-separated condition names, a template, a remark, an interface address, and lazy
 * many-to-one links to a FenLei and to the ShuJuYuan it runs against. It is keyed by id and offers
 * its name as the RcsEntity value. toJSONString embeds both linked objects in its output.
 */
package bap.plugins.datainterface.domain;

import bap.core.annotation.Description;
import bap.core.domain.IdEntity;
import bap.core.domain.RcsEntity;
import bap.core.logger.LoggerBox;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.json.JSONObject;
import org.json.JSONString;

@Entity
@Table(name = "dsj_p_sqlpzh")
@Description("SQL语句配置")
public class SqlPZh extends IdEntity implements RcsEntity, JSONString
{

	@Description("名称")
	@Column(name = "sqlname")
	private String sqlname;

	@Description("SQL语句")
	@Column(name = "sqlstr", length = 4000)
	private String sqlStr;

	/**
	 * Condition names separated by half-width commas; for example, "a,b" names two conditions.
	 */
	@Description("条件,以半角逗号分隔")
	@Column(name = "tiaoj")
	private String tiaoj;

	@Description("备注")
	@Column(name = "beizh")
	private String beizh;

	@Description("模板")
	@Column(name = "template", length = 4000)
	private String template;

	@Description("分类")
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "feil")
	private FenLei feiL;

	@Description("数据源")
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "shujy")
	private ShuJuYuan shuJY;

	@Description("接口地址")
	@Column(name = "jiekdzh", length = 200)
	private String jiekdzh;

	public String getSqlname()
	{
		return sqlname;
	}

	public void setSqlname(String sqlname)
	{
		this.sqlname = sqlname;
	}

	public String getSqlStr()
	{
		return sqlStr;
	}

	public void setSqlStr(String sqlStr)
	{
		this.sqlStr = sqlStr;
	}

	public String getTiaoj()
	{
		return tiaoj;
	}

	public void setTiaoj(String tiaoj)
	{
		this.tiaoj = tiaoj;
	}

	public String getBeizh()
	{
		return beizh;
	}

	public void setBeizh(String beizh)
	{
		this.beizh = beizh;
	}

	public String getTemplate()
	{
		return template;
	}

	public void setTemplate(String template)
	{
		this.template = template;
	}

	public String getJiekdzh()
	{
		return jiekdzh;
	}

	public void setJiekdzh(String jiekdzh)
	{
		this.jiekdzh = jiekdzh;
	}

	public FenLei getFeiL()
	{
		return feiL;
	}

	public void setFeiL(FenLei feiL)
	{
		this.feiL = feiL;
	}

	public ShuJuYuan getShuJY()
	{
		return shuJY;
	}

	public void setShuJY(ShuJuYuan shuJY)
	{
		this.shuJY = shuJY;
	}

	@Override
	public String getRcsField()
	{
		return "id";
	}

	@Override
	public Object getRcsKey()
	{
		return this.getId();
	}

	@Override
	public Object getRcsValue()
	{
		// The name, not the id, serves as the value, so two configurations that share a name give
		// the same value.
		return this.sqlname;
	}

	@Override
	public String toJSONString()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("id", this.id);
			jsonObject.put("sqlname", this.sqlname);
			jsonObject.put("sqlStr", this.sqlStr);
			jsonObject.put("tiaoj", this.tiaoj);
			jsonObject.put("beizh", this.beizh);
			jsonObject.put("template", this.template);
			jsonObject.put("feil", this.feiL);
			// ShuJuYuan implements JSONString, so org.json writes the nested data source through
			// its toJSONString, which keeps the password masked; a null link leaves the key out.
			jsonObject.put("shujy", this.shuJY);
			jsonObject.put("jiekdzh", this.jiekdzh);
		}
		catch (Exception e)
		{
			// Catches any Exception, not only JSONException, so a failure part way through still
			// returns the keys added before it.
			LoggerBox.EXCEPTION_LOGGER.record("SQL语句配置转JSON发生异常。", e);
		}
		return jsonObject.toString();
	}
}
