/*
 * Maps one row of table dsj_p_ju_jiekptgl to an interface platform record, which JieKouGuanLi rows
 * reference through their jiekpt column. Field initializers fill in the creator and creation time,
 * and the constructor fills in the modifier and modification time, using AuthInfoUtil's login name
 * and a yyyyMMddHHmmss time string. getRcsKey and getRcsValue pair the id with the platform name.
 * toJSONString builds the flat object that JieKouGuanLi embeds under its jieKPT key.
 */
package bap.plugins.interfaceuse.domain;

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

/** 
 * 接口平台管理
 *
 */
@Entity
@Description("接口平台管理")
@Table(name="dsj_p_ju_jiekptgl")
public class JieKouPingTaiGuanLi extends IdEntity implements RcsEntity,JSONString{

	@Description("平台名称")
	@Column(name="pingtmch",length=255)
	private String pingTMCh;

	@Description("使用协议")
	@Column(name="shiyxy",length=255)
	private String shiYXY;

	@Description("平台描述")
	@Column(name="pingtmsh",length=1000)
	private String pingTMSh;

	/**
	 * Kept as a free-form string with no code values or blank handling in this class, so a null
	 * value simply leaves shiFKY out of the JSON.
	 */
	@Description("是否可用")
	@Column(name="shifky",length=255)
	private String shiFKY;

	@Description("联系人")
	@Column(name="lianxr",length=255)
	private String lianXR;

	@Description("联系电话")
	@Column(name="lianxdh",length=255)
	private String lianXDH;

	/**
	 * Set by the private setChuangJR during construction to the current login name. This class has
	 * no public setter, so the value stays as set for the life of the object.
	 */
	@Description("创建人")
	@Column(name="chuangjr",length=50)
	private String chuangJR = this.setChuangJR();

	/**
	 * Taken at construction in yyyyMMddHHmmss form, which is 14 characters and matches length=14.
	 */
	@Description("创建时间")
	@Column(name="chuangjshj",length=14)
	private String chuangJShJ = this.setChuangJShJ();

	@Description("修改人")
	@Column(name="xiugr",length=50)
	private String xiuGR;

	@Description("修改时间")
	@Column(name="xiugshj",length=14)
	private String xiuGShJ;


	/**
	 * 构造函数。
	 */
	public JieKouPingTaiGuanLi(){
		// Field initializers run first, so the creation and modification fields are all stamped
		// within the same construction. Call setXiuGR and setXiuGShJ again to record a later
		// change.
		this.setXiuGR();
		this.setXiuGShJ();
	}

	/**
	 * 获得属性值:平台名称。<br>
	 * @return 平台名称
	 */
	public String getPingTMCh(){
		return this.pingTMCh;
	}

	/**
	 * 设置属性值:平台名称。<br>
	 * @param pingTMCh 平台名称
	 */
	public void setPingTMCh(String pingTMCh){
		this.pingTMCh=pingTMCh;
	}

	/**
	 * 获得属性值:使用协议。<br>
	 * @return 使用协议
	 */
	public String getShiYXY(){
		return this.shiYXY;
	}

	/**
	 * 设置属性值:使用协议。<br>
	 * @param shiYXY 使用协议
	 */
	public void setShiYXY(String shiYXY){
		this.shiYXY=shiYXY;
	}

	/**
	 * 获得属性值:平台描述。<br>
	 * @return 平台描述
	 */
	public String getPingTMSh(){
		return this.pingTMSh;
	}

	/**
	 * 设置属性值:平台描述。<br>
	 * @param pingTMSh 平台描述
	 */
	public void setPingTMSh(String pingTMSh){
		this.pingTMSh=pingTMSh;
	}

	/**
	 * 获得属性值:是否可用。<br>
	 * @return 是否可用
	 */
	public String getShiFKY(){
		return this.shiFKY;
	}

	/**
	 * 设置属性值:是否可用。<br>
	 * @param shiFKY 是否可用
	 */
	public void setShiFKY(String shiFKY){
		this.shiFKY=shiFKY;
	}

	/**
	 * 获得属性值:联系人。<br>
	 * @return 联系人
	 */
	public String getLianXR(){
		return this.lianXR;
	}

	/**
	 * 设置属性值:联系人。<br>
	 * @param lianXR 联系人
	 */
	public void setLianXR(String lianXR){
		this.lianXR=lianXR;
	}

	/**
	 * 获得属性值:联系电话。<br>
	 * @return 联系电话
	 */
	public String getLianXDH(){
		return this.lianXDH;
	}

	/**
	 * 设置属性值:联系电话。<br>
	 * @param lianXDH 联系电话
	 */
	public void setLianXDH(String lianXDH){
		this.lianXDH=lianXDH;
	}

	/**
	 * 获得属性值:创建人。<br>
	 * @return 创建人
	 */
	public String getChuangJR(){
		return this.chuangJR;
	}

	/**
	 * 设置属性值:创建人。<br>
	 * @return 创建人
	 */
	private String setChuangJR(){
		return AuthInfoUtil.getLoginName();
	}

	/**
	 * 获得属性值:创建时间。<br>
	 * @return 创建时间
	 */
	public String getChuangJShJ(){
		return this.chuangJShJ;
	}

	/**
	 * 设置属性值:创建时间。<br>
	 * @return 创建时间
	 */
	private String setChuangJShJ(){
		return DateUtil.format("yyyyMMddHHmmss");
	}

	/**
	 * 获得属性值:修改人。<br>
	 * @return 修改人
	 */
	public String getXiuGR(){
		return this.xiuGR;
	}

	/**
	 * 设置属性值:修改人。<br>
	 */
	public void setXiuGR(){
		this.xiuGR = AuthInfoUtil.getLoginName();
	}

	/**
	 * 获得属性值:修改时间。<br>
	 * @return 修改时间
	 */
	public String getXiuGShJ(){
		return this.xiuGShJ;
	}

	/**
	 * 设置属性值:修改时间。<br>
	 */
	public void setXiuGShJ(){
		this.xiuGShJ = DateUtil.format("yyyyMMddHHmmss");
	}


	@Override
	public String getRcsField() {
		// This literal must match the field that getRcsValue reads.
		return "pingTMCh";
	}

	@Override
	public Object getRcsKey() {
		return this.getId();
	}

	@Override
	public Object getRcsValue() {
		return this.pingTMCh;
	}

	@Override
	public String toJSONString() {
		JSONObject jsonObject = new JSONObject();
		try {
			// JSONObject.put does not store null values, so an id that was never set, or any unset
			// field, leaves its key out.
			jsonObject.put("id", this.id);
			jsonObject.put("pingTMCh", this.pingTMCh);
			jsonObject.put("shiYXY", this.shiYXY);
			jsonObject.put("pingTMSh", this.pingTMSh);
			jsonObject.put("shiFKY", this.shiFKY);
			jsonObject.put("lianXR", this.lianXR);
			jsonObject.put("lianXDH", this.lianXDH);
			jsonObject.put("chuangJR", this.chuangJR);
			jsonObject.put("chuangJShJ", this.chuangJShJ);
			jsonObject.put("xiuGR", this.xiuGR);
			jsonObject.put("xiuGShJ", this.xiuGShJ);
		} catch (JSONException e) {
			// The exception is logged and swallowed, and the partly filled object is still
			// returned.
			LoggerBox.EXCEPTION_LOGGER.record("接口平台管理转JSON发生异常。", e);
		}
		return jsonObject.toString();
	}
}
