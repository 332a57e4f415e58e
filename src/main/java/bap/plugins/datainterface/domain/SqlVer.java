/*
 * Persists one version of a SqlPZh configuration in table dsj_p_sqlver: a version label, an in-use
 * flag, an update description, an original-configuration reference, a publish marker and audit
 * columns. Field initializers fill the creator fields and the constructor fills the modifier
 * fields, each stamped with the current login name and a yyyyMMddHHmmss time. The RcsEntity value
 * joins the parent configuration's name with the version label, and toJSONString nests the parent
 * configuration.
 */
package bap.plugins.datainterface.domain;

import bap.core.annotation.Description;
import bap.core.domain.IdEntity;
import bap.core.domain.RcsEntity;
import bap.core.logger.LoggerBox;
import bap.util.AuthInfoUtil;
import bap.util.DateUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONString;

@Entity
@Description("sql配置版本")
@Table(name = "dsj_p_sqlver")
public class SqlVer extends IdEntity implements RcsEntity, JSONString
{
	/**
	 * A lazy link to the configuration this version belongs to; getRcsValue dereferences it, so it
	 * must be set before that call.
	 */
	@Description("sql配置")
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "sqlpzh")
	private SqlPZh sqlPZh;

	@Description("版本")
	@Column(name = "banb", length = 30)
	private String banB;

	/**
	 * This is a primitive, so a new version starts as false until setShiYZhT is called.
	 */
	@Description("使用状态")
	@Column(name = "shiyzht")
	private boolean shiYZhT;

	@Description("更新描述")
	@Column(name = "gengxmsh", length = 500)
	private String gengXMSh;

	@Description("原始配置")
	@Column(name = "yuanshpzh", length = 50)
	private String yuanShPZh;

	/**
	 * Held as a string of up to 50 characters rather than a boolean, and it stays null until it is
	 * set.
	 */
	@Description("是否发布")
	@Column(name = "iffb", length = 50)
	private String ifFB;

	@Description("创建人")
	@Column(name = "chuangjr", length = 50)
	private String chuangJR = setChuangJR();

	@Description("创建时间")
	@Column(name = "chuangjshj", length = 14)
	private String chuangJShJ = setChuangJShJ();

	@Description("修改人")
	@Column(name = "xiugr", length = 50)
	private String xiuGR;

	@Description("修改时间")
	@Column(name = "xiugshj", length = 14)
	private String xiuGShJ;

	/**
	 * Runs after the field initializers, so the modifier fields are stamped just after the creator
	 * fields; the two times can differ if a second boundary passes between them.
	 */
	public SqlVer() {
		this.setXiuGR();
		this.setXiuGShJ();
	}

	public SqlPZh getSqlPZh()
	{
		return sqlPZh;
	}

	public void setSqlPZh(SqlPZh sqlPZh)
	{
		this.sqlPZh = sqlPZh;
	}

	public String getBanB()
	{
		return banB;
	}

	public void setBanB(String banB)
	{
		this.banB = banB;
	}

	public boolean getShiYZhT()
	{
		return shiYZhT;
	}

	public void setShiYZhT(boolean shiYZhT)
	{
		this.shiYZhT = shiYZhT;
	}

	public String getGengXMSh()
	{
		return gengXMSh;
	}

	public void setGengXMSh(String gengXMSh)
	{
		this.gengXMSh = gengXMSh;
	}

	public String getYuanShPZh()
	{
		return yuanShPZh;
	}

	public void setYuanShPZh(String yuanShPZh)
	{
		this.yuanShPZh = yuanShPZh;
	}

	public String getIfFB()
	{
		return ifFB;
	}

	public void setIfFB(String ifFB)
	{
		this.ifFB = ifFB;
	}

	public String getChuangJR()
	{
		return chuangJR;
	}

	// Supplies the initial creator: the current login name
	private String setChuangJR()
	{
		return AuthInfoUtil.getLoginName();
	}

	public String getChuangJShJ()
	{
		return chuangJShJ;
	}

	// Supplies the initial creation time as yyyyMMddHHmmss
	private String setChuangJShJ()
	{
		return DateUtil.format("yyyyMMddHHmmss");
	}

	public String getXiuGR()
	{
		return xiuGR;
	}

	public void setXiuGR()
	{
		this.xiuGR = AuthInfoUtil.getLoginName();
	}

	public String getXiuGShJ()
	{
		return xiuGShJ;
	}

	public void setXiuGShJ()
	{
		this.xiuGShJ = DateUtil.format("yyyyMMddHHmmss");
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
		// Concatenates with no separator: configuration name "report" and version "v2" give
		// "reportv2". It throws NullPointerException when sqlPZh is null.
		return this.sqlPZh.getSqlname() + this.getBanB();
	}

	@Override
	public String toJSONString()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("id", this.id);
			// SqlPZh implements JSONString, so org.json writes the parent through its
			// toJSONString, which in turn nests the data source; a null value drops its key.
			jsonObject.put("sqlPZh", this.sqlPZh);
			jsonObject.put("banB", this.banB);
			jsonObject.put("shiYZhT", this.shiYZhT);
			jsonObject.put("gengXMSh", this.gengXMSh);
			jsonObject.put("yuanShPZh", this.yuanShPZh);
			jsonObject.put("ifFB", this.ifFB);
			jsonObject.put("chuangJR", this.chuangJR);
			jsonObject.put("chuangJShJ", this.chuangJShJ);
			jsonObject.put("xiuGR", this.xiuGR);
			jsonObject.put("xiuGShJ", this.xiuGShJ);
		}
		catch (JSONException e)
		{
			LoggerBox.EXCEPTION_LOGGER.record("sql配置版本转JSON发生异常。", e);
		}
		return jsonObject.toString();
	}
}
