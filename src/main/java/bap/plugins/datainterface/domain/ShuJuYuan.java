/*
 * Persists one database connection setting (type, driver class, connection string, account and
 * password) in table dsj_p_shujuyuan, with audit columns and a logical-delete flag. Field
 * initializers fill the creator and creation time, and the constructor fills the modifier and
 * modification time, so every new instance starts stamped with the current login name and a
 * yyyyMMddHHmmss time. toJSONString emits every field except deleted and masks the password, and
 * the RcsEntity methods expose the id as both key and value.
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
import javax.persistence.Table;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONString;

@Entity
@Description("数据源")
@Table(name = "dsj_p_shujuyuan")
public class ShuJuYuan extends IdEntity implements RcsEntity, JSONString

{
	@Description("数据源名称")
	@Column(name = "name", length = 255)
	private String name;

	@Description("数据源类型")
	@Column(name = "type", length = 255)
	private String type;

	@Description("驱动类")
	@Column(name = "driver", length = 255)
	private String driver;

	@Description("链接串")
	@Column(name = "urlstr", length = 800)
	private String urlstr;

	@Description("数据库用户名")
	@Column(name = "username", length = 255)
	private String username;

	@Description("数据库密码")
	@Column(name = "userpassword", length = 255)
	private String userpassword;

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

	@Description("逻辑删除")
	@Column(name = "deleted")
	private int deleted;

	public ShuJuYuan()
	{
		this.setXiuGR();
		this.setXiuGShJ();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getDriver()
	{
		return driver;
	}

	public void setDriver(String driver)
	{
		this.driver = driver;
	}

	public String getUrlstr()
	{
		return urlstr;
	}

	public void setUrlstr(String urlstr)
	{
		this.urlstr = urlstr;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getUserpassword()
	{
		return userpassword;
	}

	public void setUserpassword(String userpassword)
	{
		this.userpassword = userpassword;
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

	/**
	 * Takes no argument: each call overwrites the modifier with the current login name, so an edit
	 * is attributed only if this is called before saving.
	 */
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

	public int getDeleted()
	{
		return deleted;
	}

	public void setDeleted(int deleted)
	{
		this.deleted = deleted;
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
		// Reads the raw id field, so key and value carry the same identifier.
		return this.id;
	}

	@Override
	public String toJSONString()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			// org.json removes a key that is put with null, so unset fields are left out of the
			// output rather than written as null.
			jsonObject.put("id", this.id);
			jsonObject.put("name", this.name);
			jsonObject.put("type", this.type);
			jsonObject.put("driver", this.driver);
			jsonObject.put("urlstr", this.urlstr);
			jsonObject.put("username", this.username);
			// A fixed mask replaces the stored password, so the JSON never carries it.
			jsonObject.put("userpassword", "********");
			jsonObject.put("chuangJR", this.chuangJR);
			jsonObject.put("chuangJShJ", this.chuangJShJ);
			jsonObject.put("xiuGR", this.xiuGR);
			jsonObject.put("xiuGShJ", this.xiuGShJ);
		}
		catch (JSONException e)
		{
			LoggerBox.EXCEPTION_LOGGER.record("数据源转JSON发生异常。", e);
		}
		return jsonObject.toString();
	}

}
